/*
 * Concrete activity that wires up RegisterStageActivity. onCreate swaps in a per-instance
 * OnViewChangedNotifier while it registers itself, then inflates the stage layout. Each
 * setContentView overload fires that notifier, which calls onViewChanged. There the three
 * checkable rows are bound and given click listeners, and three rows of the shared layout are
 * hidden.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SelectJuniorClickListener;
import unnamed.SelectJuniorExamClickListener;
import unnamed.SelectSeniorClickListener;

public final class RegisterStageActivity_
    extends RegisterStageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once init has registered this
        // activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration has to happen while this instance's notifier is the active one, so it runs
        // between the two replaceNotifier calls.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate lets the theme set there apply, and it triggers
        // onViewChanged.
        setContentView(R.layout.activity_register_stage);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-binds the rows and re-runs the hiding loop.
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

    public static RegisterStageActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterStageActivity_$IntentBuilder_(context);
    }

    public static RegisterStageActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RegisterStageActivity_$IntentBuilder_(fragment);
    }

    public static RegisterStageActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterStageActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mJuniorExamLayout = ((CheckableLinerLayout) hasViews.findViewById(R.id.rg_junior_exam));
        mJuniorLayout = ((CheckableLinerLayout) hasViews.findViewById(R.id.rg_junior));
        mSeniorLayout = ((CheckableLinerLayout) hasViews.findViewById(R.id.rg_senior));
        // Each listener is attached only if its row exists in the current layout.
        if (mSeniorLayout!= null) {
            mSeniorLayout.setOnClickListener(new SelectSeniorClickListener(this));
        }
        if (mJuniorExamLayout!= null) {
            mJuniorExamLayout.setOnClickListener(new SelectJuniorExamClickListener(this));
        }
        if (mJuniorLayout!= null) {
            mJuniorLayout.setOnClickListener(new SelectJuniorClickListener(this));
        }
        // The layout is shared with InitStageActivity_, whose rows do nothing here.
        for (int id : new int[] {R.id.layout_senior, R.id.layout_junior, R.id.layout_junior_exam}) {
            // Each of the three ids must be present, because findViewById returning null here
            // would throw NullPointerException.
            hasViews.findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
