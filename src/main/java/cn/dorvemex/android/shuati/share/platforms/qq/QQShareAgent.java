/*
 * Shares images, app cards and web links to QQ through the Tencent SDK. Each public share method
 * builds a parameter Bundle with ShareParamBuilder and hands it to sendToQq. sendToQq passes the
 * Bundle to shareToQQ along with a new QqShareListener tied to this agent. The Tencent instance
 * and the app name are created once in the constructor from the given activity, and that same
 * activity is used for every share.
 */
package cn.dorvemex.android.shuati.share.platforms.qq;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.platforms.BitmapNotGetException;

import com.tencent.tauth.Tencent;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import unnamed.QqShareListener;
import unnamed.ShareMode;

public class QQShareAgent {
	public static final String APP_ID = "YOUR_QQ_APP_ID";
	private Activity activity;
	private Tencent tencent;
	private final String logoUrl;
	private final String appName;
	
	public static Activity getActivity(QQShareAgent agent) {
		return agent.activity;
	}
	
	public QQShareAgent(Activity activity) {
		super();
		this.activity = activity;
		tencent = Tencent.createInstance(APP_ID, activity);
		appName = activity.getResources().getString(R.string.app_name);
		logoUrl = "http://tongbu.example/Public/tiku/web_images/logo.png";
	}
	
	/**
	 * A null URI, or one that doesn't resolve to an existing local file, ends here with a short
	 * toast instead of a share.
	 */
	public void shareImage(Uri uri) {
		try {
			sendToQq(activity, buildImageParams(uri));
		} catch (BitmapNotGetException e) {
			e.printStackTrace();
			Toast.makeText(activity, "获取图片失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void shareApp(String summary) {
		sendToQq(activity, buildAppParams(summary));
	}
	
	public void shareWeb(String summary, String targetUrl) {
		sendToQq(activity, buildWebParams(summary, targetUrl));
	}
	
	private void sendToQq(Activity activity, Bundle params) {
		QqShareListener listener = new QqShareListener(this, null);
		tencent.shareToQQ(activity, params, listener);
	}
	
	private Bundle buildWebParams(String summary, String targetUrl) {
		return new ShareParamBuilder()
		.setTitle(appName)
		.setTargetUrl(targetUrl)
		.setShareType(ShareMode.Default)
		.setImage(logoUrl, false)
		.setSummary(summary)
		.setAppName(appName)
		.build();
	}
	
	/**
	 * Unlike the web share, this sets no target URL, and the type is App.
	 */
	private Bundle buildAppParams(String summary) {
		return new ShareParamBuilder()
		.setTitle(appName)
		.setShareType(ShareMode.App)
		.setImage(logoUrl, false)
		.setSummary(summary)
		.setAppName(appName)
		.build();
	}
	
	/**
	 * Image shares put the local file path under the local-image key and set cflag to 0 through
	 * setExtraFlag(false). Title and summary are left out.
	 */
	private Bundle buildImageParams(Uri uri) throws BitmapNotGetException {
		if (uri == null) {
			throw new BitmapNotGetException("null uri");
		}
		
		String path = getImagePath(uri);
		if (path == null) {
			throw new BitmapNotGetException();
		}
		
		return new ShareParamBuilder()
		.setImage(path, true)
		.setAppName(appName)
		.setShareType(ShareMode.OnlyImage)
		.setExtraFlag(false)
		.build();
	} 
	
	
	/**
	 * Converts the Uri to a java.net.URI and then to a File. The path is returned only when that
	 * file exists. Otherwise the method returns null, including when the URI syntax is rejected.
	 */
	private static String getImagePath(Uri uri) {
		try {
			File file = new File(new URI(uri.toString()));
			if (file.exists()) {
				return file.getPath();
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
