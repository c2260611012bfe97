/*
 * Presents the share targets as a grid inside a dialog fragment. onCreate builds the adapter and a
 * LoadAppTask that is given that adapter, onViewCreated attaches the adapter and starts the task,
 * and dismissal cancels the task. A tap passes the matching ShareInfo to the host activity when
 * the host implements Shareable2, the cache directory has room, and the item list has loaded; it
 * then records a statistics event and closes the dialog.
 */
package cn.dorvemex.android.shuati.share.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.LoadAppTask;
import cn.dorvemex.android.shuati.share.tools.ShareManager;

import com.baidu.mobstat.StatService;

public class ShareDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    public static final String SHARE_TYPE = "type";
    public static final String SHARE_ID   = "share";

    private GridView gridView;
    private AppGridAdapter adapter;
    private LoadAppTask loadTask;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement Shareable2 leave shareable null, so every tap shows the
        // unsupported-screen toast.
        if (activity instanceof Shareable2){
            shareable = (Shareable2) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getActivity().getPackageManager();
        adapter = new AppGridAdapter(pm);
        loadTask = new LoadAppTask(pm, adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.share_select_dialog_layout, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        gridView = (GridView) view.findViewById(R.id.share_package_grids);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // The task starts only after the adapter is on the grid, so whatever the task gives the
        // adapter gets drawn. An AsyncTask may be executed only once, which matches the single
        // task created in onCreate.
        loadTask.execute();
    }

    @Override
    public int getTheme() {
        // Uses the night dialog style when the stored theme equals Constant.THEME_DAY and the
        // light style for any other value.
        return new UserInfoPref_(getActivity()).theme().get() == Constant.THEME_DAY ? R.style.SuatiDialogNightStyle : R.style.SuatiDialogLightStyle;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // cancel(true) may interrupt the task's background work. The check avoids a second cancel
        // when the task is already cancelled.
        if (!loadTask.isCancelled()){
            loadTask.cancel(true);
        }
    }

    private boolean isSpaceAvailable(){
        // Sharing goes ahead only when the size is strictly above 1, in whatever unit
        // getAvailaleSize reports.
        return ShareManager.getAvailaleSize(getActivity().getCacheDir().getPath()) > 1;
    }

    private void showWaitToast(){
        Toast.makeText(getActivity(), "请稍等", Toast.LENGTH_SHORT).show();
    }

    private Shareable2 shareable;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The checks run in order: host support, then free space, then whether the ShareInfo list
        // has loaded. A null item means the task has not delivered the list yet.
        if (shareable == null){
            Toast.makeText(getActivity(), "当前界面暂时不支持分享", Toast.LENGTH_SHORT).show();
        }else if (!isSpaceAvailable()){
            Toast.makeText(getActivity(), "剩余空间太小，无法创建分享内容", Toast.LENGTH_SHORT).show();
        }else {
            ShareInfo info = adapter.getItem(position);
            if (info == null){
                showWaitToast();
            }else{
                shareable.share(info);
                StatService.onEvent(ChampionApplication.getContext(), "share", info.getAppInfo().description());
                dismiss();
            }
        }
    }
}
