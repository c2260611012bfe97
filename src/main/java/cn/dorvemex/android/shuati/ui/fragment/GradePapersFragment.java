/*
 * Lists the papers for the current course and grade, one page at a time. onCreate reads courseId
 * and gradeId once and creates the adapter and a Network tagged with a shared request tag.
 * onViewStateRestored calls loadPapers, which always asks for page currentPage + 1. Results come
 * back through the static helpers: applyPapers sets mData from a first page, appendPage extends
 * it, and handlePageResult advances currentPage, checks it against the server and updates the list
 * footer. notifyState shows the list only in the success state.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.views.HistoryListView;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import unnamed.GradePapersAdapter;
import unnamed.GradePapersBottomListener;
import unnamed.GradePapersCancelListener;
import unnamed.GradePapersFooterClickListener;
import unnamed.GradePapersItemClickListener;
import unnamed.GradePapersResponseListener;

/**
 * 显示年级下所有试卷
 */
@EFragment(R.layout.list_with_retry_container)
public class GradePapersFragment extends BaseAsyncFragment {
    @ViewById(R.id.report_list)
    public HistoryListView mListView;
    /**
     * Null until a first page is applied. hasData treats any non-null list as loaded, including an
     * empty one.
     */
    public List<PaperInfoBean> mData;

    private GradePapersAdapter adapter;
    /**
     * Number of pages already handled. At 0 none have been handled, so the first request asks for
     * page 1.
     */
    private int currentPage = 0;
    private Network network;
    private int gradeId;
    private int courseId;
    /**
     * Static, so every GradePapersFragment shares this tag. The cancelAll in loadPapers also drops
     * requests that were started by another instance.
     */
    private static final Object requestTag = new Object();

    /**
     * Public static wrappers that give the listener classes access to private members.
     */
    public static void reloadPapers(GradePapersFragment fragment) { fragment.loadPapers(); }
    public static boolean isDataLoaded(GradePapersFragment fragment) { return fragment.hasData(); }
    public static void setPapers(GradePapersFragment fragment, PaperListBean bean) { fragment.applyPapers(bean); }
    public static void appendPapers(GradePapersFragment fragment, PaperListBean bean) { fragment.appendPage(bean); }
    public static void onPageLoaded(GradePapersFragment fragment, PaperListBean bean) { fragment.handlePageResult(bean); }
    public static GradePapersAdapter getAdapter(GradePapersFragment fragment) { return fragment.adapter; }
    public static int getCourseId(GradePapersFragment fragment) { return fragment.courseId; }
    public static int getGradeId(GradePapersFragment fragment) { return fragment.gradeId; }
    public static Object getRequestTag() { return requestTag; }

    public static Fragment newInstance() {
        return new GradePapersFragment_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GradePapersAdapter(this);
        network = new Network(requestTag);
        IDataManager dataManager = DataManager2.getInstance(getActivity());
        // Read only once here. A course or grade changed later does not reach a fragment that
        // already exists.
        courseId = dataManager.getCurrentCourseId();
        gradeId = dataManager.getCurrentGradeId();
    }

    @AfterViews
    protected void afterViews() {
        mListView.setAdapter(adapter);
        mListView.setBottomListener(createBottomListener());
        mListView.setFooterOnClickListener(createFooterClickListener());
        mListView.setOnItemClickListener(createItemClickListener());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs on every restore of view state, including first creation, so each new view issues a
        // request for the next page.
        loadPapers();
    }

    @Override
    public void notifyState(int newState) {
        super.notifyState(newState);
        switch (newState) {
            case STATE_SUCCESS:
                mListView.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
            case STATE_LOADING:
            case STATE_NO_RECORD:
                mListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void retry() {
        super.retry();
        loadPapers();
    }

    @Override
    protected DialogInterface.OnCancelListener getOnCancelDialogListener() {
        return new GradePapersCancelListener(this);
    }

    private void loadPapers() {
        // Without data, the loading state hides the list. With data, the list stays visible, and
        // pending requests under the shared tag are cancelled so only the new request answers.
        if (!hasData()) {
            notifyState(STATE_LOADING);
        } else {
            RequestManager.getInstance(getActivity()).cancelAll(requestTag);
        }
        // Example: after two handled pages currentPage is 2, so this requests page 3.
        network.getGradePapers(createPaperListener(), courseId, gradeId, currentPage + 1);
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        return new GradePapersItemClickListener(this);
    }

    private BottomFreshListView.FooterClickListener createFooterClickListener() {
        return new GradePapersFooterClickListener(this);
    }

    private BottomFreshListView.BottomListener createBottomListener() {
        return new GradePapersBottomListener(this);
    }

    private boolean hasData() {
        return mData == null ? false : true;
    }

    /**
     * 处理第一页返回数据
     */
    private void applyPapers(PaperListBean bean) {
        mData = bean.getList();
        // A null or empty list ends in STATE_NO_RECORD, but mData is still assigned, so an empty
        // list counts as loaded from then on.
        if (mData == null || mData.size() <= 0) {
            notifyState(STATE_NO_RECORD);
        } else {
            notifyState(STATE_SUCCESS);
        }
    }

    private void appendPage(PaperListBean bean) {
        // Requires mData to be non-null, which means a first page has to be applied before any
        // later page is appended.
        mData.addAll(bean.getList());
    }

    private void checkCurrentPage(PaperListBean bean) {
        // Throws a RuntimeException when the page the server reports differs from the local count,
        // so a repeated or skipped page is never merged silently.
        if (bean.getCurrentPage() != currentPage) {
            throw new RuntimeException("currentPage:本地计数与服务器返回的不同步");
        }
    }

    /**
     * 处理服务器返回数据
     */
    private void handlePageResult(PaperListBean bean) {
        // Incremented before the check. On the first response currentPage goes from 0 to 1, and
        // the server must report page 1.
        ++currentPage;
        checkCurrentPage(bean);
        // Example: with totalPage 3, pages 1 and 2 leave more to load, and page 3 turns paging
        // off.
        mListView.setHasMorePage(currentPage < bean.getTotalPage());
        mListView.setCurrentState(BottomFreshListView.State.Success);
        // The list is redrawn only after the footer state has been updated for this page.
        adapter.notifyDataSetChanged();
    }

    private BasicResponseListener<PaperListBean> createPaperListener() {
        return new GradePapersResponseListener(this, getActivity());
    }
}
