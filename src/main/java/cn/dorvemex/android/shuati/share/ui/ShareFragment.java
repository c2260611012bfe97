/*
 * Shows the same share-target grid as ShareDialog, but inside an ordinary fragment that stays open
 * after sharing. The adapter and LoadAppTask are built in onCreate, the adapter is attached and
 * the task started in onViewStateRestored, and the task is cancelled in onDestroy. A tap shares
 * only when the host implements Shareable2, reports itself ready, and the item list has loaded;
 * otherwise a toast says why.
 */
package cn.dorvemex.android.shuati.share.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.LoadAppTask;

import com.baidu.mobstat.StatService;

public class ShareFragment extends Fragment implements AdapterView.OnItemClickListener{
    private GridView gridView;
    private AppGridAdapter adapter;
    private LoadAppTask loadTask;
    private Toast toast;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getActivity().getPackageManager();
        adapter = new AppGridAdapter(pm);
        loadTask = new LoadAppTask(pm, adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Shareable2){
            shareable = (Shareable2) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host here means that a later attach to a non-Shareable2 activity leaves
        // shareable null rather than holding the old one.
        shareable = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.share_content_layout, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        gridView = (GridView) view.findViewById(R.id.share_package_grids);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored runs after onViewCreated, so gridView has already been found here.
        // The task starts once the adapter is attached.
        gridView.setAdapter(adapter);
        loadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!loadTask.isCancelled()){
            loadTask.cancel(true);
        }
    }

    private Shareable2 shareable;
    private boolean checkShareable(){
        if (shareable == null){
            Toast.makeText(getActivity(), "当前界面暂不支持分享", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isShareReady(){
        // This dereferences shareable without a null check, so it must run only after
        // checkShareable has passed; the order of the condition in onItemClick guarantees that.
        if (shareable.isReady()) return true;
        else {
            showWaitToast();
            return false;
        }
    }

    private void showWaitToast(){
        // One Toast is kept and shown again, so repeated taps refresh a single message instead of
        // stacking new ones.
        if (toast == null){
            toast = Toast.makeText(getActivity(), "请稍等", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The && stops at the first check that fails, so each tap produces at most one toast from
        // these checks.
        if (checkShareable() && isShareReady()) {
            ShareInfo info = adapter.getItem(position);
            if (info == null) {
                showWaitToast();
            }else {
                shareable.share(info);
                StatService.onEvent(ChampionApplication.getContext(), "share", info.getAppInfo().description());
            }
        }
    }
}
