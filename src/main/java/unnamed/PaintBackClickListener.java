/*
 * Click handler that ignores the clicked view and calls back on the paint pad fetched from the
 * held activity.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.drawingpaper.PaintPaperActivity;

public class PaintBackClickListener implements View.OnClickListener {
  final PaintPaperActivity activity;

  public PaintBackClickListener(PaintPaperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PaintPaperActivity.getPaintPad(activity).back();
  }
}
