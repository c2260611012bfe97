/*
 * Shows a list of ranges in a ListView, using ranges from the fragment arguments or saved state
 * when present and otherwise fetching them over the network. Once the views are bound, afterViews
 * chooses between the two paths. fetchRanges reports a loading state and hands the response to a
 * RangeResponseListener. showRangeList reports success and installs a RangeAdapter built around
 * this fragment.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.activity.RangeInitActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.RangeAdapter;
import unnamed.RangeResponseListener;

@EFragment(R.layout.fragment_exams_view)
public class RangeFragment extends BaseAsyncFragment {

    public static final int TYPE_EXAM = 1;
    public static final int TYPE_MOCK = 2;

    @ViewById(R.id.listView)
    protected ListView mListView;

    @FragmentArg
    @InstanceState
    public RangeListBean mRangeListBean;

    @InstanceState
    public ArrayList<RangeListBean$RangeBean> mRangeList;

    @FragmentArg
    protected int provinceId;

    private RangeAdapter adapter;

    private boolean fromRangeInit;

    public boolean changed = false;

    public boolean isChanged() {
        return changed;
    }

    public ArrayList<RangeListBean$RangeBean> getRangeList() {
        return mRangeList;
    }

    public RangeFragment() {}

    /**
     * Pass a bean with a non-empty range list to skip the network fetch in afterViews.
     */
    public static RangeFragment newInstance(RangeListBean rangeListBean, int provinceId) {
    	RangeFragment fragment = null;
        fragment = RangeFragment_
            .builder()
            .mRangeListBean(rangeListBean)
            .provinceId(provinceId)
            .build();
        return fragment;
    }

    @Override
    public void retry() {
        fetchRanges();
    }

    @AfterViews
    protected void afterViews() {
        fromRangeInit = getActivity() instanceof RangeInitActivity;
        // A non-null bean replaces any list restored from saved state with its own ranges; with no
        // bean, a restored list is reused as it is.
        if (mRangeListBean != null) {
            mRangeList = mRangeListBean.getRanges();
        }
        // An empty list counts the same as no list, so zero ranges triggers a fetch.
        if (mRangeList == null || mRangeList.size() == 0) {
            fetchRanges();
        } else {
            showRangeList();
        }
    }

    private void fetchRanges() {
        // Pending requests for the activity are cleared through RequestManager before the new
        // fetch starts.
        RequestManager.getInstance(getActivity()).cancelAll(getActivity());
        Network network = new Network(getActivity());
        network.getRanges(new RangeResponseListener(this, getActivity()));
        notifyState(STATE_LOADING);
    }

    private void showRangeList() {
        notifyState(STATE_SUCCESS);

        adapter = new RangeAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setClickable(false);
    }

    /**
     * These static accessors let code outside the class, given a RangeFragment, read the private
     * flag and call showRangeList.
     */
    public static boolean isFromRangeInit(RangeFragment rangeFragment) {
    	return rangeFragment.fromRangeInit;
    }

    public static void showRangeList(RangeFragment rangeFragment) {
    	rangeFragment.showRangeList();
    }
}
