/*
 * Touch listener that returns true for every event, so each touch on its view is consumed and
 * never reaches that view's own touch or click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

public class CityTouchListener implements View.OnTouchListener {

    final CityFragment fragment;

    public CityTouchListener(CityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
