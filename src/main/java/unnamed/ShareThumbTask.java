/*
 * Thumbnail task for the share screen: ImgThumbTask is built from the icon size and image path,
 * and onPostExecute puts a non-null result into the fragment's preview image, leaving the preview
 * unchanged on null.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.dorvemex.android.shuati.share.tasks.ImgThumbTask;
import cn.dorvemex.android.shuati.ui.fragment.RankTabShareFragment;

public final class ShareThumbTask extends ImgThumbTask {
    final RankTabShareFragment fragment;

    @Override
    protected void onPostExecute(Bitmap thumb) {
        showThumbnail(thumb);
    }

    public ShareThumbTask(RankTabShareFragment fragment, float iconSize, String path) {
        super(iconSize, path);
        this.fragment = fragment;
    }

    protected void showThumbnail(Bitmap thumb) {
        if (thumb != null) {
            RankTabShareFragment.getPreviewImage(fragment).setImageBitmap(thumb);
        }
    }
}
