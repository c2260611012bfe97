/*
 * Subclass of FBDetailActivity that runs its view setup. onCreate installs its own notifier,
 * registers itself, calls super.onCreate and then sets activity_fb_detail. Setting that layout
 * triggers onViewChanged, which calls setFullScreen, getSelectorBar and afterViews in that order.
 * The static intent methods return an FBDetailActivity_$IntentBuilder_ for a Context or for either
 * kind of Fragment.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FBDetailActivity_
    extends FBDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and super.onCreate run, this activity's notifier is the static one, so
        // registrations in that window reach it. The previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // super.onCreate has already called setTheme, so this layout is inflated with the chosen
        // style.
        setContentView(R.layout.activity_fb_detail);
    }

    private void init_(Bundle savedInstanceState) {
        onViewChangedNotifier_.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FBDetailActivity_$IntentBuilder_ intent(Context context) {
        return new FBDetailActivity_$IntentBuilder_(context);
    }

    public static FBDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FBDetailActivity_$IntentBuilder_(fragment);
    }

    public static FBDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FBDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key does not reach onBackPressed, so the first press calls
        // it directly and the event is still passed on.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews runs last, after the base class's full-screen and selector-bar calls.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
