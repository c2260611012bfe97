/*
 * Concrete subclass of FeedBackActivity that wires view-change notification: init_ registers it as
 * a listener while its own notifier is current, and each setContentView then triggers
 * onViewChanged. onViewChanged runs the base screen setup before afterViews, which adds the
 * fragment. The static intent methods hand out builders for a context, a platform fragment or a
 * support fragment.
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
public final class FeedBackActivity_
        extends FeedBackActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The temporary notifier swap makes registrations made during init_ and super.onCreate
        // land on this instance's notifier. The previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is applied after super.onCreate, so the inherited setup finishes before
        // onViewChanged calls afterViews.
        setContentView(R.layout.activity_personal_settings);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the layout change in every overload. A repeat call reruns
        // afterViews, and the empty-container check there prevents a duplicate fragment.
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

    public static FeedBackActivity_$IntentBuilder_ intent(Context context) {
        return new FeedBackActivity_$IntentBuilder_(context);
    }

    public static FeedBackActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FeedBackActivity_$IntentBuilder_(fragment);
    }

    public static FeedBackActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FeedBackActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case  KeyEvent.KEYCODE_BACK:
                // Below API 5 a first, non-repeated back press is turned into onBackPressed here;
                // on every version the key event is still passed on to super.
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
        // Here getSelectorBar runs before setFullScreen, and both run before afterViews so the
        // screen is prepared before the fragment is added.
        getSelectorBar();
        setFullScreen();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
