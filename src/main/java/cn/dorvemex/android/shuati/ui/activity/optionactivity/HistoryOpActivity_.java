/*
 * Subclass of HistoryOpActivity that runs the parent's onCreate with its own notifier installed
 * and then inflates layout_activity_fragment. Each setContentView overload fires the notifier, and
 * its listener, this activity, runs getSelectorBar and setFullScreen, with no afterViews step. The
 * static intent methods return the matching builder.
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

public final class HistoryOpActivity_
    extends HistoryOpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier, which receives the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes this notifier current for the registration in init_, and the previous
        // notifier is restored right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent's fragment transaction is only committed and runs later, so R.id.container
        // from this layout exists by then.
        setContentView(R.layout.layout_activity_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification fires after inflation, so onViewChanged sees the new views.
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

    public static HistoryOpActivity_$IntentBuilder_ intent(Context context) {
        return new HistoryOpActivity_$IntentBuilder_(context);
    }

    /**
     * Despite its name, the parameter is a framework Fragment and goes to the builder's
     * framework-Fragment constructor.
     */
    public static HistoryOpActivity_$IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new HistoryOpActivity_$IntentBuilder_(supportFragment);
    }

    public static HistoryOpActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new HistoryOpActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair (API 5), a first BACK press that is not a repeat calls onBackPressed here;
        // super still gets the event.
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        getSelectorBar();
        setFullScreen();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
