/*
 * Maps a resolved share activity to an AppInfo by looking up its package name in a fixed table.
 * Packages not in the table give null. The table is filled once in the static initializer and only
 * read afterwards.
 */
package cn.dorvemex.android.shuati.share.tools;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import cn.dorvemex.android.shuati.share.data.AppInfo;

import java.util.HashMap;

public class PkgResolver {
  private static final HashMap<String, AppInfo> appInfoByPackage = new HashMap<String, AppInfo>();
  static {
    appInfoByPackage.put("com.tencent.mm", AppInfo.WeiXin);
    appInfoByPackage.put("com.sina.weibo", AppInfo.Sina);
    appInfoByPackage.put("com.tencent.mobileqq", AppInfo.QQ);
    appInfoByPackage.put("com.qzone", AppInfo.QZone);
    appInfoByPackage.put("com.android.mms", AppInfo.Sms);
    appInfoByPackage.put("com.android.email", AppInfo.Email);
  }
  
  public static AppInfo getAppInfo(ResolveInfo info) {
    ActivityInfo actInfo = info.activityInfo;
    String pkgName = actInfo.packageName;
    AppInfo appInfo = null;
    // Unknown packages skip this block and leave appInfo null; callers must handle that.
    if (appInfoByPackage.containsKey(pkgName)) {
      appInfo = appInfoByPackage.get(pkgName);
      if (appInfo == AppInfo.WeiXin) { // weixin and pyq are different
        String clsName = actInfo.name;
        // A package can offer both the chat and timeline share activities, so the activity class
        // name decides: a name containing "TimeLine" yields WeiXinCircle, and any other name stays
        // WeiXin.
        if (clsName.contains("TimeLine")) {
          appInfo = AppInfo.WeiXinCircle;
        }
      }
    }
    return appInfo;
  }
}
