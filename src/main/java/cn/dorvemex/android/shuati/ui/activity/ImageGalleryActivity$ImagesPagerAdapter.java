/*
 * Feeds a ViewPager one OneImageFragment per URL. Each page is built with the shared type and an
 * ImageDeleteCallback bound to this adapter and the page index. Every created page also gets an
 * ImagePagerDataObserver registered on this adapter. The observers map, keyed by fragment, lets
 * destroyItem unregister that observer. The urls list is the reference the caller passed in, and
 * the changed flag is written through setChanged and read back through isChanged.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ImageDeleteCallback;
import unnamed.ImagePagerDataObserver;

public class ImageGalleryActivity$ImagesPagerAdapter extends FragmentStatePagerAdapter {
    public final ImageGalleryActivity activity;
    private ArrayList<String> urls;
    private int type;
    private boolean changed;
    /**
     * Maps each live page fragment to the observer registered for it; an entry exists only between
     * getItem and destroyItem for that fragment.
     */
    private final HashMap<Object, DataSetObserver> observers = new HashMap<>();

    // Accessors used by the page callbacks
    public static ArrayList<String> urlsOf(ImageGalleryActivity$ImagesPagerAdapter adapter) {
        return adapter.urls;
    }

    /**
     * Returns the value it just stored, so a caller can set the flag inside an expression.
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
        if (urls != null && i < urls.size()) {
            fragment = OneImageFragment.newInstance(urls.get(i), type);
            fragment.setCallback(new ImageDeleteCallback(this, i));
            // Each created page adds an observer, removed again when the page is destroyed.
            DataSetObserver observer = new ImagePagerDataObserver(this, i, fragment);
            observers.put(fragment, observer);
            registerDataSetObserver(observer);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        DataSetObserver observer = observers.remove(object);
        // Pages restored from saved state were not made by getItem and have no observer.
        if (observer != null) {
            unregisterDataSetObserver(observer);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so after notifyDataSetChanged the pager destroys and
        // rebuilds all pages. Each new page then gets a callback and observer with its current
        // index rather than the old one.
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
