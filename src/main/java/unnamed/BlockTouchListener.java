/*
 * Touch listener that consumes every touch event by returning true, so events stop at the view it
 * is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

public class BlockTouchListener implements View.OnTouchListener {

  final BaseAsyncFragment fragment;
  
  public BlockTouchListener(BaseAsyncFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }

}
