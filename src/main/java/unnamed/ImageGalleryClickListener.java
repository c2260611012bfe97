/*
 * Opens the image gallery for a note's images at the tapped position, sending the image ids, a
 * type value and the start position as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity_;
import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment;

public class ImageGalleryClickListener implements View.OnClickListener {
    final EditNoteFragment fragment;
    final int position;
    public ImageGalleryClickListener(EditNoteFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ImageGalleryActivity_.class);
        intent.putExtra("images", EditNoteFragment.getImageIds(fragment));
        intent.putExtra("type", 2);
        intent.putExtra("current_position", position);
        // Started from the fragment, not its activity, so the fragment's onActivityResult gets the
        // result for request code 113.
        fragment.startActivityForResult(intent, 113);
    }
}
