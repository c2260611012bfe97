/*
 * Wires up SettingsActivity. Before the parent's onCreate, init_ creates userInfoPref, registers
 * this activity as a view-change listener and restores saved fields; afterwards act_settings is
 * set as the content. Each setContentView overload fires onViewChanged, which binds
 * contentContainer, calls setFullScreen and getSelectorBar, and then afterViews. currentKey and
 * unreadNotifyCount are written to and read from the instance state Bundle under their own names.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_ extends SettingsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to the notifier installed here, onViewChangedNotifier_.
        // The previous notifier is put back after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is what fires onViewChanged, and with it afterViews.
        setContentView(R.layout.act_settings);
    }

    private void init_(Bundle savedInstanceState) {
        userInfoPref = new UserInfoPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before SettingsActivity.onCreate, which then overwrites unreadNotifyCount from the
        // intent extra.
        restoreState(savedInstanceState);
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

    public static SettingsActivity_$IntentBuilder_ intent(Context context) {
        return new SettingsActivity_$IntentBuilder_(context);
    }

    public static SettingsActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SettingsActivity_$IntentBuilder_(fragment);
    }

    public static SettingsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SettingsActivity_$IntentBuilder_(supportFragment);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below SDK level 5 the back key becomes onBackPressed, only on its first,
                // non-repeated press.
                if ((SdkVersionHelper.getSdkInt() < 5) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews runs last, after the container is bound and the other two calls are made.
        // Every later setContentView call repeats all four steps.
        contentContainer = ((ViewGroup) hasViews.findViewById(cn.dorvemex.android.shuati.R.id.container_sub));
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the field names, and restoreState reads them back.
        outState.putInt("unreadNotifyCount", unreadNotifyCount);
        outState.putString("currentKey", currentKey);
    }

    private void restoreState(Bundle savedInstanceState) {
        // On a first launch there is no Bundle, so currentKey stays null and unreadNotifyCount
        // stays 0 until SettingsActivity.onCreate reads the intent extra.
        if (savedInstanceState!= null) {
            unreadNotifyCount = savedInstanceState.getInt("unreadNotifyCount");
            currentKey = savedInstanceState.getString("currentKey");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
