package unnamed;

import android.database.DataSetObserver;

import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity.ImagesPagerAdapter;
import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment;

/**
 * Keeps one page's fragment in step with the adapter's image list after a data change.
 */
public class ImagePagerDataObserver extends DataSetObserver {
	
	final ImagesPagerAdapter adapter;
	final int position;
	final OneImageFragment fragment;
	
	public ImagePagerDataObserver(final ImagesPagerAdapter adapter, final int position, final OneImageFragment fragment){
		this.adapter = adapter;
		this.position = position;
		this.fragment = fragment;
	}
	
    @Override
    public void onChanged() {
        super.onChanged();
        // The bounds check skips pages whose index fell off the end after a deletion; for example
        // position 2 with only 2 images left is skipped.
        if(ImagesPagerAdapter.getUrlsFrom(adapter) != null && position < ImagesPagerAdapter.getUrlsFrom(adapter).size())
        	fragment.update(ImagesPagerAdapter.getUrlsFrom(adapter).get(position));
    }
}
