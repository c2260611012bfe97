/*
 * On a click, dismisses the activity's confirm dialog, then finishes the activity, so the dialog
 * is closed before the activity goes away.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity;

public class StageDialogDismissListener implements View.OnClickListener {
    final SelectStageActivity activity;

    public StageDialogDismissListener(SelectStageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        SelectStageActivity.getConfirmDialog(activity).dismiss();
        activity.finish();
    }
}
