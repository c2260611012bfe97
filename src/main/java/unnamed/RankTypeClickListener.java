package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RankActivity_;

/**
 * Forwards taps on the two rank type buttons to the activity.
 */
public class RankTypeClickListener implements View.OnClickListener {
    final RankActivity_ activity;

    public RankTypeClickListener(RankActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is passed on unchanged; switchRankType decides what it means.
        activity.switchRankType(v);
    }
}
