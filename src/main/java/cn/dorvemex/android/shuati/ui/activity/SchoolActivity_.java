/*
 * Subclass of SchoolActivity that loads the stage and school name extras and fires a view
 * notification whenever content is set. onCreate installs its notifier, reads the extras, runs the
 * base onCreate, restores the previous notifier and inflates activity_school. This class neither
 * registers itself for view changes nor saves instance state, so both fields come back only from
 * the Intent. The back key is routed to onBackPressed on very old SDK levels.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolActivity_
    extends SchoolActivity
    implements HasViews
{

    /**
     * These keys must match the strings the intent builder writes.
     */
    public final static String M_STAGE_EXTRA = "stage";
    public final static String M_SCHOOL_NAME_EXTRA = "school_name";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ and the base onCreate go to this instance's notifier
        // until the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_school);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are loaded before the base onCreate so mSchoolName and mStage are already set
        // when it runs.
        loadIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is set; listeners registered during onCreate then see the
        // views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static SchoolActivity_$IntentBuilder_ intent(Context context) {
        return new SchoolActivity_$IntentBuilder_(context);
    }

    public static SchoolActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SchoolActivity_$IntentBuilder_(fragment);
    }

    public static SchoolActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SchoolActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // onBackPressed exists from SDK level 5 on, so on earlier levels the first back
                // press, not a key repeat, calls it here; the event still goes on to the base
                // handler.
                if ((SdkVersionHelper.getSdkInt() < 5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A key that is absent leaves the field's current value in place.
            if (extras_.containsKey(M_SCHOOL_NAME_EXTRA)) {
                mSchoolName = extras_.getString(M_SCHOOL_NAME_EXTRA);
            }
            if (extras_.containsKey(M_STAGE_EXTRA)) {
                mStage = extras_.getString(M_STAGE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent refreshes mSchoolName and mStage.
        loadIntentExtras();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
