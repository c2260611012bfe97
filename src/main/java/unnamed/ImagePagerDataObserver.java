/*
 * Keeps one OneImageFragment showing the URL at its fixed position in the gallery adapter's list,
 * reloading it each time the adapter reports a data change.
 */
package unnamed;

import android.database.DataSetObserver;

import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity$ImagesPagerAdapter;
import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment;

public class ImagePagerDataObserver extends DataSetObserver {
	
	final ImageGalleryActivity$ImagesPagerAdapter adapter;
	final int position;
	final OneImageFragment fragment;
	
	public ImagePagerDataObserver(final ImageGalleryActivity$ImagesPagerAdapter adapter, final int position, final OneImageFragment fragment){
		this.adapter = adapter;
		this.position = position;
		this.fragment = fragment;
	}
	
    @Override
    public void onChanged() {
        super.onChanged();
        // Guards against a null list and against a position that has fallen off the end after
        // deletions, e.g. position 2 with only 2 URLs left skips the update.
        if(ImageGalleryActivity$ImagesPagerAdapter.urlsOf(adapter) != null && position < ImageGalleryActivity$ImagesPagerAdapter.urlsOf(adapter).size())
        	fragment.update(ImageGalleryActivity$ImagesPagerAdapter.urlsOf(adapter).get(position));
    }
}
