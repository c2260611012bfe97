package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RangeInitActivity;

/**
 * Forwards a click to RangeInitActivity.invokeFinish for the activity given at construction. The
 * listener keeps no other state.
 */
public class RangeInitClickListener implements View.OnClickListener{
    final RangeInitActivity activity;

    public RangeInitClickListener(RangeInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RangeInitActivity.invokeFinish(activity);
    }
}
