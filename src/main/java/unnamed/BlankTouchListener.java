/*
 * Touch listener that returns true for every event, so touches on the view it is attached to are
 * consumed there and not passed on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.BaseAsyncActivity;

public class BlankTouchListener implements View.OnTouchListener {
    final BaseAsyncActivity activity;

    public BlankTouchListener(final BaseAsyncActivity activity) {
        this.activity = activity;
    }

    /**
     * 消费所有触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
