/*
 * Checks for new messages through a CommandClient that by default accepts at most one start every
 * ten minutes. The CheckNewMsgCommand, the RemoteNewMsgCountListener and the NewMsgStatusHandler
 * task are all built with this checker. The static accessors give them its callback and let them
 * start the database task or the remote count request. Counts and failures reach the caller only
 * through CallBack. cancelAll stops both the database task and any request tagged with requestTag.
 */
package cn.dorvemex.android.shuati.feedback.aynctask;

import android.content.Context;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.NewMsgCountBean;
import cn.dorvemex.android.shuati.feedback.command.CommandClient;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterNetwork;

import org.jetbrains.annotations.NotNull;

import unnamed.CheckNewMsgCommand;
import unnamed.NewMsgStatusHandler;
import unnamed.NewMsgStatusTask;
import unnamed.RemoteNewMsgCountListener;

public class NewMsgChecker {

	private Context context;
	private CallBack callBack;
	private CommandClient commandClient;
	private NewMsgStatusTask dbTask;
	private MsgCenterNetwork msgCenterNetwork;
	/**
	 * Static, so every checker tags its requests with the same object.
	 */
	private static final Object requestTag = new Object();

	public interface CallBack {
		void checkLocalNewMsgComplete(int count);

		void checkRemoteNewMsgComplete(int count);

		void checkNewMsgFailed(String reason);
	}

	// Accessors used by the helper task, listener and command classes
	public static CallBack getCallBack(NewMsgChecker checker) {
		return checker.callBack;
	}

	public static void delegateRemoteCount(NewMsgChecker checker, int userId, int newMsgId) {
		checker.requestRemoteNewMsgCount(userId, newMsgId);
	}

	public static void startLocalCheck(NewMsgChecker checker) {
		checker.startDbTask();
	}

	public NewMsgChecker(@NotNull Context context, @NotNull CallBack callBack) {
		this.context = context;
		this.callBack = callBack;
		// The command receives this checker and a null second argument. The client starts out
		// filterable, so calls to start are throttled.
		commandClient = new CommandClient(new CheckNewMsgCommand(this, null));
	}

	public void cancelAll() {
		cancelDbTask();
		cancelRemoteReq();
	}

	/**
	 * Returns nothing: a start within ten minutes of the last accepted one is dropped silently by
	 * CommandClient.
	 */
	public void start() {
		commandClient.start();
	}

	private void requestRemoteNewMsgCount(int userId, int newMsgId) {

		// The network object is created on first use. On later calls, requests still carrying
		// requestTag are cancelled first, so only the newest count request is left pending.
		if (msgCenterNetwork == null) {
			msgCenterNetwork = new MsgCenterNetwork(requestTag);
		} else {
			RequestManager.getInstance(context).cancelAll(requestTag);
		}
		msgCenterNetwork.getSystemNewMsgCount(createRemoteListener(), userId,
				newMsgId);
	}

	private NewMsgStatusTask createDbTask(Context context) {
		return new NewMsgStatusHandler(this, context);
	}

	/**
	 * Any running database task is cancelled before the field is replaced, so this checker keeps
	 * at most one task going.
	 */
	private void startDbTask() {
		if (dbTask != null && !dbTask.isCancelled()) {
			dbTask.cancel(true);
		}
		dbTask = createDbTask(context);
		dbTask.execute();
	}

	public void cancelDbTask() {
		if (dbTask != null && !dbTask.isCancelled()) {
			dbTask.cancel(true);
		}
	}

	public void cancelRemoteReq() {
		RequestManager.getInstance(ChampionApplication.getContext()).cancelAll(
				requestTag);
	}

	private BasicResponseListener<NewMsgCountBean> createRemoteListener() {
		return new RemoteNewMsgCountListener(this, context);
	}

}
