/*
 * Shows a course's history as a paged list that loads more on scroll or on a footer tap. onCreate
 * reads the course id and creates the Network and adapter, onViewCreated finds the list,
 * afterViews wires the adapter and listeners, and onViewStateRestored starts the first request.
 * Each request sends the course id, the current grade id and currentPage + 1, and its result goes
 * to a single lazily made HistoryResponseListener. Static accessors give other classes the history
 * list, adapter, list view and tablet flag.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean$HistoryBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.views.HistoryListView;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;

import unnamed.HistoryAdapter;
import unnamed.HistoryItemClickListener;
import unnamed.HistoryResponseListener;

@EFragment(R.layout.fragment_history)
public class HistoryFragment extends BaseAsyncFragment implements BottomFreshListView.BottomListener, BottomFreshListView.FooterClickListener {

    /**
     * HistoryFragment_ saves and restores this value; a request asks for currentPage + 1, so 0
     * fetches page 1.
     */
    @InstanceState
    public int currentPage = 0;
    @InstanceState
    public int courseId;
    private final boolean tablet = ChampionApplication.isTablet();
    private BottomFreshListView listView;
    private HistoryAdapter adapter;
    private Network network;

    /**
     * Null means nothing has loaded yet, which makes loadHistory show the loading state.
     */
    private List<HistoryMetaBean$HistoryBean> historyList;
    private BasicResponseListener<HistoryMetaBean> responseListener;

    public static List<HistoryMetaBean$HistoryBean> getHistoryList(HistoryFragment fragment) { return fragment.historyList; }
    public static void setHistoryList(HistoryFragment fragment, List<HistoryMetaBean$HistoryBean> list) { fragment.historyList = list; }
    public static HistoryAdapter getAdapter(HistoryFragment fragment) { return fragment.adapter; }
    public static BottomFreshListView getListView(HistoryFragment fragment) { return fragment.listView; }
    public static boolean isTablet(HistoryFragment fragment) { return fragment.tablet; }

    public static HistoryFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        HistoryFragment fragment = new HistoryFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the list while loading or on error, shows it otherwise.
     *
     * @param state
     */
    @Override
    public void notifyState(int state) {
        super.notifyState(state);

        switch (state) {
            case STATE_FAILED:
            case STATE_LOADING:
            case STATE_NO_RECORD:
                // The no-record state is hidden too; INVISIBLE keeps the list's layout space.
                listView.setVisibility(View.INVISIBLE);
                break;
            default:
                listView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HistoryFragment_ restores saved state before calling this, so an argument courseId
        // overrides the restored one.
        Bundle bundle = getArguments();
        if (bundle != null)
            courseId = bundle.getInt("courseId");

        network = new Network(getActivity());
        adapter = new HistoryAdapter(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs inside HistoryFragment_.onViewCreated before the notifier fires, so listView is set
        // before afterViews uses it.
        listView = (HistoryListView) view.findViewById(R.id.list_view);
    }

    @AfterViews
    protected void afterViews() {

        DataManager2 dataManager2 = DataManager2.getInstance(getActivity());
        listView.setAdapter(adapter);
        listView.setBottomListener(this);
        listView.setFooterOnClickListener(this);

        listView.setOnItemClickListener(new HistoryItemClickListener(this, dataManager2));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Called whenever the view is created, including the first time with a null Bundle, so
        // each new view triggers a load.
        loadHistory();
    }

    @Override
    public void retry() {
        loadHistory();
    }

    private void loadHistory() {
        // Later pages keep the list visible and rely on the footer's state instead.
        if (historyList == null)
            notifyState(STATE_LOADING);
        int gradeId = 0;
        try {
            gradeId = DataManager2.getInstance(getActivity()).getCurrentGradeId();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }
        // Example: with currentPage 2 this asks for page 3.
        network.getHistory(getResponseListener(), courseId, gradeId, currentPage + 1);
    }

    protected BasicResponseListener<HistoryMetaBean> getResponseListener() {
        // Built once and reused, so every request reports to the same listener.
        if (responseListener == null)
            responseListener = new HistoryResponseListener(this, this.getActivity());
        return responseListener;
    }

    @Override
    public void onScrollToBottom() {
        // Only a successful last load allows another one; setting Loading first makes further
        // scroll-to-bottom calls skip until the state changes.
        if (listView.getCurrentState() == BottomFreshListView.State.Success) {
            // Pending requests are cancelled through RequestManager, with the activity as
            // argument, before the next page is asked for.
            RequestManager.getInstance(getActivity()).cancelAll(getActivity());
            listView.setCurrentState(BottomFreshListView.State.Loading);
            loadHistory();
        }
    }

    @Override
    public void onFooterClick(View v, BottomFreshListView.State state) {
        // Success and Failed taps start a load; a tap while Loading only shows a toast; other
        // states do nothing.
        switch (state) {
            case Success:
            case Failed:
                listView.setCurrentState(BottomFreshListView.State.Loading);
                loadHistory();
                break;
            case Loading:
                Toast.makeText(getActivity(), "正在努力加载 >_<", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;

        }
    }

}
