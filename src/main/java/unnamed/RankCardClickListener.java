/*
 * Click handler for a RankCardView's share button; each click is forwarded to openRankActivity,
 * which does nothing until a rank has been bound.
 */
package unnamed;

import android.view.View;

class RankCardClickListener implements View.OnClickListener{
    final RankCardView rankCardView;

    RankCardClickListener(RankCardView outer) {
        this.rankCardView = outer;
    }

    @Override
    public void onClick(View v) {
        this.rankCardView.openRankActivity();
    }
}
