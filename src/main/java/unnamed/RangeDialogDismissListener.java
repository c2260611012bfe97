package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RangeActivity;

/**
 * Click handler that dismisses the activity's emptyRangeDialog and leaves the activity open. The
 * dialog field must be set before the click arrives.
 */
public class RangeDialogDismissListener implements View.OnClickListener{
    final RangeActivity activity;

    public RangeDialogDismissListener(RangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyRangeDialog.dismiss();
    }
}
