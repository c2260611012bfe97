/*
 * When a thumbnail is clicked, opens the gallery activity for the note's images. It passes the
 * fragment's image id list, type 2 and the clicked index, and starts the activity for a result
 * with request code 113. The opening transition is then replaced with a fade-in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity_;
import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment;

public class ImageClickListener implements View.OnClickListener {

    final EditNoteFragment fragment;
    final int position;

    public ImageClickListener(EditNoteFragment fragment, int i) {
        this.fragment = fragment;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ImageGalleryActivity_.class);
        intent.putExtra("images", EditNoteFragment.getImageIds(fragment));
        intent.putExtra("type", 2);
        intent.putExtra("current_position", position);
        fragment.startActivityForResult(intent, 113);
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, 0);
    }
}
