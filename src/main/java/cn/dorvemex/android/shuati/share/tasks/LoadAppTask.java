package cn.dorvemex.android.shuati.share.tasks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.util.Log;

import cn.dorvemex.android.shuati.share.data.AppInfo;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tools.PkgResolver;
import cn.dorvemex.android.shuati.share.ui.AppGridAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LoadAppTask extends AsyncTask<Void, Void, List<ShareInfo>>{

	private final PackageManager packageManager;
	private AppGridAdapter adapter;
	
	public LoadAppTask(PackageManager packageManager, AppGridAdapter adapter){
		this.packageManager = packageManager;
		this.adapter = adapter;
	}

    private static Intent createShareIntent(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        return shareIntent;
    }

    /**
     * Entries follow AppInfo index order and start with a null component; an app with no matching
     * activity on the device keeps null in the returned list.
     */
    private static ArrayList<ShareInfo> buildShareList(){
        ArrayList<ShareInfo> shareInfos = new ArrayList<ShareInfo>();

        int count = AppInfo.getCount();
        for(int i=0; i<count; i++){
            shareInfos.add(new ShareInfo(AppInfo.getTargetAppInfo(i), null));
        }

        return shareInfos;
    }

    /**
     * The component comes from the resolved activity's package and class name, then passes through
     * replaceWeiboComponent.
     */
    private static ComponentName resolveComponentName(ResolveInfo resolveInfo){
        ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name);
        return replaceWeiboComponent(componentName);
    }

    /**
     * For this one package, the resolved activity is swapped for a fixed activity in the same
     * package; every other component is returned unchanged.
     */
    private static ComponentName replaceWeiboComponent(ComponentName componentName){
        if (componentName.getPackageName().equals("com.sina.weibo")){
            return new ComponentName("com.sina.weibo","com.sina.weibo.EditActivity");
        } else {
            return componentName;
        }
    }

    /**
     * Matching uses ==, so it depends on PkgResolver returning the same AppInfo instances that
     * buildShareList used. If several activities map to one app, the last one processed wins, and
     * activities of unknown apps are logged and skipped.
     */
    private static void fillResult(List<ShareInfo> shareInfoList, ResolveInfo resolveInfo){
        AppInfo appInfo = PkgResolver.getAppInfo(resolveInfo);

        if(appInfo == null){
            Log.w("LoadAppTask","fillResult error occur, unknown app found");
            return;
        }

        for(ShareInfo shareInfo : shareInfoList){
            if(shareInfo.getAppInfo() == appInfo){
                shareInfo.setComponentName(resolveComponentName(resolveInfo));
            }
        }
    }

    /**
     * Removes in place through the iterator, which avoids a ConcurrentModificationException; a
     * null or empty list is left untouched.
     */
    private static void filterDefaultPkgs(List<ResolveInfo> resolveInfos){
        if(resolveInfos == null || resolveInfos.size() == 0){ return;}

        Set<String> defaultPkgSet = AppInfo.getTargetDefaultPkgSet();
        Iterator<ResolveInfo> iterator = resolveInfos.iterator();
        while (iterator.hasNext()){
            ResolveInfo resolveInfo = iterator.next();
            if(!defaultPkgSet.contains(resolveInfo.activityInfo.packageName)){
                iterator.remove();
            }
        }
    }

    /**
     * For this package only the one named activity survives; other packages pass through.
     */
    private static void filterQq(List<ResolveInfo> resolveInfos){
        Iterator<ResolveInfo> iterator = resolveInfos.iterator();
        while (iterator.hasNext()){
            ResolveInfo resolveInfo = iterator.next();
            if(resolveInfo.activityInfo.packageName.equals("com.tencent.mobileqq")){
                if(!resolveInfo.activityInfo.name.equals("com.tencent.mobileqq.activity.JumpActivity")){
                    iterator.remove();
                }
            }
        }
    }

	@Override
	protected List<ShareInfo> doInBackground(Void... params) {
        Intent shareIntent = createShareIntent();
        ArrayList<ShareInfo> result = buildShareList();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(shareIntent,0);

        // Filtering comes before fillResult, so removed activities can never set or overwrite a
        // component.
        filterDefaultPkgs(resolveInfos);
        filterQq(resolveInfos);

        for(ResolveInfo resolveInfo : resolveInfos){
            fillResult(result, resolveInfo);
        }

		return result;
	}

	@Override
	protected void onPostExecute(List<ShareInfo> result) {
		// Runs on the UI thread, so the adapter is updated where views may be touched.
		adapter.upDateInnerData(result);
    }
}
