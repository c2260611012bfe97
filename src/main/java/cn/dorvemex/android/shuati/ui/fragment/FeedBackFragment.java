/*
 * Lists the user's earlier feedback. Each time the view is created, the adapter is reused or
 * created and attached to the ListView, and the list is fetched using the package name and the
 * stored email. A response fills the adapter and mData. mData is saved across recreation and put
 * back into the adapter in onViewStateRestored. Tapping a row opens the details for
 * mData[position], and the button opens the edit screen for a result.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.ui.activity.FBDetailActivity;
import cn.dorvemex.android.shuati.ui.activity.FBackEditActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.FBackAdapter;

@Deprecated
@EFragment(R.layout.fragment_feed_back)
public class FeedBackFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    public static FBackAdapter getAdapter(FeedBackFragment fragment) {
        return fragment.adapter;
    }

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment_();
    }

    @ViewById(R.id.bt_submit)
    protected Button btFeedBack;

    /**
     * Mirrors the adapter's items, and onItemClick indexes into it. It is set only by a response
     * or by restored state.
     */
    @InstanceState
    public FBackBean[] mData;

    @ViewById(R.id.list_view)
    protected ListView listView;

    @Click(R.id.bt_submit)
    public void goMyFeedBack() {
        FBackEditActivity.startForResult(getActivity());
    }

    private FBackAdapter adapter;

    /**
     * Runs on every view creation, so the list is fetched again each time the view comes back.
     */
    @AfterViews
    protected void afterViews() {
        // When the view is created again, the existing adapter is kept and attached to the new
        // ListView.
        if (adapter == null) {
            adapter = new FBackAdapter();
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        doGetList();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // onViewCreated, and so afterViews, runs before this, so the adapter exists. Restored rows
        // show at once, before the new fetch answers.
        if (mData != null && adapter != null) {
            adapter.setItems(mData);
            adapter.notifyDataSetChanged();
        }
    }

    public void doGetList() {
        Network network = new Network(getActivity());

        // The email preference holds the phone number that registration saved.
        String userEmail = new UserInfoPref_(getActivity()).email().get();

        network.getFBList(createListListener(), getActivity().getPackageName(), userEmail);
    }

    private BasicResponseListener<FBackBean[]> createListListener() {
        return new FbBasicResponseListener<FBackBean[]>(getActivity()) {

            @Override
            protected String getFailTip() {
                return "获取列表数据失败";
            }

            @Override
            public void onResponse(FBackBean[] response) {
                // The response replaces all items; mData is updated to match so that clicks index
                // the same array.
                adapter.setItems(response);
                adapter.notifyDataSetChanged();

                mData = response;
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight onto mData. A null entry shows a toast instead of opening the
        // details.
        FBackBean bean = mData[position];
        if (bean == null) {
            Toast.makeText(getActivity(), "data error", Toast.LENGTH_SHORT).show();
        } else {

            FBDetailActivity.startActivity(getActivity(), bean);
        }

    }
}
