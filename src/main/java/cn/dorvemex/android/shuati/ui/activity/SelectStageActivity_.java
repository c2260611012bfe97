package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires saved state, preference injection and view callbacks around
 * SelectStageActivity; launch it through intent() so these hooks run.
 */
public final class SelectStageActivity_ extends SelectStageActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so the listener registered there lands on this
        // instance's notifier, and the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after the notifier is restored; the overridden setContentView then fires
        // onViewChanged, which calls afterViews.
        setContentView(2130903203);
    }

    private void init_(Bundle savedInstanceState) {
        // userInfoPref must exist before super.onCreate runs, since the parent may read it there.
        userInfoPref = new UserInfoPref_(this);
        // mStage is restored before super.onCreate, so the parent sees the saved value.
        restoreSavedInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static SelectStageActivity_$IntentBuilder_ intent(Context context) {
        return new SelectStageActivity_$IntentBuilder_(context);
    }

    public static SelectStageActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SelectStageActivity_$IntentBuilder_(fragment);
    }

    public static SelectStageActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SelectStageActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is back forwarded by hand; on later versions the framework calls
        // onBackPressed itself.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreSavedInstanceState_.
        outState.putInt("mStage", mStage);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first launch the bundle is null and mStage keeps its field default.
        if (savedInstanceState!= null) {
            mStage = savedInstanceState.getInt("mStage");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Order matters: setFullScreen and getSelectorBar run before afterViews.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
