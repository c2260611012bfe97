/*
 * Fills SolutionsActivity's annotated fields and wires its view callback. In onCreate it reads
 * intent extras and saved state before the parent onCreate runs, then sets the layout. Setting
 * content fires onViewChanged, which looks up the selector bar, applies full screen and calls
 * afterViews. The extra keys match the intent builder, and the saved-state keys match
 * restoreInstanceState.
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
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsDelegate;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SolutionsActivity_ extends cn.dorvemex.android.shuati.ui.activity.SolutionsActivity
    implements HasViews, OnViewChangedListener {

    public static final String M_CURRENT_ITEM_EXTRA = "currentItem";
    public static final String M_EXERCISE_BEAN_EXTRA = "exercise";
    public static final String M_IS_ERROR_SOLUTION_EXTRA = "isErrorSolution";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is installed while init_ and the parent onCreate run, so
        // listeners registered during that time attach to it. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the theme chosen there applies. afterViews
        // then runs only once the fields and the delegate are ready.
        setContentView(R.layout.activity_solutions);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        // Saved state is read after the extras, so on recreation the saved exercise replaces the
        // one from the intent.
        restoreInstanceState(savedInstanceState);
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

    public static SolutionsActivity_$IntentBuilder_ intent(Context context) {
        return new SolutionsActivity_$IntentBuilder_(context);
    }

    public static SolutionsActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SolutionsActivity_$IntentBuilder_(fragment);
    }

    public static SolutionsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SolutionsActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5) {
            // Below API 5, the back key is mapped to onBackPressed by hand on its first press
            // only; repeated key events are ignored.
            if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SolutionsActivity_.M_IS_ERROR_SOLUTION_EXTRA)) {
                mIsErrorSolution = extras_.getBoolean(M_IS_ERROR_SOLUTION_EXTRA);
            }
            if (extras_.containsKey(SolutionsActivity_.M_CURRENT_ITEM_EXTRA)) {
                mCurrentItem = extras_.getInt(M_CURRENT_ITEM_EXTRA);
            }
            if (extras_.containsKey(SolutionsActivity_.M_EXERCISE_BEAN_EXTRA)) {
                mExerciseBean = ((ExerciseBean) extras_.getSerializable(M_EXERCISE_BEAN_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extras. Fields whose key is present are overwritten, and
        // fields whose key is missing keep their values.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only mExerciseBean and delegate are saved. mIsErrorSolution and mCurrentItem come back
        // on recreation because injectExtras_ runs again on the intent.
        savedInstanceState.putSerializable("mExerciseBean", mExerciseBean);
        savedInstanceState.putSerializable("delegate", delegate);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mExerciseBean = ((ExerciseBean) savedInstanceState.getSerializable("mExerciseBean"));
            delegate = ((SolutionsDelegate) savedInstanceState.getSerializable("delegate"));
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once the content view is set, so the views that afterViews uses can be found.
        getSelectorBar();
        setFullScreen();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
