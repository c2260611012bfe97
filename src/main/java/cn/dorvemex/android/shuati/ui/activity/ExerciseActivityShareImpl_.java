/*
 * Extends ExerciseActivityShareImpl so its fields are filled from launch extras and saved state
 * before the parent's onCreate runs. It then calls the parent's view hooks once a layout is set.
 * onCreate briefly installs this instance's OnViewChangedNotifier so registering itself as a
 * listener attaches to it. It then sets the activity_exercise layout, and every setContentView
 * call fires onViewChanged. delegate, exercising and timeMile are saved in onSaveInstanceState and
 * read back in restoreState on recreation.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExerciseActivityShareImpl_ extends ExerciseActivityShareImpl
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys match the ones written by ExerciseActivityShareImpl_$IntentBuilder_. Changing one
     * side alone leaves the field unset.
     */
    public final static String M_CHAPTER_ID_EXTRA = "chapter_id";
    public final static String M_COURSE_ID_EXTRA = "course_id";
    public final static String M_EXERCISE_ID_EXTRA = "exercise_id";
    public final static String M_FROM_HISTORY_EXTRA = "from_history";
    public final static String M_GRADE_ID_EXTRA = "grade_id";
    public final static String M_PAPER_INFO_EXTRA = "paper_info";
    public final static String M_TYPE_EXTRA = "exercise_type";
    /**
     * Owned by this instance. Listeners registered while it is the current notifier are attached
     * to it, and it fires on each setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once
        // registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate, so the parent's onCreate already sees the intent extras and
        // restored state.
        initFromIntentAndState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations from attaching to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so views exist only from here on.
        // notifyViewChanged uses the field directly, so onViewChanged still fires even though the
        // global notifier was swapped back.
        setContentView(R.layout.activity_exercise);
    }

    private void initFromIntentAndState(Bundle savedInstanceState) {
        initFragment();
        // restoreState writes other fields than initFragment, so the order changes no values. On
        // first launch the bundle is null and nothing is restored.
        restoreState(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload fires onViewChanged, so setting content twice runs
        // afterViews and syncViews twice.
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

    public static ExerciseActivityShareImpl_$IntentBuilder_ intent(Context context) {
        return new ExerciseActivityShareImpl_$IntentBuilder_(context);
    }

    public static ExerciseActivityShareImpl_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ExerciseActivityShareImpl_$IntentBuilder_(fragment);
    }

    public static ExerciseActivityShareImpl_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ExerciseActivityShareImpl_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed here, and only on the first
        // press (repeat count 0). On later levels it is left entirely to super.onKeyDown.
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
     * Only keys that are present overwrite a field; a missing key leaves its current value. If the
     * intent has no extras bundle, nothing changes.
     */
    private void initFragment() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("from_history")) {
                mFromHistory = extras_.getBoolean("from_history");
            }
            if (extras_.containsKey("exercise_type")) {
                mType = extras_.getInt("exercise_type");
            }
            if (extras_.containsKey("grade_id")) {
                mGradeId = extras_.getInt("grade_id");
            }
            if (extras_.containsKey("course_id")) {
                mCourseId = extras_.getInt("course_id");
            }
            if (extras_.containsKey("paper_info")) {
                mPaperInfo = ((PaperInfoBean) extras_.getSerializable("paper_info"));
            }
            if (extras_.containsKey("chapter_id")) {
                mChapterId = extras_.getInt("chapter_id");
            }
            if (extras_.containsKey("exercise_id")) {
                mExerciseId = extras_.getInt("exercise_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras lets a new intent replace values. Keys absent from the new intent keep
        // their earlier values.
        initFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate goes into the bundle as a Serializable and is cast back to ExerciseDelegate
        // in restoreState.
        outState.putSerializable("delegate", delegate);
        outState.putBoolean("exercising", exercising);
        outState.putLong("timeMile", timeMile);
    }

    private void restoreState(Bundle bundle) {
        if (bundle!= null) {
            delegate = ((ExerciseDelegate) bundle.getSerializable("delegate"));
            exercising = bundle.getBoolean("exercising");
            timeMile = bundle.getLong("timeMile");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These hooks run in a fixed order after each layout change: full screen, selector bar,
        // afterViews, then syncViews. ExerciseActivity_ skips syncViews.
        setFullScreen();
        getSelectorBar();
        afterViews();
        syncViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
