package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;

/**
 * Forwards a click to RankTabActivity.showShare for the held activity. Code outside the class can
 * create it only through the constructor that also takes a RankTabAccessTag.
 */
public final class RankClickListener implements View.OnClickListener{
    final RankTabActivity activity;

    private RankClickListener(RankTabActivity activity) {
        this.activity = activity;
    }

    public RankClickListener(RankTabActivity activity, RankTabAccessTag tag) {
        this(activity);
    }

    @Override
    public void onClick(View v) {
        RankTabActivity.showShare(activity);
    }
}
