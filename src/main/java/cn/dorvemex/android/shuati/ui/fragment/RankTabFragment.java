/*
 * Displays rank data pushed to it by a RankTabActivity host. On attach it registers itself as that
 * activity's rank delegate, and onRankDataUpdate passes each RankBean's type and list to a
 * RankTabListAdapter and its area to a text view. The views are looked up in onViewCreated. The
 * adapter, backed by a UserInfoLoader over a cache owned by this fragment, is created in
 * onViewStateRestored.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity$RankTabFragmentDelegate;
import cn.dorvemex.android.shuati.ui.adaptor.RankTabListAdapter;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoCache;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;

public class RankTabFragment extends Fragment implements RankTabActivity$RankTabFragmentDelegate {
    private ListView listView;
    private TextView areaText;
    private RankTabListAdapter adapter;
    private UserInfoCache userInfoCache;

    public static Fragment newInstance() {
        return new RankTabFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With any other host, nothing is registered.
        if (activity instanceof RankTabActivity) {
            ((RankTabActivity) activity).setRankDelegate(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache outlives view recreation: it lives from onCreate until onDestroy evicts all
        // its entries.
        userInfoCache = new UserInfoCache(20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userInfoCache.evictAll();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rank_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        areaText = (TextView) view.findViewById(R.id.tvArea);
        listView = (ListView) view.findViewById(R.id.listView);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // onViewStateRestored runs after onViewCreated each time a view is made, so listView is
        // already set here and each new view gets a fresh adapter.
        super.onViewStateRestored(savedInstanceState);
        RequestManager requestManager = RequestManager.getInstance(getActivity());
        UserInfoLoader userInfoLoader = new UserInfoLoader(requestManager.mRequestQueue, userInfoCache);

        adapter = new RankTabListAdapter(userInfoLoader);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRankTypeChange(Network.RankType type) {

    }

    @Override
    public void onRankDataUpdate(RankBean bean) {
        // The adapter and areaText must already exist, so updates must arrive only after the view
        // has been created and restored.
        adapter.updateData(bean.getType(), bean.getList());
        areaText.setText(bean.getArea());
    }
}
