/*
 * Launches the school registration screen on top of RegisterSchoolActivity by copying the school
 * name and stage extras from the intent into the inherited fields. It then sets the layout and
 * tells its view notifier each time content is set. Extras are read before the parent's onCreate
 * runs, so the parent already sees them, and again whenever setIntent swaps the intent. The static
 * intent methods hand out the builder for context or fragment hosts.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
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

public final class RegisterSchoolActivity_
    extends RegisterSchoolActivity
    implements HasViews
{

    /**
     * Intent keys shared with the builder; changing one here breaks the hand-off of that extra.
     */
    public final static String M_SCHOOL_NAME_EXTRA = "school_name";
    public final static String M_STAGE_EXTRA = "stage";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Installs this activity's notifier only around the parent's onCreate and restores the
     * previous one afterwards. The layout is set last, which fires notifyViewChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        readExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_school);
    }

    private void readExtras(Bundle savedInstanceState) {
        loadExtras();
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

    public static RegisterSchoolActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterSchoolActivity_$IntentBuilder_(context);
    }

    public static RegisterSchoolActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RegisterSchoolActivity_$IntentBuilder_(fragment);
    }

    public static RegisterSchoolActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new RegisterSchoolActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, a first back key press (repeat count 0) is routed to
        // onBackPressed by hand. The event is still passed to the parent afterwards.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each field changes only when its key is present, so a new intent missing a key keeps the
     * earlier value. With no extras at all, nothing changes.
     */
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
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
        loadExtras();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
