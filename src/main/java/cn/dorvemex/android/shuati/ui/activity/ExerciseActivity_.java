/*
 * Extends ExerciseActivity: it copies launch extras into the parent's fields and restores saved
 * state before the parent's onCreate, then runs view hooks whenever a layout is set. onCreate
 * swaps in this instance's OnViewChangedNotifier just long enough to register itself, then
 * restores the previous one. No layout is set here, so onViewChanged fires only when
 * setContentView is called later, for example by the parent. timeMile, exercising and delegate
 * survive recreation through onSaveInstanceState and restoreState.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExerciseActivity_ extends ExerciseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match ExerciseActivity_$IntentBuilder_, or the target field keeps its
     * default value.
     */
    public final static String M_CHAPTER_ID_EXTRA = "chapter_id";
    public final static String M_COURSE_ID_EXTRA = "course_id";
    public final static String M_EXERCISE_ID_EXTRA = "exercise_id";
    public final static String M_FROM_HISTORY_EXTRA = "from_history";
    public final static String M_GRADE_ID_EXTRA = "grade_id";
    public final static String M_PAPER_INFO_EXTRA = "paper_info";
    public final static String M_TYPE_EXTRA = "exercise_type";
    /**
     * Per-instance notifier. notifyViewChanged on it reaches the listener this activity registers
     * in initFromIntentAndState.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate, so the parent already sees extras and restored values there.
        initFromIntentAndState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Swapping back stops later registrations from going to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initFromIntentAndState(Bundle savedInstanceState) {
        initFragment();
        restoreState(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so every layout change reruns setFullScreen,
        // getSelectorBar and afterViews.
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

    public static ExerciseActivity_$IntentBuilder_ intent(Context context) {
        return new ExerciseActivity_$IntentBuilder_(context);
    }

    public static ExerciseActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ExerciseActivity_$IntentBuilder_(fragment);
    }

    public static ExerciseActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ExerciseActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manual back-key handling applies only below API level 5 and ignores repeats. Newer
        // levels rely on super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing key leaves the field untouched, and a null extras bundle changes nothing. The keys
     * are read here in a different order than in ExerciseActivityShareImpl_, but each key still
     * maps to the same field.
     */
    private void initFragment() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("course_id")) {
                mCourseId = extras_.getInt("course_id");
            }
            if (extras_.containsKey("from_history")) {
                mFromHistory = extras_.getBoolean("from_history");
            }
            if (extras_.containsKey("grade_id")) {
                mGradeId = extras_.getInt("grade_id");
            }
            if (extras_.containsKey("chapter_id")) {
                mChapterId = extras_.getInt("chapter_id");
            }
            if (extras_.containsKey("exercise_id")) {
                mExerciseId = extras_.getInt("exercise_id");
            }
            if (extras_.containsKey("paper_info")) {
                mPaperInfo = ((PaperInfoBean) extras_.getSerializable("paper_info"));
            }
            if (extras_.containsKey("exercise_type")) {
                mType = extras_.getInt("exercise_type");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the replacement intent. Fields whose keys are absent keep their old
        // values.
        initFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("timeMile", timeMile);
        outState.putBoolean("exercising", exercising);
        outState.putSerializable("delegate", delegate);
    }

    /**
     * A null bundle means first launch, and the fields stay at their defaults. Otherwise the three
     * values written in onSaveInstanceState are read back.
     */
    private void restoreState(Bundle bundle) {
        if (bundle!= null) {
            timeMile = bundle.getLong("timeMile");
            exercising = bundle.getBoolean("exercising");
            delegate = ((ExerciseDelegate) bundle.getSerializable("delegate"));
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fixed order is full screen, then selector bar, then afterViews. syncViews is not
        // called here.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
