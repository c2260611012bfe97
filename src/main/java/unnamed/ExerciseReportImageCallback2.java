/*
 * Receives the share-image task outcome for ExerciseReportActivity2, matching the callback for the
 * older report screen. The loading dialog is dismissed in all three cases. A failure prints the
 * error and calls showShareFailure, a created image is shared with the captured ShareInfo, and a
 * cancel only closes the dialog.
 */
package unnamed;

import android.net.Uri;

import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.ImageTaskCallBack;
import cn.dorvemex.android.shuati.share.tools.BaseImgSharer;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;

public class ExerciseReportImageCallback2 implements ImageTaskCallBack {

	final ExerciseReportActivity2 activity;

	/**
	 * Set once in the constructor and used only on success, so each image task needs its own
	 * callback instance carrying its ShareInfo.
	 */
	private ShareInfo shareInfo;

	public ExerciseReportImageCallback2(
			ExerciseReportActivity2 activity,
			ShareInfo shareInfo) {
		this.activity = activity;
		this.shareInfo = shareInfo;
	}

	@Override
	public void onFailed(Exception e) {
		e.printStackTrace();
		ExerciseReportActivity2.getLoadingDialog(activity).dismiss();
		ExerciseReportActivity2.showShareFailure(activity);
	}

	@Override
	public void onImagedCreated(Uri outputFilePath) {
		ExerciseReportActivity2.getLoadingDialog(activity).dismiss();
		BaseImgSharer sharer = new BaseImgSharer(activity, outputFilePath);
		sharer.share(shareInfo);
	}

	@Override
	public void onCancel() {
		ExerciseReportActivity2.getLoadingDialog(activity).dismiss();
	}

}
