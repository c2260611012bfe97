/*
 * On any click, calls KeyPointTreeFragment's static openGradePapers for the held fragment;
 * KeyPointTreeClickListener does exactly the same.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.KeyPointTreeFragment;

public class KeyPointTreeActionListener implements View.OnClickListener {

    final KeyPointTreeFragment fragment;

    public KeyPointTreeActionListener(KeyPointTreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyPointTreeFragment.openGradePapers(fragment);
    }
}
