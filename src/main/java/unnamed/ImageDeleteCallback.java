/*
 * Removes one image URL from the gallery pager adapter's list when the delete callback fires, then
 * refreshes the pager, or closes the gallery once no image is left.
 */
package unnamed;

import android.widget.Toast;

import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity$Callback;
import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity$ImagesPagerAdapter;

public class ImageDeleteCallback implements ImageGalleryActivity$Callback {
	final ImageGalleryActivity$ImagesPagerAdapter adapter;
	final int position;
	
	public ImageDeleteCallback (final ImageGalleryActivity$ImagesPagerAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void delete() {
		ImageGalleryActivity$ImagesPagerAdapter.setChanged(adapter, true);
		// position is fixed at construction, so it must still index the intended URL when delete
		// runs; remove(int) throws if it is past the end of the list.
		ImageGalleryActivity$ImagesPagerAdapter.urlsOf(adapter).remove(position);
		// An empty list leaves nothing to show, so a short toast says so and the gallery activity
		// is finished after the final refresh.
		if(ImageGalleryActivity$ImagesPagerAdapter.urlsOf(adapter).size() == 0) {
			Toast.makeText(adapter.activity,"没有图片~", Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			adapter.activity.finish();
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
