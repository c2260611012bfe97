/*
 * Like KeyPointTreeActionListener, any click calls KeyPointTreeFragment.openGradePapers with the
 * held fragment, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.KeyPointTreeFragment;

public class KeyPointTreeClickListener implements View.OnClickListener {

    final KeyPointTreeFragment fragment;

    public KeyPointTreeClickListener(KeyPointTreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyPointTreeFragment.openGradePapers(fragment);
    }
}
