/*
 * Receives the outcome of the share-image task started from ExerciseReportActivity. Every outcome
 * first dismisses the activity's loading dialog. Failure also prints the stack trace and shows the
 * share error; success hands the new image Uri and the stored ShareInfo to a BaseImgSharer; cancel
 * does nothing more.
 */
package unnamed;

import android.net.Uri;

import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.ImageTaskCallBack;
import cn.dorvemex.android.shuati.share.tools.BaseImgSharer;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity;

public class ExerciseReportImageCallback implements ImageTaskCallBack {

	final ExerciseReportActivity activity;

	/**
	 * Set at construction and read only when the image has been created, where it is passed to
	 * BaseImgSharer.share.
	 */
	private ShareInfo shareInfo;

	public ExerciseReportImageCallback(
			ExerciseReportActivity activity,
			ShareInfo shareInfo) {
		this.activity = activity;
		this.shareInfo = shareInfo;
	}

	@Override
	public void onFailed(Exception e) {
		e.printStackTrace();
		ExerciseReportActivity.getLoadingDialog(activity).dismiss();
		ExerciseReportActivity.showShareError(activity);
	}

	@Override
	public void onImagedCreated(Uri outputFilePath) {
		ExerciseReportActivity.getLoadingDialog(activity).dismiss();
		BaseImgSharer sharer = new BaseImgSharer(activity, outputFilePath);
		sharer.share(shareInfo);
	}

	@Override
	public void onCancel() {
		ExerciseReportActivity.getLoadingDialog(activity).dismiss();
	}

}
