/*
 * Click handler that ignores the clicked view and calls undo on the paint pad fetched from the
 * held activity.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.drawingpaper.PaintPaperActivity;

public class PaintUndoClickListener implements View.OnClickListener {
  final PaintPaperActivity activity;

  public PaintUndoClickListener(PaintPaperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PaintPaperActivity.getPaintPad(activity).undo();
  }
}
