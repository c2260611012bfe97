/*
 * Two children are stacked in the frame: an image that fills it, cropped to the centre, and a
 * centred progress bar that starts hidden. The three upload methods switch the bar and the image's
 * alpha. A failed upload stays dimmed but loses the bar, so only a successful upload restores full
 * opacity.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * 笔记图片缩略图: the image, dimmed with a progress ring while it uploads or when the upload
 * failed.
 */
public class ItemNoteThumbnail extends FrameLayout {

    private ImageView thumbnailView;
    private ProgressBar progressBar;

    public ItemNoteThumbnail(Context context) {
        super(context);
        thumbnailView = new ImageView(context);
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnailView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getThumbnailView() {
        return thumbnailView;
    }

    public void setThumbnail(Bitmap bitmap) {
        thumbnailView.setImageBitmap(bitmap);
    }

    public void setThumbnail(int resId) {
        thumbnailView.setImageResource(resId);
    }

    public void startUploading() {
        progressBar.setVisibility(View.VISIBLE);
        // Half alpha dims the image while the bar is shown.
        thumbnailView.setAlpha(0.5f);
    }

    public void uploadSucceeded() {
        progressBar.setVisibility(View.GONE);
        thumbnailView.setAlpha(1f);
    }

    public void uploadFailed() {
        progressBar.setVisibility(View.GONE);
        thumbnailView.setAlpha(0.5f);
    }
}
