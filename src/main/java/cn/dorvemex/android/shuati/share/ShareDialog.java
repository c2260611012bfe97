/*
 * Dialog fragment that shows share targets in a grid and routes a tapped entry to the host
 * activity. onCreate builds the adapter and a LoadAppTask from the activity's PackageManager,
 * onViewCreated binds the grid and starts that task, and onDismiss cancels it. A click needs a
 * host that implements Shareable, captured in onAttach. The chosen entry's package name picks
 * which Shareable method receives its ComponentName, and most branches also log an analytics
 * event. The static sets are public and filled once when the class loads.
 */
package cn.dorvemex.android.shuati.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.Application;
import cn.dorvemex.android.shuati.R;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareDialog extends DialogFragment implements AdapterView.OnItemClickListener {
	
	
	public static final String SHARE_TYPE = "type";
	public static final String SHARE_ID = "share";
	@Override
	public int getTheme() {
		// Style resource used by DialogFragment for the dialog window.
		return R.style.ShareDialog;
	}
	/**
	 * Stays null when the host activity does not implement Shareable; onItemClick checks this
	 * first.
	 */
	private Shareable shareTarget;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof Shareable){
			shareTarget = (Shareable) activity;
		}
	}

	// 国内常用应用包名.
	public static final List<String> sFriendPacketList = new ArrayList<String>();
	static {
		// 微信好友.
		sFriendPacketList.add("com.tencent.mm");
		// 新浪微博.
		sFriendPacketList.add("com.sina.weibo");
		// QQ.
		sFriendPacketList.add("com.tencent.mobileqq");
		// QQ空间.
		sFriendPacketList.add("com.qzone");
		// 短信.
		sFriendPacketList.add("com.android.mms");
		// Email.
		sFriendPacketList.add("com.android.email");
		// 腾讯微博.
		sFriendPacketList.add("com.tencent.WBlog");
		// 人人网.
		sFriendPacketList.add("com.renren.mobile.android");
		sFriendPacketList.add("com.alibaba.android.babylon");
	}
	

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated without a parent; the grid inside it is looked up later in onViewCreated.
		View v=inflater.inflate(R.layout.layout_compositiondialog, null);
		
		return v;
	}
	
	
	/**
	 * 黑名单.<br>
	 * qq发送文件Intent-ComponentName.
	 */
	public static final Set<String> sBlackActivitySet = new HashSet<String>();
	static {
		sBlackActivitySet.add("com.tencent.mobileqq.activity.qfileJumpActivity");
	}

	// 强制显示的APP列表.
	public static final List<String> sForceShowPacketList = new ArrayList<String>();
	static {
		sForceShowPacketList.add("com.qzone"); // QQ空间
		sForceShowPacketList.add("com.tencent.mm"); // 微信
		sForceShowPacketList.add("com.sina.weibo"); // 新浪微博
		sForceShowPacketList.add("com.android.email"); // Email
		sForceShowPacketList.add("com.tencent.mobileqq"); // QQ
		sForceShowPacketList.add("com.android.mms"); // 短信
	}
	private GridView appGridView;
	private AppGridAdapter appAdapter;
	private LoadAppTask loadAppTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity is available here because a fragment's onCreate runs after onAttach.
		PackageManager pm = getActivity().getPackageManager();
		appAdapter = new AppGridAdapter(pm);
		loadAppTask = new LoadAppTask(pm, appAdapter);

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		appGridView = (GridView) view.findViewById(R.id.app_list_view);
		appGridView.setAdapter(appAdapter);
		appGridView.setOnItemClickListener(this);
		// Loading starts only after the grid has its adapter, so the loaded entries have a place
		// to appear.
		loadAppTask.execute();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (!loadAppTask.isCancelled()) {
			// Cancels with interruption allowed, so a package query still running stops when the
			// dialog closes.
			loadAppTask.cancel(true);
		}
	}

	// =====================================================================================================================================
	// Item Click.
	// =====================================================================================================================================
	private Toast toast;
	private void showNotInstalledToast() {
		// One Toast is created lazily and reused, so repeated taps show the same message again
		// instead of queueing new ones.
		if (toast == null) {
			toast = Toast.makeText(getActivity(), "没有安装该应用", Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a Shareable host there is nowhere to send the share, so only a notice is shown.
		if(shareTarget==null){
			Toast.makeText(getActivity(), "当前界面暂时不支持分享", Toast.LENGTH_SHORT).show();
			return;
		}
		ResolveInfo item = appAdapter.getItem(position);
		// A null entry from the adapter is treated as an app that is not installed.
		if (item == null) {
			showNotInstalledToast();
			return;
		}

		// The target is the exact activity of the resolved entry, package plus class name.
		ComponentName componentName = new ComponentName(
				item.activityInfo.packageName, item.activityInfo.name);
		
		if (item.activityInfo.packageName.equals("com.tencent.mm")) {	
			// 4. 分享到微信.               若是item为朋友圈.
			if (item.activityInfo.name.contains("TimeLine")) {	
				shareTarget.shareToWeiXinCircle(componentName);
			} else {
				shareTarget.shareToWeiXin(componentName);
			}
			// Only this branch and the next one dismiss the dialog; the other branches leave it
			// open.
			dismiss();
		} else if (item.activityInfo.packageName.equals("com.sina.weibo")) {
			// 5. 分享到新浪微博.
			ComponentName com2 = new ComponentName(componentName.getPackageName(), "com.sina.weibo.EditActivity");
			shareTarget.shareToSina(com2);
			StatService.onEvent(Application.getContext(), "share", "新浪微博");
			dismiss();
		} else if (item.activityInfo.packageName.equals("com.qzone")){
			// 5.2 分享到QQ空间. 
			shareTarget.shareToQzone(componentName);
			StatService.onEvent(Application.getContext(), "share", "qq空间");
		} else if (item.activityInfo.packageName
				.equals("com.android.email")){	
			// 6. 邮箱.
			shareTarget.shareToEmail(componentName);
			StatService.onEvent(Application.getContext(), "share", "邮件");
		} else if (item.activityInfo.packageName
				.equals("com.android.mms")){	
			// 7. 短信.
			shareTarget.shareToSms(componentName);
			StatService.onEvent(Application.getContext(), "share", "短信");
		} else if(item.activityInfo.packageName.equals("com.tencent.mobileqq")) {
			// QQ.
			shareTarget.shareToQQ(componentName);
			StatService.onEvent(Application.getContext(), "share", "腾讯qq");
		}else {
			// 8. 其他.
			shareTarget.shareToOthers(componentName);
			StatService.onEvent(Application.getContext(), "share", "其他");
		}
	
	}
	
	
	
}
