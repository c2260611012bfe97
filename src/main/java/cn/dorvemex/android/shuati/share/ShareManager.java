/*
 * Static helpers for sharing. They hold the fixed share texts and pick one at random, and they
 * create the report and rank image tasks from the current screen size and density. The rest build
 * send Intents that carry text and an image Uri to an implicitly resolved activity, a chosen
 * component, or a fixed editor activity. getTempPngDir returns the same external-storage path that
 * ReportImageTask writes to.
 */
package cn.dorvemex.android.shuati.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import cn.dorvemex.android.shuati.Application;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.utils.ScreenInfo;

import java.util.Random;

public class ShareManager {

    public static final String UM_SERVICE_NAME = "um.service";
    /** 微信的标签**/
     public static final String APP_ID_WEIXIN = "YOUR_WEIXIN_APP_ID";
    /** 微信secret */
     public static final String APP_SECRET_WEIXIN = "YOUR_WEIXIN_APP_SECRET";

    //rank分享部分的内容
    public static final String Rank_Content0="数风流人物，还看今日题霸榜，咩哈哈哈哈~~";
    public static final String Rank_Content1="榜上有名，脚下有路，今日你上榜了嘛？";
    public static final String Rank_Content2="不管你信不信，反正我是上榜了！";
    public static final String Rank_Content3="待到榜上有名日，即是学霸炼成时。";
    public static final String Rank_Content4="昨日之日不可追,今日之日不可留，奋起答题，勇往直追！";
    public static final String Rank_Content5="悟已往之不谏，知来者之可追，亡羊补牢？";
    //report分享部分内容
    public static final String Report_Content0="逗比，快来与我大战三百回合，定要分个我胜你负！";
    public static final String Report_Content1="这是偶的答题报告，嘿嘿嘿~上图不说话！";
    public static final String Report_Content2="年轻人不要熬夜，刷题要趁早！";

    /**临时分享图片的路径*/
    public static String getTempPngDir() {
    	Log.d("ShareManager-->getTempPngDir", Environment.getExternalStorageDirectory().getPath() + "/tempShared.png");
        // The path is rebuilt on each call from the external storage root the system reports at
        // that moment.
        return Environment.getExternalStorageDirectory().getPath() + "/tempShared.png";
    }

    /**
     * 创建生成图片时的ProgressDialog.
     * @param activity
     * @return
     */
	public static Dialog createShareLoadingDialog(Context activity) {
		return Application.showLoadingDialog(activity,"正在创建分享内容");
	}

	/**
	 * 构造生成报告图片的AsyncTask.
	 * @param activity
	 * @param exercise
	 * @return
	 */
	public static ReportImageTask createReportImageTask(Activity activity, ExerciseBean exercise) {
		// 1. 获取屏幕宽高和密度.
		final int width;
		final int height;
		final float density;
		// Width, height and density all come from one ScreenInfo of the given activity. The width
		// becomes the image width in ReportImageTask, and the density drives its dp conversions.
		ScreenInfo info = new ScreenInfo(activity);
		width = info.getWidthPixels();
		height = info.getHeightPixels();
		density = info.getDensity(); // dp -> px
		return new ReportImageTask(activity,exercise,width,height,density);
	}
	
	/**
	 * 构造生成排行榜的AsyncTask.
	 * @param activity
	 * @param rank
	 * @return
	 */
	public static RankImageTask createRankImageTask(Activity activity, RankBean rank) {
		final int width;
		final int height;
		final float density;
		// Takes the same screen metrics as createReportImageTask and passes them to RankImageTask.
		ScreenInfo info = new ScreenInfo(activity);
		width=info.getWidthPixels();
		height=info.getHeightPixels();
		density = info.getDensity(); // dp to px
		return new RankImageTask(activity,rank,width,height,density);
	}
    
	/**
	 * 创建分享的文字.
	 * @param isPress true 与 false 分别使用不同的文案组.
	 * @return
	 */
	public static String getRankShareText(boolean isPress) {
		Random ran=new Random();
		// nextInt(3) returns 0, 1 or 2, so one case always returns. isPress chooses the first
		// group (texts 0 to 2) or the second (texts 3 to 5) at the same index; for example, 1 with
		// false gives Rank_Content4.
		int i=ran.nextInt(3);
		switch (i) {
		case 0:return isPress?Rank_Content0:Rank_Content3;
		case 1:return isPress?Rank_Content1:Rank_Content4;
		case 2:return isPress?Rank_Content2:Rank_Content5;
		}
		return "";
	}
	
	/**
	 * 生成Report分享的文字.
	 * @return
	 */
	public static String getReportShareText() {
		Random ran=new Random();
		// Each of the three report texts has the same chance of being chosen.
		int i=ran.nextInt(3);
		switch (i) {
		case 0:return Report_Content0;
		case 1:return Report_Content1;
		case 2:return Report_Content2;
		}
		return "";
	}
	
    /**短信分享*/
    public static void shareToSms(Context context,String content,Uri uri){
    	 Intent intent = new Intent(Intent.ACTION_SEND);
         // No component is set, so the system resolves the receiving activity. sms_body carries
         // the text and EXTRA_STREAM carries the PNG Uri.
         intent.putExtra("sms_body", content); 
         intent.putExtra(Intent.EXTRA_STREAM, uri);
         intent.setType("image/png");
         context.startActivity(intent);
    }
    
    /**分享到其他界面*/
    public static void shareToOthers(Context activity,ComponentName component,String content,Uri uri){
    	Intent intent=new Intent(Intent.ACTION_SEND);
    	// NEW_TASK allows the start from a non-Activity Context, and the explicit component sends
    	// the image and text straight to the chosen app.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.setType("image/*");
        intent.setComponent(component);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(intent);
    }
    
    /**分享到新浪微博*/
    public static void shareToSina(Context activity){
		 Intent intent = new Intent("SENT_SMS_ACTION");
        intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_TEXT, "text");
    	    intent.putExtra(Intent.EXTRA_STREAM, createImage(activity));
        // The explicit class name fixes the receiving activity, so the action string does not
        // decide where the Intent goes.
        intent.setClassName("com.sina.weibo", "com.sina.weibo.EditActivity");
        activity.startActivity(intent);
    }
    
    
    /**
     * 创建指向图标资源的Uri.
     * @param context
     * */
    @Deprecated
    public static Uri createImage(Context context){
    	Resources res=context.getResources();
    	String uri="android.resource://"+res.getResourcePackageName(R.drawable.icon_capacity_add)+"/"
    	+res.getResourceTypeName(R.drawable.icon_capacity_add)+"/"+res.getResourceEntryName(R.drawable.icon_capacity_add);
    	Uri urie=Uri.parse(uri);
    	Log.d("ShareManager--> createImage","uri = "+urie.toString());
        return urie;
    }
}
