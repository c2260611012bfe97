/*
 * Extends CampaignActivity to hook up AndroidAnnotations view binding. onCreate makes this
 * instance's notifier the current one while init_ and the parent's onCreate run, then sets the
 * campaign layout. Each setContentView overload fires the notifier, which calls onViewChanged;
 * that runs getSelectorBar, setFullScreen and afterViews once the views exist. The static intent()
 * factories return a builder for the matching kind of caller.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CampaignActivity_
    extends CampaignActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static and returns the notifier it replaces. Putting it back after
        // super.onCreate keeps later registrations away from this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate has returned, so view-bound setup
        // never runs before it.
        setContentView(R.layout.activity_campaign);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This notification is the only route to onViewChanged, so a setContentView overload that
        // skipped it would leave the selector bar and afterViews unset.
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

    public static CampaignActivity_$IntentBuilder_ intent(Context context) {
        return new CampaignActivity_$IntentBuilder_(context);
    }

    public static CampaignActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CampaignActivity_$IntentBuilder_(fragment);
    }

    public static CampaignActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CampaignActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below Eclair, the first back press is forwarded to onBackPressed by hand. The event
        // still goes on to super, whose return value is the result.
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs again on every setContentView call, so setting a new layout repeats all three
        // steps.
        getSelectorBar();
        setFullScreen();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
