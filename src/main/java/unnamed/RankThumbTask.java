/*
 * Image-thumbnail task, built with an icon size and URL, that shows the finished bitmap in the
 * activity's ivThumb view.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.dorvemex.android.shuati.share.tasks.ImgThumbTask;
import cn.dorvemex.android.shuati.ui.activity.RankShareableImplActivity;

public class RankThumbTask extends ImgThumbTask {

    final RankShareableImplActivity activity;

    @Override
    protected void onPostExecute(Bitmap thumb) {
        showThumb(thumb);
    }

    public RankThumbTask(RankShareableImplActivity activity, float iconSize, String url) {
        super(iconSize, url);
        this.activity = activity;
    }

    protected void showThumb(Bitmap bt) {
        // A null bitmap leaves ivThumb showing whatever it showed before.
        if (null != bt) {
            activity.ivThumb.setImageBitmap(bt);
        }
    }
}
