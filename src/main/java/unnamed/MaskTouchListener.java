package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

/**
 * Swallows every touch on the mask, so the content under it can't be used while it shows.
 */
public class MaskTouchListener implements View.OnTouchListener {

    final BaseAsyncFragment fragment;

    public MaskTouchListener(BaseAsyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every event, the down included, so no touch reaches the views
        // below while the mask is shown.
        return true;
    }
}
