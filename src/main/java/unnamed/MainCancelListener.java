/*
 * When a MainActivity dialog is cancelled, tells the activity's data manager to cancel all of its
 * tasks.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import cn.dorvemex.android.shuati.ui.activity.MainActivity;

public final class MainCancelListener implements OnCancelListener {
	final MainActivity activity;

	private MainCancelListener(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The MainUpdateListener argument is not stored; only the activity is kept.
	 */
	public MainCancelListener(final MainActivity activity, final MainUpdateListener ignored) {
		this(activity);
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		MainActivity.getDataManager(activity).cancelAllTask();
	}
}
