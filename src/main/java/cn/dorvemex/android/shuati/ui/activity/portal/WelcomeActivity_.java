/*
 * AndroidAnnotations subclass of WelcomeActivity that fills the @Pref field, sets the layout and
 * binds splashImage. onCreate registers the activity for view-change notification, and every
 * setContentView fires it, so onViewChanged finds the ImageView and calls afterViews. It also
 * provides static intent factories for Context, framework and support fragments.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends WelcomeActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Each instance has its own notifier, which the setContentView overrides fire.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in around init_ and super.onCreate, so the
        // registration in init_ lands on it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate. The theme is applied first, and afterViews runs
        // only once the animation and timer from onCreate exist.
        setContentView(R.layout.welcome_layout);
    }

    private void init_(Bundle savedInstanceState) {
        // The pref field is filled before super.onCreate, so syncPersonalInfo and saveUserInfo can
        // use it later.
        userInfoPref = new UserInfoPref_(this);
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

    public static WelcomeActivity_$IntentBuilder_ intent(Context context) {
        return new WelcomeActivity_$IntentBuilder_(context);
    }

    public static WelcomeActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new WelcomeActivity_$IntentBuilder_(fragment);
    }

    public static WelcomeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WelcomeActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is not passed to onBackPressed, so the first press calls it by
        // hand and repeated presses are ignored.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every notification, so a later setContentView rebinds the view and calls
        // afterViews again.
        splashImage = ((ImageView) hasViews.findViewById(R.id.splash_iv));
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
