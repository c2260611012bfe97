/*
 * Concrete subclass of FBackEditActivity that drives the annotation lifecycle. During onCreate it
 * registers itself with an OnViewChangedNotifier and then sets the layout. Every setContentView
 * call notifies the listeners, which runs onViewChanged and through it the base setup and
 * afterViews. The static intent methods return a builder bound to a context, a platform fragment
 * or a support fragment.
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

@Deprecated
public final class FBackEditActivity_
    extends FBackEditActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so listeners registered
        // in that window attach to this activity's notifier. The previous notifier is restored
        // afterwards, so later registrations go to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate has returned, so onViewChanged, and with it
        // afterViews, runs after the superclass onCreate has finished.
        setContentView(R.layout.activity_personal_settings);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the view is in place. Calling setContentView more than
        // once runs onViewChanged, and so afterViews, again; the container check in afterViews
        // stops a duplicate fragment.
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

    public static FBackEditActivity_$IntentBuilder_ intent(Context context) {
        return new FBackEditActivity_$IntentBuilder_(context);
    }

    public static FBackEditActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FBackEditActivity_$IntentBuilder_(fragment);
    }

    public static FBackEditActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FBackEditActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case  KeyEvent.KEYCODE_BACK:
                // The back key is handled by hand only below API 5, where onBackPressed is called
                // once for a non-repeated press. In every case the event still passes to
                // super.onKeyDown.
                if (SdkVersionHelper.getSdkInt() < 5) {
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setFullScreen and getSelectorBar run before afterViews, so they act on the new layout
        // before the fragment is added.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
