package cn.dorvemex.android.shuati.share.another_design;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class BaseAppTask extends AsyncTask<Void,Void,List<ResolveInfo>> {

    private PackageManager packageManager;

    public BaseAppTask(PackageManager pm) {
        packageManager = pm;
    }

    @Override
    protected List<ResolveInfo> doInBackground(Void... params) {
        // The five null placeholders reserve slots 0 to 4 so that set() below can fill them by
        // index; without them set() would throw IndexOutOfBoundsException.
        List<ResolveInfo> result = new ArrayList<>();
        result.add(null);//qq空间
        result.add(null);//微信
        result.add(null);//朋友圈
        result.add(null);//新浪微博
        result.add(null);//qq
        List<ResolveInfo> resolveInfos;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        resolveInfos = packageManager.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo info : resolveInfos) {
            String pkgName = info.activityInfo.packageName;
            String clsName = info.activityInfo.name;
            if (pkgName.equals("com.qzone")) {
                result.set(0, info);
            } else if (pkgName.equals("com.tencent.mm")) {
                // Within that one package, a class name containing TimeLine goes to slot 2 and any
                // other class goes to slot 1. When several activities match the same slot, the
                // last one in query order is kept.
                if (clsName.contains("TimeLine"))
                    result.set(2, info);
                else
                    result.set(1, info);
            } else if (pkgName.equals("com.sina.weibo")) {
                result.set(3, info);
            } else if (pkgName.equals("com.tencent.mobileqq")) {
                result.set(4, info);
            } else {
                // Unmatched handlers are appended after slot 4, so the list size is 5 plus their
                // count; for example, 3 other apps give a size of 8.
                result.add(info);
            }
        }
        return result;
    }
}
