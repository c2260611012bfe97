/*
 * Prepares RangeActivity before its own onCreate runs. init_ creates the UserInfoPref_ preference,
 * registers this activity for view changes and copies the "rangeListBean" extra into
 * mRangeListBean. After the parent onCreate, the previous notifier is put back and the layout is
 * set, which triggers onViewChanged and so afterViews. setIntent injects the extras again, so a
 * replacing intent can replace the bean.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RangeActivity_ extends RangeActivity
    implements HasViews, OnViewChangedListener
{

    public final static String M_RANGE_LIST_BEAN_EXTRA = "rangeListBean";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ has to run before super.onCreate: RangeActivity.onCreate reads userInfoPref for
        // the theme and mRangeListBean to build the fragment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_activity_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        // Creating the preference here fills the @Pref field before any code in the parent class
        // reads it.
        userInfoPref = new UserInfoPref_(this);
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
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    private void injectExtras_() {
        // Missing extras, or a missing key, leave mRangeListBean untouched; on a fresh instance
        // that is null, and RangeFragment then receives null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_RANGE_LIST_BEAN_EXTRA)) {
                mRangeListBean = ((RangeListBean) extras_.getSerializable(M_RANGE_LIST_BEAN_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
