/*
 * Holds the static helpers behind the sharer classes, and keeps no state besides constants. The
 * WeiXin methods build a request through the WeiXin helper and send it with the API taken from the
 * context. The text and image methods build explicit ACTION_SEND intents aimed at a given
 * component. The rank and report methods pick a random line from a string-array resource and
 * append SHARE_APP_REDIRECT. It also holds the app link, a factory for a screen-sized report-image
 * task, and storage helpers.
 */
package cn.dorvemex.android.shuati.share.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.share.platforms.weixin.WeiXin;
import cn.dorvemex.android.shuati.share.tasks.ReportImageTask;
import cn.dorvemex.android.shuati.utils.ScreenInfo;

import java.util.Random;

public class ShareManager {
	private static final String TAG = "ShareManager";

  /**
   * Returns tempShared.png directly under the external storage root, so a root of /sdcard gives
   * /sdcard/tempShared.png.
   */
  public static String getTempPngDir(Context context){
    String extStoreagePath = Environment.getExternalStorageDirectory().getPath();
		String cachePath = context.getCacheDir().getPath() + "/tempShared.png";
		Log.d(TAG, "getTempPngDir: " + cachePath);
		String filePath = extStoreagePath + "/tempShared.png";
    return filePath;
  }
  
  public static void shareTextToWeiXin(Context context,boolean isTimeline, String text) {
    WeiXin.sendShareReq(WeiXin.createTextShareReq(text, isTimeline), WeiXin.getApi(context));
  }
  
  public static void shareWebToWeiXin(Context context, boolean isTimeline, String title, String url) {
    // The thumbnail is decoded from the logo drawable on every call, and the description always
    // comes from wx_desc_default, never from the caller.
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
    String desc = context.getResources().getString(R.string.wx_desc_default);
    WeiXin.sendShareReq(WeiXin.createWebShareReq(isTimeline, desc, title, url, thumb), WeiXin.getApi(context));
  }
  
  public static String getAppShareTxt(Context context) {
    // Gives the same text that shareAppToOthers sends: the app title followed directly by the
    // redirect link.
    return context.getResources().getString(R.string.share_app_title) 
        + SHARE_APP_REDIRECT;
  }
  
  public static void shareAppToWeiXin(Context context, boolean isTimeline) {
    String title = context.getResources().getString(R.string.share_app_title);
    shareWebToWeiXin(context, isTimeline, title, SHARE_APP_REDIRECT);
  }
  
	public static void shareTextToOthers(Context context,android.content.ComponentName comp, String text) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		// FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an Activity.
		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sharingIntent.setType("text/plain");
		// An explicit component sends the intent straight to the chosen app without showing a
		// chooser.
		sharingIntent.setComponent(comp);
		//正文
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(sharingIntent);
	}

	public static void shareAppToOthers(Context context, android.content.ComponentName comp) {
		shareTextToOthers(context, comp, context.getResources().getString(R.string.share_app_title)
		    +SHARE_APP_REDIRECT);
	}

  /**
   * This link is appended to every app and result share text, and BaseAppSharer also shares it as
   * the URL.
   */
  public static final String SHARE_APP_REDIRECT = "http://share.example/getapp";
  
  public static ReportImageTask createReportImageTask(Activity activity, ExerciseBean exe) {
    // Screen width, height and density are read here so the report image is drawn to match the
    // current display.
    ScreenInfo screen = new ScreenInfo(activity);
    int width = screen.getWidthPixels();
    int height = screen.getHeightPixels();
    float density = screen.getDensity();
    return new ReportImageTask(activity, exe, width, height, density);
  }
  
  public static String getRankShareText(Context context, boolean pk) {
    // When pk is true the line comes from win_share_text; when false it comes from
    // lose_share_text.
    int resId = pk?R.array.win_share_text:R.array.lose_share_text;
    String[] texts = context.getResources().getStringArray(resId);
    String appShareTxt = ShareManager.SHARE_APP_REDIRECT;
    return pickRandom(texts) + appShareTxt;
  }
  
  private static String pickRandom(String[] texts) {
    int len = texts.length;
    // nextInt(len) returns 0 to len-1, so with three texts idx is 0, 1 or 2; an empty array makes
    // nextInt throw IllegalArgumentException.
    int idx = new Random().nextInt(len);
    return texts[idx];
  }

  public static String getReportShareText(Context context) {
    int resId = R.array.self_practice_share_text;
    String[] texts = context.getResources().getStringArray(resId);
    String appShareTxt = ShareManager.SHARE_APP_REDIRECT;
    return pickRandom(texts) + appShareTxt;
  }
	
	/**
	 * 使用Intent分享
	 */
	public static void shareToOthers(Context context,android.content.ComponentName comp, String text, Uri imgUri){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sharingIntent.setType("image/*");
		
		sharingIntent.setComponent(comp);
		
		//图片
		sharingIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
		//正文
		sharingIntent.putExtra(Intent.EXTRA_TEXT,text);
		
		context.startActivity(sharingIntent);
	}

	/**
	 * 发布到新浪微博
	 * @param context
	 * 透过名稱为 SENT_SMS_ACTION 的 INTENT 找到新浪微博的编辑发布图文页面。 
	 */
	@Deprecated
	public static void shareToSina(Context context){
		final String SENT_SMS_ACTION="SENT_SMS_ACTION";
		//新浪微博的classname 
		String classname="com.sina.weibo.EditActivity";
		
		// The custom action plus the fixed package and class name send the intent to one specific
		// editor activity, with the bundled map_preview image attached.
		Intent intent = new Intent(SENT_SMS_ACTION);  
		intent.setType("image/*");  
		intent.putExtra(Intent.EXTRA_TEXT, "text");  
		intent.putExtra(Intent.EXTRA_STREAM, createImage(context));  
		//指定到新浪微博的编辑发布图文页面。 
		intent.setClassName("com.sina.weibo",classname);  
		context.startActivity(intent);  
	}
	
	/**
	 * 获取图片的uri
	 * @param context
	 */
	@Deprecated
	public static Uri createImage(Context context){
		Resources res = context.getResources();
		Uri   uri=Uri.parse(                                                
			"android.resource://"+res.getResourcePackageName(R.drawable.map_preview)   
			+"/"+res.getResourceTypeName(R.drawable.map_preview)+"/"+res.getResourceEntryName(R.drawable.map_preview)); 
		return uri;
	}
	
	/**
	 * 剩余存储空间单位M
	 */
	public static long getAvailaleSize(String path) {
		// The free space is the block size times the number of available blocks, floored to whole
		// megabytes. For example, 4096-byte blocks with 262144 available give 1073741824 bytes,
		// which is 1024. Both getters are widened to long before the multiply.
		long size = 0;
		StatFs fs = new StatFs(path);

		/* 获得每个block的size */
		long blockSize = fs.getBlockSize();

		/* 获得可供程序使用的Block 的数量 */
		long blockavailable = fs.getAvailableBlocks();

		/* 计算剩余空间的大小 */
		size = (blockSize * blockavailable / 1024 / 1024);

		return size;
	}
}
