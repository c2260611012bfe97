/*
 * The subclass that is actually launched for GradePapersActivity. It registers for view-change
 * notice while its own notifier is current during the parent's onCreate, then inflates the layout.
 * Each later setContentView runs setFullScreen and getSelectorBar from the base class, then
 * afterViews. No extras or saved state are handled here.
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

public final class GradePapersActivity_ extends GradePapersActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back once the parent's onCreate returns, so only
        // registrations made during that span go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate lets the theme chosen there apply to the layout.
        setContentView(R.layout.activity_gradepapers);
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

    public static GradePapersActivity_$IntentBuilder_ intent(Context context) {
        return new GradePapersActivity_$IntentBuilder_(context);
    }

    public static GradePapersActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new GradePapersActivity_$IntentBuilder_(fragment);
    }

    public static GradePapersActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GradePapersActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed was added in API level 5, so older platforms route the first back press to
        // it by hand; the event is still passed to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setFullScreen and getSelectorBar run before afterViews, which reads mSelectorBar.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
