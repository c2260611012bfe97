/*
 * Adds view binding to MainActivity. While the parent's onCreate runs, its own notifier is swapped
 * in, so the listener registered in init_ belongs to this instance. After the parent's onCreate
 * the layout is set. Every setContentView overload notifies, which runs onViewChanged to bind the
 * drawer, title and grade views, then call setFullScreen, getSelectorBar and afterViews.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate, so the theme chosen there is already
        // in force, and afterViews runs from here.
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        // The preferences must exist before the parent's onCreate and afterViews read them.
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

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.drawer_layout));
        mCourseNameView = ((TextView) hasViews.findViewById(R.id.course_name));
        mGradeNameView = ((TextView) hasViews.findViewById(R.id.grade_name));
        mGradeButton = ((View) hasViews.findViewById(R.id.btn_grade));
        setFullScreen();
        getSelectorBar();
        // afterViews comes last, after the four fields are bound, because it uses them.
        afterViews();
    }

}
