/*
 * Loads system messages of a requested type from the network through a SystemMsgLoadListener built
 * with this loader. The static accessors let that listener read the callback, the context and the
 * requested type. They also let a SystemMsgSaveTask be stored here through setTask, so that
 * cancelAll can reach it. start cancels the pending tagged request and any running save task
 * before it asks again, so a new load replaces an old one. Results arrive on CallBack as MsgBean
 * arrays or a failure message.
 */
package cn.dorvemex.android.shuati.feedback.aynctask;

import android.content.Context;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.SystemMsgBean;
import cn.dorvemex.android.shuati.feedback.database.MsgBean;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterNetwork;

import org.jetbrains.annotations.NotNull;

import unnamed.SystemMsgLoadListener;
import unnamed.SystemMsgSaveTask;

public class NewMsgLoader {

	private SystemMsgSaveTask task;
	private Context context;
	private CallBack callBack;
	/**
	 * Set by each request and read back through getRequestType.
	 */
	private int requestType;
	/**
	 * requestTag is static, so it is already initialised when this instance field is built, even
	 * though it is declared below.
	 */
	private MsgCenterNetwork msgCenterNetwork = new MsgCenterNetwork(
			requestTag);
	private static final Object requestTag = new Object();

	public interface CallBack {

		void onNewMsgLoadingSuccess(MsgBean[] msgList);

		void onNewMsgLoadingFailed(String message);
	}

	// Accessors used by the helper listener class
	public static SystemMsgSaveTask setTask(NewMsgLoader loader, SystemMsgSaveTask task) {
		loader.task = task;
		return task;
	}

	public static CallBack getCallBack(NewMsgLoader loader) {
		return loader.callBack;
	}

	public static SystemMsgSaveTask getTask(NewMsgLoader loader) {
		return loader.task;
	}

	public static Context getContext(NewMsgLoader loader) {
		return loader.context;
	}

	public static int getRequestType(NewMsgLoader loader) {
		return loader.requestType;
	}

	public NewMsgLoader(@NotNull Context context, @NotNull CallBack callBack) {
		this.callBack = callBack;
		this.context = context;
	}

	/**
	 * Covers both stages: a network request still pending under the shared tag, and a save task
	 * set through setTask that is not yet cancelled.
	 */
	public void cancelAll() {
		RequestManager.getInstance(ChampionApplication.getContext()).cancelAll(
				requestTag);
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
	}

	public void start(int requestMsgType) {
		cancelAll();
		requestMsgList(requestMsgType);
	}

	private void requestMsgList(int requestMsgType) {
		// Recorded before the request is sent, so the value is already in place by the time the
		// listener reads it.
		requestType = requestMsgType;
		msgCenterNetwork.getSystemMsgList(createListener(), requestMsgType);
	}

	private BasicResponseListener<SystemMsgBean[]> createListener() {
		return new SystemMsgLoadListener(this, context);
	}

}
