/*
 * Switches the rank type when a compound button changes state; only the checked flag decides which
 * type. Code outside the class can create it only through the constructor that also takes a
 * RankTabAccessTag.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;

public final class RankTypeCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final RankTabActivity activity;

    private RankTypeCheckedListener(RankTabActivity activity) {
        this.activity = activity;
    }

    public RankTypeCheckedListener(RankTabActivity activity, RankTabAccessTag tag) {
        this(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked selects XUE_BA, unchecked selects TI_BA.
        RankTabActivity.switchRankType(activity, isChecked ? Network.RankType.XUE_BA : Network.RankType.TI_BA);
    }
}
