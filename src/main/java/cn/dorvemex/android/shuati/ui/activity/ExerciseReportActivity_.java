/*
 * Subclass of ExerciseReportActivity that sets exerciseBean from the "exercise" extra and from
 * saved state before the parent's onCreate. Once the layout is in place, it runs setFullScreen,
 * getSelectorBar and init through onViewChanged. The content view is set only after super.onCreate
 * returns, so init sees a fully created parent.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExerciseReportActivity_ extends ExerciseReportActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in init_ uses the current static notifier, so this instance's own
        // notifier is put in place for init_ and the parent's onCreate, then the previous one is
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_exercise_report);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        // Coming after the extras, a saved exerciseBean takes precedence when the activity is
        // recreated.
        restoreInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so onViewChanged, and with it init, runs again on every further
        // setContentView call.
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

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no "exercise" key, exerciseBean is left as it is.
        if (extras_!= null) {
            if (extras_.containsKey("exercise")) {
                exerciseBean = ((ExerciseBean) extras_.getSerializable("exercise"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so exerciseBean follows a replaced intent.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("exerciseBean", exerciseBean);
    }

    private void restoreInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            exerciseBean = ((ExerciseBean) savedInstanceState.getSerializable("exerciseBean"));
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setFullScreen();
        getSelectorBar();
        init();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
