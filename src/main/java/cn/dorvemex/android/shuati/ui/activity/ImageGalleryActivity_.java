/*
 * Extends ImageGalleryActivity with the wiring its annotations call for. It reads the intent
 * extras into fields, restores the saved page index, inflates the layout, binds the pager view and
 * then calls afterViews. onCreate installs this activity's notifier so that the registration made
 * in init_ reaches it. Every setContentView overload fires that notifier, which calls back
 * onViewChanged. The static intent methods return the builder that writes the same extra keys
 * loadExtras reads.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageGalleryActivity_ extends ImageGalleryActivity
        implements HasViews, OnViewChangedListener {

    public static final String M_CURRENT_POSITION_EXTRA = "current_position";
    public static final String M_IMAGES_URLS_EXTRA = "images";
    public static final String M_TYPE_EXTRA = "type";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The notifier is swapped in only around init_ and super.onCreate, so listeners registered
        // there attach to this activity; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(notifier);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate so the theme set there is in force when the layout inflates;
        // inflating fires onViewChanged, which then runs afterViews.
        setContentView(R.layout.activity_image_gallery);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
        // Runs after loadExtras so that a saved index overrides the "current_position" extra when
        // the activity is recreated.
        restoreInstanceState(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static ImageGalleryActivity_$IntentBuilder_ intent(Context context) {
        return new ImageGalleryActivity_$IntentBuilder_(context);
    }

    public static ImageGalleryActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ImageGalleryActivity_$IntentBuilder_(fragment);
    }

    public static ImageGalleryActivity_$IntentBuilder_ intent(
            android.support.v4.app.Fragment supportFragment) {
        return new ImageGalleryActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 does this turn a first back-key press (repeat count 0) into
        // onBackPressed; on later levels the platform does this itself.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the pager before afterViews runs, because afterViews sets its adapter.
        mPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        afterViews();
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(M_IMAGES_URLS_EXTRA)) {
                mImagesUrls = ((java.util.ArrayList<String> ) bundle
                        .getStringArrayList(M_IMAGES_URLS_EXTRA));
            }
            if (bundle.containsKey(M_TYPE_EXTRA)) {
                mType = ((int) bundle.getInt(M_TYPE_EXTRA));
            }
            if (bundle.containsKey(M_CURRENT_POSITION_EXTRA)) {
                mCurrentPosition = ((int) bundle.getInt(M_CURRENT_POSITION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow a replacement intent; the existing adapter is
        // not rebuilt.
        loadExtras();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under "mCurrentPosition", a key separate from the "current_position" extra;
        // restoreInstanceState reads it back.
        bundle.putInt("mCurrentPosition", mCurrentPosition);
    }

    private void restoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            mCurrentPosition = bundle.getInt("mCurrentPosition");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
