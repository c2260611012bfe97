/*
 * Callbacks a share image task uses to report a saved image, a failure or a cancel.
 */
package cn.dorvemex.android.shuati.share;

import android.net.Uri;

public interface CreateImageTask$TaskListener {
    public void onFailed(String message);
    public void onImageCreated(Uri path);
    public void onCancel();
}
