/*
 * Click handler that clears the held activity's paint pad and then disables the activity's clear
 * button, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.drawingpaper.PaintPaperActivity;

public class PaintClearClickListener implements View.OnClickListener {
  final PaintPaperActivity activity;

  public PaintClearClickListener(PaintPaperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PaintPaperActivity.getPaintPad(activity).clear();
    activity.clearButton.setEnabled(false);
  }
}
