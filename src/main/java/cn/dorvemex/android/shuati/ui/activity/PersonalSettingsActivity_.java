/*
 * Extends PersonalSettingsActivity to wire its view lookup and saved state into the lifecycle.
 * onCreate first loads the saved unread count, then runs the parent's onCreate, then sets the
 * layout. Setting any content view notifies onViewChanged, which binds the container and calls the
 * parent's setup methods. The unread count is written out in onSaveInstanceState and read back in
 * the next onCreate under the same key. The static intent methods hand out builders that open this
 * class.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalSettingsActivity_
    extends PersonalSettingsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current while init_ and the parent's onCreate run, so any listener
        // registration in that window lands on this instance. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so onViewChanged binds views only once the parent's
        // onCreate has finished.
        setContentView(cn.dorvemex.android.shuati.R.layout.activity_personal_settings);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreUnreadCount(savedInstanceState);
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

    public static PersonalSettingsActivity_$IntentBuilder_ intent(Context context) {
        return new PersonalSettingsActivity_$IntentBuilder_(context);
    }

    public static PersonalSettingsActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PersonalSettingsActivity_$IntentBuilder_(fragment);
    }

    public static PersonalSettingsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PersonalSettingsActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 is a first, unrepeated back press routed to onBackPressed here;
        // the key still goes on to super either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = ((ViewGroup) hasViews.findViewById(cn.dorvemex.android.shuati.R.id.activity_container));
        setFullScreen();
        getSelectorBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one restoreUnreadCount reads.
        outState.putInt("unreadNotifyCount", unreadNotifyCount);
    }

    private void restoreUnreadCount(Bundle savedInstanceState) {
        // On a fresh start there is no bundle, and the field keeps its initial value.
        if (savedInstanceState!= null) {
            unreadNotifyCount = savedInstanceState.getInt("unreadNotifyCount");
        }
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation; onViewChanged looks views up through this method because the activity
        // passes itself as the HasViews.
        return super.findViewById(id);
    }

}
