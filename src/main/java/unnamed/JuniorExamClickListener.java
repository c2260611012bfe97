/*
 * Forwards any click on its view to toSchool of the given JuniorExamInitFragment_, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment_;

public class JuniorExamClickListener implements View.OnClickListener {

    final JuniorExamInitFragment_ fragment;

    public JuniorExamClickListener(JuniorExamInitFragment_ juniorExamInitFragment_) {
        this.fragment = juniorExamInitFragment_;
    }

    @Override
    public void onClick(View v) {
        fragment.toSchool();
    }
}
