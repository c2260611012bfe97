package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ModifyStageActivity;

/**
 * The current dialog is dismissed before showConfirmDialog shows the next one, so two dialogs
 * never stack.
 */
public class StageDialogConfirmListener implements View.OnClickListener {
    final ModifyStageActivity activity;

    public StageDialogConfirmListener(ModifyStageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ModifyStageActivity.getConfirmDialog(activity).dismiss();
        ModifyStageActivity.showConfirmDialog(activity);
    }
}
