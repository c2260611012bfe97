/*
 * Prepares RangeInitActivity before its onCreate. init_ registers this activity on its own
 * OnViewChangedNotifier and copies the "provinceId" and "ranges" extras into the parent's fields.
 * After the parent onCreate, the old notifier comes back and setting the layout runs
 * onViewChanged, ending in afterViews. setIntent injects the extras again from a replacing intent.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RangeInitActivity_ extends RangeInitActivity
    implements HasViews, OnViewChangedListener
{

    public final static String PROVINCE_ID_EXTRA = "provinceId";
    public final static String RANGES_EXTRA = "ranges";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because RangeInitActivity.onCreate reads provinceId and
        // ranges to build the fragment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_activity_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setFullScreen and getSelectorBar from the base class run first, then afterViews adds the
        // title and the done button.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @SuppressWarnings("unchecked")
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PROVINCE_ID_EXTRA)) {
                // Read only when the key exists; otherwise provinceId keeps its current value, 0
                // on a fresh instance.
                provinceId = extras_.getInt(PROVINCE_ID_EXTRA);
            }
            if (extras_.containsKey(RANGES_EXTRA)) {
                // The cast is unchecked because of generics. A value that is not an ArrayList
                // throws ClassCastException here, while wrong element types surface only where the
                // elements are used.
                ranges = ((ArrayList<RangeListBean$RangeBean>) extras_.getSerializable(RANGES_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing intent re-reads both extras; a key it lacks leaves the earlier value in
        // place.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
