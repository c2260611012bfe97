/*
 * Lists area paper groups for the user's course. On a first start it reads the course id from
 * UserInfoPref_, asks Network for the area paper list with an AreaPaperCallback and shows the
 * loading state; when restored with a non-empty data list it rebinds from that list instead.
 * bindPaperList turns each AreaPaperBean into a row map for a SimpleAdapter, and tapping a row
 * opens AreaPaperListActivity for that bean. courseId and data survive recreation through the
 * instance state.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AreaPaperBean;
import cn.dorvemex.android.shuati.ui.activity.AreaPaperListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import unnamed.AreaPaperCallback;

@EFragment(R.layout.fragment_area_list)
public class AreaListFragment extends BaseAsyncFragment {

    /**
     * Rebinds the list from data, so data must already be non-null, as bindPaperList iterates it.
     */
    public static void refresh(AreaListFragment fragment) {
        fragment.bindPaperList();
    }
    @ViewById(R.id.list)
    protected ListView listView;

    @InstanceState
    protected int courseId;

    @InstanceState
    public ArrayList<AreaPaperBean> data;

    SimpleAdapter adapter;

    public static AreaListFragment newInstance() {
        return AreaListFragment_.builder().build();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The saved list is reused only when a saved state exists and data holds at least one
        // item; an empty saved list triggers a new request, as does a first start where
        // savedInstanceState is null.
        if(savedInstanceState != null && data != null && data.size() != 0) {
            bindPaperList();
        } else {
            // Read again from preferences here, overwriting any restored value, and kept for
            // retry.
            courseId = new UserInfoPref_(getActivity()).courseId().get();
            new Network(getActivity()).getAreaPaperList(createResponseListener(), courseId);
            notifyState(STATE_LOADING);
        }
    }

    @Override
    public void retry() {
        super.retry();

        // Repeats the request with the stored courseId; super.retry() has already switched to the
        // loading state.
        new Network(getActivity()).getAreaPaperList(createResponseListener(), courseId);
    }

    private BasicResponseListener<AreaPaperBean[]> createResponseListener() {
        return new AreaPaperCallback(this, getActivity());
    }

    private void bindPaperList() {
        // Success is set first, which hides the mask and dismisses the loading dialog before the
        // rows are built.
        notifyState(STATE_SUCCESS);

        List<Map<String, String>> values = new ArrayList<>();
        for (AreaPaperBean bean : data) {
            Map<String, String> value = new HashMap<>();
            value.put("name", bean.getName());
            // Example: difficulty 3.456 is shown rounded to two decimals as 平均困难度3.46, and a paper
            // count of 5 as 5套; the decimal separator follows the default locale.
            value.put("difficulty", String.format("平均困难度%.2f", bean.getDifficulty()));
            value.put("count", String.format("%d套", bean.getPaperCount()));
            values.add(value);
        }

        // The key array and the id array pair by position: name goes to text_name, difficulty to
        // text_difficulty and count to text_count.
        adapter = new SimpleAdapter(getActivity(), values, R.layout.listitem_area_paper, new String[]{"name", "difficulty", "count"},
                new int[]{R.id.text_name, R.id.text_difficulty, R.id.text_count});

        listView.setAdapter(adapter);
    }

    @ItemClick(R.id.list)
    public void onItemClick(int position){
        // position indexes data directly, which holds because rows were built one per bean in the
        // same order.
        AreaPaperListActivity.startActivity(getActivity(), data.get(position));
    }
}
