/*
 * Dialog fragment offering a share panel: five fixed buttons plus a list of other apps backed by a
 * ShareAdapter, with a ShareLoadTask started once the view exists. The host activity must
 * implement ShareDialog2$ShareableActivity; it is captured in onAttach and cleared in onDetach,
 * and without it any click shows a toast and closes the dialog. The fixed buttons read positions 0
 * to 4 of resolveInfos, which stays null until setResolveInfos stores a list. The task is
 * cancelled when the dialog is dismissed or destroyed.
 */
package cn.dorvemex.android.shuati.share.another_design;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

import cn.dorvemex.android.shuati.R;
import unnamed.ShareAdapter;
import unnamed.ShareLoadTask;

public class ShareDialog2 extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ShareAdapter shareAdapter;

    private ShareDialog2$ShareableActivity shareableActivity;

    private ShareLoadTask loadTask;

    /**
     * Entries 0 to 4 map to the qz, wx, wxq, wb and qq buttons in that order, and a null entry at
     * one of those positions is treated as an app that is not installed.
     */
    private List<ResolveInfo> resolveInfos;

    // Stores the loaded app list used by the fixed share buttons
    public static List<ResolveInfo> setResolveInfos(ShareDialog2 dialog, List<ResolveInfo> infos) {
        // Returns the same list it stores, so a caller can assign it and use it in one expression.
        dialog.resolveInfos = infos;
        return infos;
    }

    private void showUnsupportedToast() {
        Toast.makeText(getActivity(), "当前界面不支持分享", Toast.LENGTH_SHORT).show();
    }

    private void showNotInstalledToast() {
        Toast.makeText(getActivity(), "没有安装该应用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // cancel(true) may interrupt the background thread. The isCancelled check avoids a repeat
        // call when both onDismiss and onDestroy run for the same dialog.
        if (!loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public int getTheme() {
        return R.id.know_button;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves shareableActivity null, and onClick
        // and onItemClick turn that into a toast followed by dismiss().
        if (activity instanceof ShareDialog2$ShareableActivity) {
            shareableActivity = (ShareDialog2$ShareableActivity) activity;
        } else {
            shareableActivity = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        shareableActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task is given the same adapter that the list view uses. Both are created here,
        // before onViewCreated attaches the adapter and starts the task.
        shareAdapter = new ShareAdapter(getActivity().getPackageManager());
        loadTask = new ShareLoadTask(this, getActivity().getPackageManager(), shareAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_hint_setting, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.qz).setOnClickListener(this);
        view.findViewById(R.id.wx).setOnClickListener(this);
        view.findViewById(R.id.wxq).setOnClickListener(this);
        view.findViewById(R.id.wb).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        ListView gridView = (ListView) view.findViewById(R.id.share_panel);
        gridView.setAdapter(shareAdapter);
        gridView.setOnItemClickListener(this);
        // An AsyncTask runs only once, and a second execute() on the same instance throws
        // IllegalStateException. This call therefore depends on the view being created once for
        // each fragment instance.
        loadTask.execute();
    }


    @Override
    public void onClick(View v) {
        if (shareableActivity == null) {
            showUnsupportedToast();
            dismiss();
        } else {
            if (resolveInfos == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.qz: {
                    // resolveInfos is set only once loading completes; a click before then is
                    // ignored. A null entry means the app is not installed.
                    ResolveInfo resolveInfo = resolveInfos.get(0);
                    if (resolveInfo != null) {
                        shareableActivity.shareToQzone(toComponentName(resolveInfo));
                        // The dialog closes only after a successful hand-off; when the
                        // not-installed toast is shown instead, it stays open so another target
                        // can be picked.
                        dismiss();
                    } else {
                        showNotInstalledToast();
                    }
                    break;
                }
                // The remaining cases follow the same pattern with indices 1 to 4. Each index must
                // match the slot order of the loaded list, or a button would share to the wrong
                // app.
                case R.id.wx: {
                    ResolveInfo resolveInfo = resolveInfos.get(1);
                    if (resolveInfo != null) {
                        shareableActivity.shareToWeiXin(toComponentName(resolveInfo));
                        dismiss();
                    } else {
                        showNotInstalledToast();
                    }
                    break;
                }
                case R.id.wxq: {
                    ResolveInfo resolveInfo = resolveInfos.get(2);
                    if (resolveInfo != null) {
                        shareableActivity.shareToWeiXinCircle(toComponentName(resolveInfo));
                        dismiss();
                    } else {
                        showNotInstalledToast();
                    }
                    break;
                }
                case R.id.wb: {
                    ResolveInfo resolveInfo = resolveInfos.get(3);
                    if (resolveInfo != null) {
                        shareableActivity.shareToSina(toComponentName(resolveInfo));
                        dismiss();
                    } else {
                        showNotInstalledToast();
                    }
                    break;
                }
                case R.id.qq: {
                    ResolveInfo resolveInfo = resolveInfos.get(4);
                    if (resolveInfo != null) {
                        shareableActivity.shareToQQ(toComponentName(resolveInfo));
                        dismiss();
                    } else {
                        showNotInstalledToast();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds an explicit target from the resolved activity's package and class name, so the host
     * can address that exact activity.
     */
    private static ComponentName toComponentName(ResolveInfo info) {
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (shareableActivity == null) {
            showUnsupportedToast();
            dismiss();
        } else {
            // The position comes straight from the list view, and a null from the adapter is
            // logged and reported as not installed. Unlike the fixed buttons, a successful pick
            // here does not call dismiss().
            ResolveInfo info = shareAdapter.getResolveInfo(position);
            if (info == null) {
                Log.e("ShareDialog", "onItemClick pos = " + position + " getItem = null !");
                showNotInstalledToast();
            } else {
                shareableActivity.shareToOthers(toComponentName(info));
            }
        }
    }
}
