/*
 * Binds AnswerCardActivity to its layout and intent extras. onCreate copies the exercise, type and
 * delegate extras into the inherited fields before the parent's onCreate runs, then sets the
 * selector layout. Every setContentView call fires the notifier, whose onViewChanged sizes the
 * window, finds the selector bar and runs afterViews, in that order. The static intent methods
 * return a builder that writes the same extra keys.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseDelegate;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnswerCardActivity_ extends AnswerCardActivity
    implements HasViews, OnViewChangedListener {

    public static final String M_EXERCISE_BEAN_EXTRA = "exercise";
    public static final String TYPE_EXTRA = "type";
    public static final String M_DELEGATE_EXTRA = "delegate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration in init_ goes to it; the previous one
        // is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the parent's setup runs first and the view
        // callbacks fire on this call.
        setContentView(R.layout.selector_activity);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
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

    public static AnswerCardActivity_$IntentBuilder_ intent(Context context) {
        return new AnswerCardActivity_$IntentBuilder_(context);
    }

    public static AnswerCardActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AnswerCardActivity_$IntentBuilder_(fragment);
    }

    public static AnswerCardActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AnswerCardActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * An absent key leaves its field at the current value, and with no extras at all nothing
     * changes.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_EXERCISE_BEAN_EXTRA)) {
                mExerciseBean = ((ExerciseBean) extras_.getSerializable(M_EXERCISE_BEAN_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(M_DELEGATE_EXTRA)) {
                mDelegate = ((BaseDelegate) extras_.getSerializable(M_DELEGATE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent has its extras read again, so the fields follow it.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mSelectorBar is only assigned by getSelectorBar, so it is set before afterViews runs.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
