/*
 * Shows a school rank list. When the user has a school, a header card and a user adapter are set
 * on the ListView and the TI_BA ranking is requested; otherwise the empty container is shown in
 * place of the list. Each load shows a loading dialog, records the requested rank type and sends
 * the request with a RankResponseListener. Static accessors expose private fields and
 * dismissLoading to code outside the class. A RankActivity host gets a delegate that can trigger
 * more loads and read the last rank bean.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.ui.activity.RankActivity;
import cn.dorvemex.android.shuati.ui.activity.SchoolActivity;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoCache;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;
import cn.dorvemex.android.shuati.utils.UserInfoGetter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import unnamed.RankCardView;
import unnamed.RankResponseListener;
import unnamed.RankUserAdapter;

/**
 * 排行榜界面
 *
 */

@EFragment(R.layout.fragment_rank_list)
public class RankFragment extends BaseFragment {
    @ViewById(R.id.custom_go_select)
    protected TextView mGoSelect;

    @ViewById(R.id.listView)
    protected ListView mListView;

    @ViewById(R.id.include_empty)
    protected ViewGroup mEmptyContainer;

    /**
     * Request code passed to SchoolActivity when choosing a school.
     */
    public static final int Request_Select_School = 33;
    private Dialog loadingDialog;
    private RankUserAdapter adapter;
    private RankCardView headerView;
    private RankBean rankBean;
    private Network.RankType rankType;
    private Network network;
    private boolean hasSchool;

    private UserInfoCache userInfoCache;
    private UserInfoLoader userInfoLoader;

    /**
     * Returns the bean it stores, so a caller can assign and use it in one expression.
     */
    public static RankBean setRankBean(RankFragment fragment, RankBean rankBean) {
        fragment.rankBean = rankBean;
        return rankBean;
    }

    public static void dismissLoadingOf(RankFragment fragment) {
        fragment.dismissLoading();
    }

    public static Network.RankType getRankType(RankFragment fragment) {
        return fragment.rankType;
    }

    public static RankCardView getHeaderView(RankFragment fragment) {
        return fragment.headerView;
    }

    public static RankUserAdapter getAdapter(RankFragment fragment) {
        return fragment.adapter;
    }

    public static RankFragment newInstance() {
        return new RankFragment_();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RankActivity) {
            ((RankActivity) activity).setDelegate(new RankFragment$Delegate(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        userInfoCache.evictAll();
    }

    @Click(R.id.custom_go_select)
    public void goSelectSchool() {
        // The stored grade type counts from 1: a stage of 1 selects element 0 of
        // Constant.getStages(), so the value must be at least 1 and no greater than the array
        // length.
        int stage = new UserInfoPref_(getActivity()).gradeType().get();
        SchoolActivity.startActivity(getActivity()
                , Constant.getStages()[stage - 1]//获取选择所在学年
                , ""
                , Request_Select_School);
    }

    @AfterViews
    protected void setUpListView() {
        // The cache and loader are created on every view setup, even without a school; the loader
        // uses the request queue of the RequestManager obtained for the application context.
        userInfoCache = new UserInfoCache(20);
        RequestManager requestManager = RequestManager.getInstance(ChampionApplication.getContext());
        userInfoLoader = new UserInfoLoader(requestManager.mRequestQueue, userInfoCache);

        hasSchool = UserInfoGetter.isUserHasSchool(getActivity());
        // Without a school, network, headerView and adapter stay null; loadData checks hasSchool,
        // so it never touches them in that case.
        if (!hasSchool) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            network = new Network(getActivity());
            headerView = new RankCardView(getActivity());
            // The header is added before setAdapter, which older ListView versions require for
            // header views.
            mListView.addHeaderView(headerView);
            adapter = new RankUserAdapter(userInfoLoader);
            mListView.setAdapter(adapter);
            loadData(Network.RankType.TI_BA);
        }
    }

    private void showLoading() {
        // The dialog is created once and reused; calling this while the dialog is showing does
        // nothing.
        if (loadingDialog == null) {
            loadingDialog = ChampionApplication
                    .createLoadingDialog(getActivity(), "正在加载", getActivity());
            loadingDialog.show();
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void loadData(Network.RankType type) {
        if (hasSchool) {
            showLoading();
            // Pending requests for the activity are cleared first, and rankType is set before the
            // request, so getRankType returns the type of the latest request while it is in
            // flight.
            RequestManager.getInstance(getActivity()).cancelAll(getActivity());
            rankType = type;
            // While new data loads, the header content is hidden and the list is redrawn.
            headerView.hideContent();
            adapter.notifyDataSetChanged();
            requestRank(type);
        }
    }

    private void requestRank(Network.RankType type) {
        BasicResponseListener<RankBean> listener = createRankListener();
        network.getRank(listener, type);
    }

    private BasicResponseListener<RankBean> createRankListener() {
        return new RankResponseListener(this, getActivity());
    }

    final RankBean getRankBean() {
        return rankBean;
    }

}
