/*
 * Receives the outcome of the task that builds a share image for the rank activity. Each of the
 * three outcomes first hides the loading dialog and then sets the activity's ready flag: true on
 * success, false on failure or cancel. Only failure shows a toast; cancel is silent.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import cn.dorvemex.android.shuati.share.tasks.ImageTaskCallBack;
import cn.dorvemex.android.shuati.ui.activity.RankShareableImplActivity;

public class RankShareImageCallback implements ImageTaskCallBack {
    final RankShareableImplActivity activity;

    public RankShareImageCallback(RankShareableImplActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        RankShareableImplActivity.hideLoadingDialog(activity);
        RankShareableImplActivity.setReady(activity, false);
        Toast.makeText(activity, "抱歉，内容生成失败了>_<", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onImagedCreated(Uri uri) {
        RankShareableImplActivity.hideLoadingDialog(activity);
        RankShareableImplActivity.setReady(activity, true);
        // On success, the image URI is saved on the activity before startPngTask is called, in
        // that order.
        RankShareableImplActivity.setImageUri(activity, uri);
        RankShareableImplActivity.startPngTask(activity);
    }

    @Override
    public void onCancel() {
        RankShareableImplActivity.hideLoadingDialog(activity);
        RankShareableImplActivity.setReady(activity, false);
    }
}
