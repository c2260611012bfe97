package cn.dorvemex.android.shuati.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment;

import java.util.ArrayList;

import unnamed.ImageDeleteCallback;
import unnamed.ImagePagerDataObserver;

/**
 * Pages the URL list, one OneImageFragment per entry; delete callbacks edit this list in place.
 */
public class ImageGalleryActivity$ImagesPagerAdapter extends FragmentStatePagerAdapter {
    public final ImageGalleryActivity activity;
    private ArrayList<String> urls;
    private int type;
    private boolean changed;

    // Accessors used by the page callbacks
    public static ArrayList<String> urlsOf(ImageGalleryActivity$ImagesPagerAdapter adapter) {
        return adapter.urls;
    }

    /**
     * Returns the value it set so callers can use it inline.
     */
    public static boolean setChanged(ImageGalleryActivity$ImagesPagerAdapter adapter, boolean changed) {
        adapter.changed = changed;
        return changed;
    }

    public ImageGalleryActivity$ImagesPagerAdapter(ImageGalleryActivity activity, FragmentManager fragmentManager, ArrayList<String> urls, int type) {
        super(fragmentManager);
        this.activity = activity;
        this.urls = urls;
        this.type = type;
    }

    @Override
    public Fragment getItem(int i) {
        OneImageFragment fragment = null;
        // A null list or stale index yields a null fragment instead of throwing.
        if (urls != null && i < urls.size()) {
            fragment = OneImageFragment.newInstance(urls.get(i), type);
            fragment.setCallback(new ImageDeleteCallback(this, i));
            // Each created page adds an observer that is never removed, so observers pile up as
            // pages are created again.
            registerDataSetObserver(new ImagePagerDataObserver(this, i, fragment));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt after notifyDataSetChanged, so indices stay right after
        // a deletion shifts the list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public boolean isChanged() {
        return changed;
    }
}
