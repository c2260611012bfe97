/*
 * Tablet ranking screen: the left pane shows the user's own rank, count, unit and time, and
 * rightContainer holds either the board fragment or the share fragment. onCreate binds the views
 * and listeners, then showRankList shows either the select-school view or the board fragment, and
 * in the second case calls loadRank. loadRank records the type, drops the old board, tells
 * rankDelegate and requests the board. bindRank later fills the left pane and passes the board on.
 * Sharing swaps in a share fragment built from the bound board, and isReady and share go through
 * shareDelegate, which is set through setShareDelegate.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.ui.fragment.RankFragment;
import cn.dorvemex.android.shuati.ui.fragment.RankTabFragment;
import cn.dorvemex.android.shuati.ui.fragment.RankTabShareFragment;
import cn.dorvemex.android.shuati.utils.UserInfoGetter;

import unnamed.RankClickListener;
import unnamed.RankSchoolClickListener;
import unnamed.RankTabResponseListener;
import unnamed.RankTypeCheckedListener;

/**
 * 平板排行榜：左边是我的排名，右边是榜单（RankTabFragment）或分享（RankTabShareFragment）。
 */
public class RankTabActivity extends FragmentActivity implements Shareable2 {

    /**
     * The share fragment that makes the image; the share buttons ask it through this activity.
     */
    public interface RankShareFragmentDelegate {
        boolean isReady();

        void share(ShareInfo shareInfo);
    }

    /**
     * Null until a board fragment registers; both calls made through it check for null first.
     */
    private RankTabActivity$RankTabFragmentDelegate rankDelegate;
    private RankShareFragmentDelegate shareDelegate;
    /**
     * Starts as TI_BA; it picks the unit label and is passed to RankBean.init when a board is
     * bound.
     */
    private Network.RankType rankType = Network.RankType.TI_BA;
    /**
     * Board of the current type, or null while none has arrived.
     */
    private RankBean rankBean;

    private View disableContainer;
    private TextView tvMyRank;
    private TextView tvCount;
    private TextView tvCountUnit;
    private TextView tvTime;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RankTabActivity.class));
    }

    /**
     * Static entry points take the activity explicitly, so outside classes can reach the private
     * showShare, loadRank and bindRank.
     */
    public static void showShare(RankTabActivity activity) {
        activity.showShare();
    }

    public static void switchRankType(RankTabActivity activity, Network.RankType type) {
        activity.loadRank(type);
    }

    public static void bindRank(RankTabActivity activity, RankBean bean) {
        activity.bindRank(bean);
    }

    public void setRankDelegate(RankTabActivity$RankTabFragmentDelegate rankDelegate) {
        this.rankDelegate = rankDelegate;
    }

    public void setShareDelegate(RankShareFragmentDelegate shareDelegate) {
        this.shareDelegate = shareDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_tab);
        disableContainer = findViewById(R.id.container_disable);
        tvMyRank = (TextView) findViewById(R.id.tvMyRank);
        tvCount = (TextView) findViewById(R.id.tvCount);
        tvCountUnit = (TextView) findViewById(R.id.tvCountUnit);
        tvTime = (TextView) findViewById(R.id.tvTime);
        ((CompoundButton) findViewById(R.id.rank_type_toggle))
                .setOnCheckedChangeListener(new RankTypeCheckedListener(this, null));
        findViewById(R.id.btnShare).setOnClickListener(new RankClickListener(this, null));
        findViewById(R.id.tvGoSelect).setOnClickListener(new RankSchoolClickListener(this, null));
        // Runs last because showRankList writes to disableContainer, which has to be looked up
        // first.
        showRankList();
    }

    /**
     * Without a school only the "select school" view shows.
     */
    private void showRankList() {
        boolean hasSchool = UserInfoGetter.isUserHasSchool(this);
        disableContainer.setVisibility(hasSchool ? View.GONE : View.VISIBLE);
        if (hasSchool) {
            // replace, not add, so calling showRankList again after a school is picked still
            // leaves one board fragment. commit is asynchronous, so the new fragment may not be
            // attached when loadRank runs; the null check on rankDelegate covers that case.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rightContainer, RankTabFragment.newInstance())
                    .commit();
            // Reloads with the current type, so a type chosen earlier survives a school change.
            loadRank(rankType);
        }
    }

    private void loadRank(Network.RankType type) {
        rankType = type;
        // Nothing to share until the board of this type arrives.
        rankBean = null;
        if (rankDelegate != null) {
            rankDelegate.onRankTypeChange(type);
        }
        // The board arrives later through RankTabResponseListener.
        new Network(this).getRank(new RankTabResponseListener(this, this), type);
    }

    private void bindRank(RankBean bean) {
        // init runs before any getter, with the type in force when the board arrives.
        bean.init(rankType);
        rankBean = bean;
        // A ranked user with ranking 12 sees "12名"; an unranked user sees "未上榜".
        tvMyRank.setText(bean.isRanked() ? bean.getRanking() + "名" : "未上榜");
        tvCount.setText(bean.getCount());
        tvCountUnit.setText(rankType == Network.RankType.TI_BA ? "道" : "%");
        tvTime.setText(bean.getFormedTime());
        if (rankDelegate != null) {
            rankDelegate.onRankDataUpdate(bean);
        }
    }

    private void showShare() {
        // Between a type switch and its response rankBean is null, so the share button does
        // nothing then. The fragment goes on the back stack, so Back returns to the board.
        if (rankBean != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rightContainer, RankTabShareFragment.newInstance(rankBean))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public boolean isReady() {
        // False until a share fragment has registered, so a true result means shareDelegate is
        // set.
        return shareDelegate != null && shareDelegate.isReady();
    }

    @Override
    public void share(ShareInfo shareInfo) {
        shareDelegate.share(shareInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with the school request code, whatever its result code, rechecks the school
        // and rebuilds the right pane.
        if (requestCode == RankFragment.Request_Select_School) {
            showRankList();
        }
    }
}
