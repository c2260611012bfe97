package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ModifyStageActivity;

/**
 * Click handler that delegates to the activity's back handling rather than finishing directly.
 */
public class StageSelectListener implements View.OnClickListener {
    final ModifyStageActivity activity;

    public StageSelectListener(ModifyStageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ModifyStageActivity.handleBack(activity);
    }
}
