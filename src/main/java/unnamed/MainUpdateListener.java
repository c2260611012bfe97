/*
 * Reacts to the result of a Umeng update check for MainActivity.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.activity.MainActivity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

public class MainUpdateListener implements UmengUpdateListener {
	final MainActivity activity;
	
	public MainUpdateListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(final int updateStatus, final UpdateResponse updateInfo) {
		switch (updateStatus) {
		// Only UpdateStatus.Yes passes the UpdateResponse on; No, NoneWifi and Timeout all fall
		// back to the comment dialog check, and any other status does nothing.
		case UpdateStatus.Yes: // has update
			MainActivity.handleUpdateResponse(activity, updateInfo);
			break;
		case UpdateStatus.No: // has no update
			MainActivity.showCommentDialogIfNeeded(activity);
			break;
		case UpdateStatus.NoneWifi: // none wifi
			MainActivity.showCommentDialogIfNeeded(activity);
			break;
		case UpdateStatus.Timeout: // time out
			MainActivity.showCommentDialogIfNeeded(activity);
			break;
		}
	}
}
