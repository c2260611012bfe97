/*
 * Subclass of TextbookSettingsActivity that runs the parent's onCreate with its own notifier
 * installed and then inflates layout_activity_fragment. Each setContentView overload fires that
 * notifier, whose only registered listener is this activity. onViewChanged then calls
 * getSelectorBar, setFullScreen and afterViews, so the parent's navigation button is set once the
 * views exist. The static intent methods return the matching builder.
 */
package cn.dorvemex.android.shuati.ui.activity;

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

public final class TextbookSettingsActivity_
    extends TextbookSettingsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; it holds the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes this notifier current while init_ registers its listener, and the
        // previous one is put back right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent's onCreate only commits the fragment transaction, which is scheduled rather
        // than run at once, so R.id.container from this layout is in place by then.
        setContentView(R.layout.layout_activity_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        // Registering while this activity's notifier is current makes the activity its listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so onViewChanged works on views that
        // are already inflated.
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

    public static TextbookSettingsActivity_$IntentBuilder_ intent(Context context) {
        return new TextbookSettingsActivity_$IntentBuilder_(context);
    }

    /**
     * Despite its name, the parameter is a framework Fragment and goes to the builder's
     * framework-Fragment constructor.
     */
    public static TextbookSettingsActivity_$IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new TextbookSettingsActivity_$IntentBuilder_(supportFragment);
    }

    public static TextbookSettingsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new TextbookSettingsActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair (API 5), a first BACK press that is not a repeat calls onBackPressed here.
        // The parent's onKeyDown still gets the event through super.
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // getSelectorBar comes before afterViews, which uses mSelectorBar.
        getSelectorBar();
        setFullScreen();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
