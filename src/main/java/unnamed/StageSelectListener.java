package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity;

/**
 * Forwards a click to SelectStageActivity.handleBack for the activity given at construction, and
 * does nothing else.
 */
public class StageSelectListener implements View.OnClickListener {
    final SelectStageActivity activity;

    public StageSelectListener(SelectStageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectStageActivity.handleBack(activity);
    }
}
