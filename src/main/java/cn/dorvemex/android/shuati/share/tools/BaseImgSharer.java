/*
 * Shares one image Uri to whatever target a ShareInfo names. share() reads the AppInfo and sends
 * it to a per-target method. WeiXin and WeiXinCircle go through the WeiXin helper with the
 * timeline flag, Sms and Email open a system chooser, Sina opens WeiboEntryActivity, and QQ uses
 * QQShareAgent. Any other target becomes an explicit ACTION_SEND through
 * ShareManager.shareToOthers. The Activity given to the constructor is used for every toast and
 * activity launch.
 */
package cn.dorvemex.android.shuati.share.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.AppInfo;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.platforms.qq.QQShareAgent;
import cn.dorvemex.android.shuati.share.platforms.weixin.WeiXin;
import cn.dorvemex.android.shuati.share.ui.WeiboEntryActivity;

public class BaseImgSharer implements Shareable2 {
  private Activity activity;
  private Uri imgUri;

  public BaseImgSharer(Activity activity, Uri uri) {
    this.activity = activity;
    this.imgUri = uri;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void share(ShareInfo shareInfo) {
    AppInfo appInfo = shareInfo.getAppInfo();
    android.content.ComponentName comp = shareInfo.getComponentName();
    // AppInfo values are compared by identity, so a null AppInfo matches no branch and falls
    // through to shareToOthers.
    if (appInfo == AppInfo.WeiXin) {
      shareToWeiXin(imgUri, false);
    } else if (appInfo == AppInfo.WeiXinCircle) {
      shareToWeiXin(imgUri, true);
    } else if (appInfo == AppInfo.Sms) {
      shareToSms(imgUri, comp);
    } else if (appInfo == AppInfo.Email) {
      this.shareToEmail(imgUri, comp);
    } else if (appInfo == AppInfo.Sina) {
      this.shareToSina(imgUri, shareInfo);
    } else if (appInfo == AppInfo.QQ) {
      shareToQQ(imgUri, shareInfo);
    } else {
      // A null message is passed here, and shareToOthers turns it into an empty string before
      // building the intent.
      shareToOthers(shareInfo.getComponentName(), null, imgUri);
    }
  }

  private void toastUninstalled(String name) {
    Toast.makeText(activity, "未安装" + name, Toast.LENGTH_SHORT).show();
  }

  protected void shareToQQ(Uri imgUri, ShareInfo shareInfo) {
    if (shareInfo.getComponentName() == null) {
      toastUninstalled(shareInfo.getAppInfo().description());
    }
    new QQShareAgent(activity).shareImage(imgUri);
  }

  protected void shareToSina(Uri imgUri, ShareInfo shareInfo) {
    // Sina needs a resolved component; when it is null the app was not found among the share
    // targets, so only a toast is shown.
    if (shareInfo.getComponentName() == null) {
      toastUninstalled(shareInfo.getAppInfo().description());
    } else {
      WeiboEntryActivity.startActivity(activity, imgUri);
    }
  }

  protected void shareToSms(Uri imgUri, ComponentName componentName) {
    Toast.makeText(activity, "请选择发送彩信的方式", Toast.LENGTH_SHORT).show();
    // The smsto: data marks the intent for messaging, and the image goes as EXTRA_STREAM so the
    // chosen app sends it as a multimedia message.
    Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse("smsto:"));
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_STREAM, imgUri);
    activity.startActivity(Intent.createChooser(intent, "选择发送彩信的方式:"));
  }

  protected void shareToEmail(Uri imgUri, ComponentName componentName) {
    Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_STREAM, imgUri);
    intent.setType("image/*");
    intent.setType("message/rfc822");
    activity.startActivity(Intent.createChooser(intent, "选择发送邮件的方式:"));
  }

  protected void shareToWeiXin(Uri imgUri, boolean isTimeline) {
    // Whether WeiXin is installed is checked through the WeiXin API itself, not through the
    // ShareInfo component as the Sina path does.
    if (!WeiXin.getApi(activity).isWXAppInstalled()) {
      Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
    } else {
      WeiXin.shareImageByUri(activity, imgUri, isTimeline);
    }
  }

  protected void shareToOthers(android.content.ComponentName comp, String msg, Uri imgUri) {
    if (msg == null) {
      msg = "";
    }
    if (comp == null) {
      Toast.makeText(activity, "未安装该应用", Toast.LENGTH_SHORT).show();
    }

    ShareManager.shareToOthers(activity, comp, msg, imgUri);
  }
}
