/*
 * When the paper list's dialog is cancelled, asks RequestManager to cancel the requests registered
 * for this activity and marks the activity's load as failed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.BaseAsyncActivity;
import cn.dorvemex.android.shuati.ui.activity.JuniorPaperListActivity2;

public class JuniorPaperListCancelListener implements OnCancelListener {
	final JuniorPaperListActivity2 activity;
	
	public JuniorPaperListCancelListener(final JuniorPaperListActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		RequestManager.getInstance(activity).cancelAll(activity);
		// Setting STATE_FAILED after cancelling moves the screen out of its loading state, since
		// the cancelled requests will deliver no reply.
		activity.notifyState(BaseAsyncActivity.STATE_FAILED);
	}
}
