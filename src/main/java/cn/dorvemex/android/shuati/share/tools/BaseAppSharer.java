/*
 * Specializes the web sharer to promote the app itself. The title comes from share_app_title and
 * the URL is SHARE_APP_REDIRECT. QQ and WeiXin targets use dedicated app-share calls instead of
 * the generic web share.
 */
package cn.dorvemex.android.shuati.share.tools;

import android.app.Activity;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.platforms.qq.QQShareAgent;

public class BaseAppSharer extends BaseWebSharer {

  public BaseAppSharer(Activity activity) {
    super(activity, activity.getResources().getString(R.string.share_app_title), ShareManager.SHARE_APP_REDIRECT);
  }

  @Override
  protected void doShareToQQ(QQShareAgent agent, String title, String url) {
    // Only the title reaches QQShareAgent.shareApp; the url argument is not passed on.
    agent.shareApp(title);
  }

  @Override
  protected void doShareToWeiXin(Activity activity, boolean isTimeline, String title, String url) {
    ShareManager.shareAppToWeiXin(activity, isTimeline);
  }
}
