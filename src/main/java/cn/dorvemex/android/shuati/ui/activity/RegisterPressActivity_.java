/*
 * Extends RegisterPressActivity to fill its extras, saved course name and selector bar. init_
 * loads the four extras and then any saved course name before the parent's onCreate runs. The
 * layout is set afterwards, and setting any content view notifies onViewChanged, which binds the
 * selector bar and calls afterViews. Only the course name is saved across recreation, under
 * "mCourseName". The static intent methods hand out builders that open this class.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterPressActivity_
    extends RegisterPressActivity
    implements HasViews, OnViewChangedListener
{

    public final static String M_COURSE_ID_EXTRA = "course_id";
    public final static String M_COURSE_NAME_EXTRA = "course_name";
    public final static String M_PRESS_NAME_EXTRA = "press_name";
    public final static String M_STAGE_EXTRA = "stage";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier stays current during init_ and the parent's onCreate so registrations land
        // on it; the previous notifier comes back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so afterViews sees the course name the parent has already
        // read.
        setContentView(cn.dorvemex.android.shuati.R.layout.activity_register_presses);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
        // Runs after readIntentExtras, so a saved course name, even a null one, replaces the
        // extra's value.
        restoreCourseName(savedInstanceState);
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

    public static RegisterPressActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterPressActivity_$IntentBuilder_(context);
    }

    public static RegisterPressActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RegisterPressActivity_$IntentBuilder_(fragment);
    }

    public static RegisterPressActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterPressActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 does a first back press go to onBackPressed; super still handles the
        // key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSelectorBar = ((SelectorBar) hasViews.findViewById(cn.dorvemex.android.shuati.R.id.selectbar));
        afterViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // Each field is assigned only when its key is present, so absent extras keep the field
        // defaults: null for the strings and 0 for the id.
        if (extras_!= null) {
            if (extras_.containsKey(M_STAGE_EXTRA)) {
                mStage = extras_.getString(M_STAGE_EXTRA);
            }
            if (extras_.containsKey(M_PRESS_NAME_EXTRA)) {
                mPressName = extras_.getString(M_PRESS_NAME_EXTRA);
            }
            if (extras_.containsKey(M_COURSE_NAME_EXTRA)) {
                mCourseName = extras_.getString(M_COURSE_NAME_EXTRA);
            }
            if (extras_.containsKey(M_COURSE_ID_EXTRA)) {
                // Here a missing id stays 0, while the parent's onCreate later reads it with -1 as
                // the default.
                mCourseId = extras_.getInt(M_COURSE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps the fields in step with a replaced intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that restoreCourseName reads.
        outState.putString("mCourseName", mCourseName);
    }

    private void restoreCourseName(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mCourseName = savedInstanceState.getString("mCourseName");
        }
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation; onViewChanged resolves the selector bar through it via the HasViews it
        // is given.
        return super.findViewById(id);
    }

}
