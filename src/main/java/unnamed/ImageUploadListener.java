/*
 * Handles the reply to one note image upload for a single thumbnail. Both a request error and a
 * reply with no ids decrement the image count, show a failure toast, remove the thumbnail and show
 * the add button again if it was gone. A reply with at least one id records the first id and
 * updates the counter, then calls the fragment's callback with true. Each path makes the thumbnail
 * clickable again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ImageBean;
import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment;
import cn.dorvemex.android.shuati.ui.views.ItemNoteThumbnail;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class ImageUploadListener extends BasicResponseListener<String[]> {

    final ItemNoteThumbnail thumbnail;
    final EditNoteFragment fragment;

    public ImageUploadListener(EditNoteFragment fragment, Context context, ItemNoteThumbnail itemnotethumbnail) {
        super(context);
        this.fragment = fragment;
        thumbnail = itemnotethumbnail;
    }

    @Override
    protected void onSuccess(String[] obj) {
        handleUploadResult(obj);
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        EditNoteFragment.decrementImageCount(fragment);
        thumbnail.setClickable(true);
        thumbnail.uploadFailed();
        Toast.makeText(fragment.getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
        fragment.mImageContainer.removeView(thumbnail);
        // 8 is View.GONE, so the add button is shown again only if it had been removed from
        // layout.
        if (fragment.mAddImageBtn.getVisibility() == 8)
            fragment.mAddImageBtn.setVisibility(View.VISIBLE);
    }

    protected void handleUploadResult(String[] imageIds) {
        thumbnail.setClickable(true);
        if (imageIds != null && imageIds.length > 0) {
            if (fragment.mImageNumText.getVisibility() != 0)
                fragment.mImageNumText.setVisibility(View.VISIBLE);
            // The counter shows the current count over a fixed 4, such as "3/4" with three images;
            // the count itself is not changed on success.
            fragment.mImageNumText.setText((new StringBuilder(String.valueOf(EditNoteFragment.getImageCount(fragment)))).append("/4").toString());
            thumbnail.uploadSucceeded();
            ImageBean imagebean = new ImageBean();
            // Only the first returned id is kept; any further ids are ignored.
            imagebean.setImageId(imageIds[0]);
            // The image bean list is created on first use when it is null; the id list is used
            // without a check and must already exist.
            if (EditNoteFragment.getImages(fragment) == null)
                EditNoteFragment.setImages(fragment, new ArrayList());
            EditNoteFragment.getImages(fragment).add(imagebean);
            EditNoteFragment.getImageIds(fragment).add(imageIds[0]);
            EditNoteFragment.getCallback(fragment).onAction(true);
            return;
        } else {
            EditNoteFragment.decrementImageCount(fragment);
            thumbnail.uploadFailed();
            Toast.makeText(fragment.getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
            fragment.mImageContainer.removeView(thumbnail);
            if (fragment.mAddImageBtn.getVisibility() == 8)
                fragment.mAddImageBtn.setVisibility(View.VISIBLE);
            return;
        }
    }
}
