/*
 * Subclass of AboutActivity that wires up view binding. onCreate registers the activity with a
 * notifier, runs the parent onCreate, then sets the layout. Every setContentView overload notifies
 * the listeners, so onViewChanged runs the bar lookup, full-screen setup and afterViews once views
 * exist. The static intent methods return builders used to launch it.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_
    extends AboutActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and the parent onCreate, so the
        // registration lands on this activity's notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the theme set there applies to this layout, and it
        // triggers onViewChanged through the override below.
        setContentView(R.layout.selector_activity);
    }

    private void init_(Bundle savedInstanceState) {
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

    public static AboutActivity_$IntentBuilder_ intent(Context context) {
        return new AboutActivity_$IntentBuilder_(context);
    }

    public static AboutActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AboutActivity_$IntentBuilder_(fragment);
    }

    public static AboutActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AboutActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first, non-repeated back press is turned into onBackPressed
        // here; the event is still passed to super.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // getSelectorBar and setFullScreen run before afterViews, so the parent's setup code sees
        // both done.
        getSelectorBar();
        setFullScreen();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
