/*
 * Before the parent's onCreate runs, copies the "stage" and "school_name" string extras of the
 * launching Intent into mStage and mSchoolName, and repeats this whenever setIntent is called.
 * After the parent's onCreate it inflates activity_school. Every setContentView overload passes
 * this activity to viewChangedNotifier_. The static intent factories return a
 * SchoolInitActivity_$IntentBuilder_ for a Context, a platform Fragment or a support Fragment.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolInitActivity_ extends SchoolInitActivity
    implements HasViews
{

    public final static String M_SCHOOL_NAME_EXTRA = "school_name";
    public final static String M_STAGE_EXTRA = "stage";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one while init_ and the parent's
        // onCreate run, then puts the previous one back. Any listener registered during those
        // calls therefore lands on viewChangedNotifier_.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Extras are loaded before super.onCreate, so the parent already sees mStage and
        // mSchoolName during its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(cn.dorvemex.android.shuati.R.layout.activity_school);
    }

    private void init_(Bundle savedInstanceState) {
        loadIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static SchoolInitActivity_$IntentBuilder_ intent(Context context) {
        return new SchoolInitActivity_$IntentBuilder_(context);
    }

    public static SchoolInitActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SchoolInitActivity_$IntentBuilder_(fragment);
    }

    public static SchoolInitActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SchoolInitActivity_$IntentBuilder_(supportFragment);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below SDK level 5 the back key is turned into onBackPressed here, only on the
                // first press and not on auto-repeats. On newer levels super.onKeyDown handles
                // back itself.
                if ((SdkVersionHelper.getSdkInt() < 5) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // With no extras at all, or with a key absent, the fields keep their current values
        // instead of being reset to null.
        if (extras_!= null) {
            if (extras_.containsKey(M_STAGE_EXTRA)) {
                mStage = ((String) extras_.getString(M_STAGE_EXTRA));
            }
            if (extras_.containsKey(M_SCHOOL_NAME_EXTRA)) {
                mSchoolName = ((String) extras_.getString(M_SCHOOL_NAME_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps mStage and mSchoolName in step with the replacement intent; a key the
        // new intent lacks leaves the old value in place.
        loadIntentExtras();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
