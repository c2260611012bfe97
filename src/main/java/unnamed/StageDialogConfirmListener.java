/*
 * On a click, dismisses the activity's confirm dialog, then calls showConfirmDialog, in that
 * order.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity;

public class StageDialogConfirmListener implements View.OnClickListener {
    final SelectStageActivity activity;

    public StageDialogConfirmListener(SelectStageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectStageActivity.getConfirmDialog(activity).dismiss();
        SelectStageActivity.showConfirmDialog(activity);
    }
}
