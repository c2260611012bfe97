package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ModifyStageActivity;

/**
 * Dismisses the confirm dialog and then leaves the stage screen.
 */
public class StageDialogDismissListener implements View.OnClickListener {
    final ModifyStageActivity activity;

    public StageDialogDismissListener(ModifyStageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ModifyStageActivity.getConfirmDialog(activity).dismiss();
        activity.finish();
    }
}
