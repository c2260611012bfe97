/*
 * Forwards any click on its view to goNext of the given GuideFragment_, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.GuideFragment_;

public class GuideNextListener implements View.OnClickListener {

    final GuideFragment_ fragment;

    public GuideNextListener(GuideFragment_ guideFragment_) {
        this.fragment = guideFragment_;
    }

    @Override
    public void onClick(View v) {
        fragment.goNext();
    }
}
