/*
 * Runs one MsgReadUpdateTask at a time to update a message's read state. It hands the caller's
 * CallBack and item tag to the task. start cancels any task still running before it launches a new
 * one, so only the latest request stays active.
 */
package cn.dorvemex.android.shuati.feedback.aynctask;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import unnamed.MsgReadUpdateTask;

public class MsgStateUpdater {

	public interface CallBack {
		void onUpdateSuccess();

		void onUpdateFailed(String reason);
	}

	private Context context;
	private MsgReadUpdateTask task;
	private CallBack callBack;

	public MsgStateUpdater(@NotNull Context context, @NotNull CallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	/**
	 * A task that was never started or is already cancelled is skipped. Otherwise it is cancelled
	 * with interruption allowed.
	 */
	public void cancelAll() {
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
	}

	public void start(int msgId, int itemTag) {
		cancelAll();
		task = new MsgReadUpdateTask(context, callBack, itemTag);
		task.execute(msgId);
	}
}
