/*
 * Receives the outcome of creating a shareable rank image and updates a RankTabShareFragment.
 * Every outcome hides the loading dialog. On success, it also marks the image ready, stores its
 * Uri and starts the thumbnail task. On failure, it shows a toast. On cancel, it marks the image
 * not ready.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import cn.dorvemex.android.shuati.share.tasks.ImageTaskCallBack;
import cn.dorvemex.android.shuati.ui.fragment.RankTabShareFragment;

public final class ShareImageCallback implements ImageTaskCallBack {
    final RankTabShareFragment fragment;

    private ShareImageCallback(RankTabShareFragment outer) {
        this.fragment = outer;
    }

    public ShareImageCallback(RankTabShareFragment outer, Object tag) {
        this(outer);
    }

    @Override
    public void onFailed(Exception e) {
        RankTabShareFragment.hideLoadingDialog(fragment);
        Toast.makeText(fragment.getActivity(),
                "抱歉，创建图片失败了>_<", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onImagedCreated(Uri imageFilePath) {
        RankTabShareFragment.hideLoadingDialog(this.fragment);
        // The ready flag and Uri are set before the thumbnail task is started.
        RankTabShareFragment.setImageReady(this.fragment, true);
        RankTabShareFragment.setShareUri(this.fragment, imageFilePath);
        RankTabShareFragment.runThumbTask(this.fragment);
    }

    @Override
    public void onCancel() {
        RankTabShareFragment.hideLoadingDialog(this.fragment);
        RankTabShareFragment.setImageReady(this.fragment, false);
    }
}
