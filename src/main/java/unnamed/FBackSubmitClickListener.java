/*
 * Forwards each click on its view to submit on the feedback fragment it was created with.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.FBackFragment_;

public class FBackSubmitClickListener implements View.OnClickListener {
    final FBackFragment_ fragment;
    public FBackSubmitClickListener(FBackFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
