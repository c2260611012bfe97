/*
 * Passes each checked-state change of a compound button to PaperListActivity.applyCheckedState for
 * the stored activity. Only the new state is passed on, not which button changed.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.dorvemex.android.shuati.ui.activity.PaperListActivity;

public class PaperCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    final PaperListActivity activity;

    public PaperCheckedChangeListener(PaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PaperListActivity.applyCheckedState(activity, isChecked);
    }
}
