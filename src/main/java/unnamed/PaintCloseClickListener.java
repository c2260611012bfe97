/*
 * Click handler that finishes the held activity, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.drawingpaper.PaintPaperActivity;

public class PaintCloseClickListener implements View.OnClickListener {
  final PaintPaperActivity activity;

  public PaintCloseClickListener(PaintPaperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
