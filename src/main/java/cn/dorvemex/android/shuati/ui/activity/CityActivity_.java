/*
 * Extends CityActivity to fill its fields before the parent's onCreate reads them. init_ creates
 * the preferences, copies intent extras into initial and mProvince, and then lets any saved state
 * overwrite them. After that the layout is set, and onViewChanged runs the selector-bar,
 * full-screen and title steps. onSaveInstanceState writes both fields back, so a recreated
 * activity gets the same province even if its intent changes.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CityActivity_
    extends CityActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key matches the one the intent builder writes, so the builder and this class must
     * change together.
     */
    public final static String INITIAL_EXTRA = "initial";
    public final static String M_PROVINCE_EXTRA = "province";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ attaches to this notifier only because the notifier is
        // swapped in first. The previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_city);
    }

    private void init_(Bundle savedInstanceState) {
        mPref = new UserInfoPref_(this);
        // Extras are read before restoreState, so on recreation the saved values win over the
        // intent's values.
        injectExtras_();
        restoreState(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static CityActivity_$IntentBuilder_ intent(Context context) {
        return new CityActivity_$IntentBuilder_(context);
    }

    public static CityActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CityActivity_$IntentBuilder_(fragment);
    }

    public static CityActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CityActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        // A field changes only when its key is present. Otherwise it keeps what it already had,
        // which on first creation is false and null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INITIAL_EXTRA)) {
                initial = ((boolean) extras_.getBoolean(INITIAL_EXTRA));
            }
            if (extras_.containsKey(M_PROVINCE_EXTRA)) {
                mProvince = ((SchoolBean) extras_.getSerializable(M_PROVINCE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(INITIAL_EXTRA, initial);
        // The province is saved under "mProvince", not under the extra key "province".
        // restoreState reads "mProvince", so both places must use the same key.
        savedInstanceState.putSerializable("mProvince", mProvince);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When a saved bundle exists, both fields are overwritten without a presence check. An
            // absent key gives false and null.
            initial = savedInstanceState.getBoolean(INITIAL_EXTRA);
            mProvince = ((SchoolBean) savedInstanceState.getSerializable("mProvince"));
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        getSelectorBar();
        setFullScreen();
        // This is CityActivity's no-argument @AfterViews setTitle, not
        // Activity.setTitle(CharSequence).
        setTitle();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
