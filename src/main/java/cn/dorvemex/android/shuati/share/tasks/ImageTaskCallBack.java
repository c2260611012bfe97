/*
 * Receives a task's image Uri, its failure, or its cancellation.
 */
package cn.dorvemex.android.shuati.share.tasks;

import android.net.Uri;

public interface ImageTaskCallBack {
	void onImagedCreated(Uri imgUri);

	void onFailed(Exception e);

	void onCancel();

}
