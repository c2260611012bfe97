package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

/**
 * Swallows every touch on the fragment's mask, so nothing underneath reacts while it is shown.
 */
public class MaskTouchListener implements View.OnTouchListener {
    final BaseAsyncFragment fragment;

    public MaskTouchListener(BaseAsyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
