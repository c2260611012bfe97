/*
 * Concrete subclass of HomeActivity that sets the layout in onCreate and notifies its
 * OnViewChangedNotifier after each setContentView. onViewChanged then attaches the click listeners
 * for the login and register views. The static intent methods return builders for a context, a
 * platform fragment or a support fragment; HomeActivity.startActivity uses the context form.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.HomeLoginClickListener;
import unnamed.HomeRegisterClickListener;

public final class HomeActivity_
        extends HomeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only while init_ and super.onCreate run, so this activity's
        // registration goes to its own notifier, and the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the listeners are attached only once the
        // superclass onCreate is done.
        setContentView(R.layout.activity_exam_report_history);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the new view is installed, so each setContentView call
        // binds the listeners again on the views found in the new layout.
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

    public static HomeActivity_$IntentBuilder_ intent(Context context) {
        return new HomeActivity_$IntentBuilder_(context);
    }

    public static HomeActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new HomeActivity_$IntentBuilder_(fragment);
    }

    public static HomeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new HomeActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each listener is set only when its view exists in the layout, so a layout without one of
        // these ids skips that binding instead of failing; both listener classes are given this
        // activity.
        View view_setting_not_login_login = hasViews.findViewById(R.id.setting_not_login_login);
        if (view_setting_not_login_login != null) {
            view_setting_not_login_login.setOnClickListener(new HomeLoginClickListener(this));
        }
        View view_setting_not_login_register = hasViews.findViewById(R.id.setting_not_login_register);
        if (view_setting_not_login_register != null) {
            view_setting_not_login_register.setOnClickListener(new HomeRegisterClickListener(this));
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
