/*
 * Builds an Intent aimed at ExerciseActivityShareImpl_ and launches it from a Context, a platform
 * Fragment or a support Fragment. Callers chain the setter methods, each storing one extra under
 * the key that ExerciseActivityShareImpl_.initFragment reads back. They then start the activity
 * through ActivityIntentBuilder or through startForResult here. Which fragment field is set, if
 * any, depends on the constructor used, and that decides which object launches the activity and
 * receives the result.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExerciseActivityShareImpl_$IntentBuilder_
    extends ActivityIntentBuilder<ExerciseActivityShareImpl_$IntentBuilder_> {

    /**
     * Set only by the platform-Fragment constructor. startForResult checks it only after
     * supportFragment.
     */
    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ExerciseActivityShareImpl_$IntentBuilder_(Context context) {
        super(context, ExerciseActivityShareImpl_.class);
    }

    public ExerciseActivityShareImpl_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment's host activity becomes the builder's context, so the fragment should be
        // attached when this builder is made.
        super(fragment.getActivity(), ExerciseActivityShareImpl_.class);
        this.fragment = fragment;
    }

    public ExerciseActivityShareImpl_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ExerciseActivityShareImpl_.class);
        supportFragment = fragment;
    }

    /**
     * Checks run in order: support fragment, platform fragment, Activity context, then any other
     * context. Launching through a fragment sends the result to that fragment's onActivityResult.
     * lastOptions is passed only from API 16 (JELLY_BEAN), where the overloads that take options
     * exist. A context that is not an Activity cannot receive a result, so it just calls
     * startActivity and requestCode is ignored.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Each key here must match the one read in ExerciseActivityShareImpl_.initFragment, or the
     * target field keeps its default. Every setter returns this builder so calls can be chained.
     */
    public ExerciseActivityShareImpl_$IntentBuilder_ mFromHistory(boolean mFromHistory) {
        return super.extra("from_history", mFromHistory);
    }

    public ExerciseActivityShareImpl_$IntentBuilder_ mType(int mType) {
        return super.extra("exercise_type", mType);
    }

    public ExerciseActivityShareImpl_$IntentBuilder_ mGradeId(int mGradeId) {
        return super.extra("grade_id", mGradeId);
    }

    public ExerciseActivityShareImpl_$IntentBuilder_ mCourseId(int mCourseId) {
        return super.extra("course_id", mCourseId);
    }

    /**
     * The target reads this key with getSerializable and casts it to PaperInfoBean.
     */
    public ExerciseActivityShareImpl_$IntentBuilder_ mPaperInfo(PaperInfoBean mPaperInfo) {
        return super.extra("paper_info", mPaperInfo);
    }

    public ExerciseActivityShareImpl_$IntentBuilder_ mChapterId(int mChapterId) {
        return super.extra("chapter_id", mChapterId);
    }

    public ExerciseActivityShareImpl_$IntentBuilder_ mExerciseId(int mExerciseId) {
        return super.extra("exercise_id", mExerciseId);
    }

}
