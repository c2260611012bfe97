/*
 * Shows two leaderboards, 题霸 and 学霸. afterViews puts a new RankFragment in the container. The rank
 * buttons call switchRankType, which forwards the chosen type to the delegate the fragment
 * registers through setDelegate. A result for RankFragment.Request_Select_School rebuilds the
 * fragment.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.ui.fragment.RankFragment;
import cn.dorvemex.android.shuati.ui.fragment.RankFragment$Delegate;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 排行榜：题霸（答题数）和学霸（正确率）两个榜，列表由 RankFragment 显示。
 */
@EActivity(R.layout.activity_rank)
public class RankActivity extends FragmentActivity {

    /**
     * Stays null until the fragment sets it; switchRankType ignores clicks until then.
     */
    private RankFragment$Delegate delegate;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RankActivity_.class));
    }

    /**
     * Called by the fragment when it attaches.
     */
    public void setDelegate(RankFragment$Delegate delegate) {
        this.delegate = delegate;
    }

    @AfterViews
    protected void afterViews() {
        showRankFragment();
    }

    /**
     * Uses replace, so each call leaves exactly one new RankFragment in the container, dropping
     * any earlier one.
     */
    private void showRankFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, RankFragment.newInstance())
                .commit();
    }

    @Click({R.id.rank_ti_ba, R.id.rank_xue_ba})
    public void switchRankType(View view) {
        if (delegate != null) {
            // Only rank_xue_ba maps to XUE_BA; any other id, in practice rank_ti_ba, maps to
            // TI_BA.
            delegate.loadData(view.getId() == R.id.rank_xue_ba ? Network.RankType.XUE_BA : Network.RankType.TI_BA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择学校回来后重建排行榜，由 fragment 重新判断是否已有学校
        if (requestCode == RankFragment.Request_Select_School) {
            // The fragment is rebuilt for this request code whatever the resultCode, including a
            // cancelled selection.
            showRankFragment();
        }
    }
}
