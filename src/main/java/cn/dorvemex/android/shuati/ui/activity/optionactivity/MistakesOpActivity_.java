/*
 * Subclass that prepares MistakesOpActivity. onCreate registers it for view changes, runs the
 * parent's onCreate, then sets layout_activity_fragment. Each setContentView call runs
 * onViewChanged, which calls getSelectorBar and then setFullScreen. The static intent methods
 * return builders that launch it from a context or a fragment.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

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

/**
 * Generated subclass binding view callbacks for MistakesOpActivity.
 */
public final class MistakesOpActivity_
    extends MistakesOpActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so it runs while this activity's
        // notifier is swapped in; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs before any layout exists.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_activity_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant fires onViewChanged, so the setup calls run against the new
        // layout.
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

    public static MistakesOpActivity_$IntentBuilder_ intent(Context context) {
        return new MistakesOpActivity_$IntentBuilder_(context);
    }

    public static MistakesOpActivity_$IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new MistakesOpActivity_$IntentBuilder_(supportFragment);
    }

    public static MistakesOpActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MistakesOpActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the platform does not call onBackPressed, so the first Back press calls it
        // here; the key event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after a layout is set, so both calls see inflated views.
        getSelectorBar();
        setFullScreen();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
