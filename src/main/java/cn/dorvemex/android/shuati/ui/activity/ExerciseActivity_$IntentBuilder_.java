/*
 * Builds an Intent aimed at ExerciseActivity_ and launches it from a Context, a platform Fragment
 * or a support Fragment. Each setter stores one extra under the key ExerciseActivity_.initFragment
 * reads. startForResult picks the launcher from whichever fragment field the constructor set,
 * otherwise from the context.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExerciseActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ExerciseActivity_$IntentBuilder_> {

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ExerciseActivity_$IntentBuilder_(Context context) {
        super(context, ExerciseActivity_.class);
    }

    public ExerciseActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // Uses the fragment's host activity as context, so the fragment must be attached here.
        // startForResult then routes through the fragment itself.
        super(fragment.getActivity(), ExerciseActivity_.class);
        this.fragment = fragment;
    }

    public ExerciseActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ExerciseActivity_.class);
        supportFragment = fragment;
    }

    /**
     * Order of choice: support fragment, platform fragment, Activity, other context. Options go
     * through only from JELLY_BEAN on. The final branch uses plain startActivity, so requestCode
     * has no effect there and no result comes back.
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
     * Keys must stay equal to those in ExerciseActivity_.initFragment. Each setter returns this
     * builder for chaining.
     */
    public ExerciseActivity_$IntentBuilder_ mCourseId(int mCourseId) {
        return super.extra("course_id", mCourseId);
    }

    public ExerciseActivity_$IntentBuilder_ mFromHistory(boolean mFromHistory) {
        return super.extra("from_history", mFromHistory);
    }

    public ExerciseActivity_$IntentBuilder_ mGradeId(int mGradeId) {
        return super.extra("grade_id", mGradeId);
    }

    public ExerciseActivity_$IntentBuilder_ mChapterId(int mChapterId) {
        return super.extra("chapter_id", mChapterId);
    }

    public ExerciseActivity_$IntentBuilder_ mExerciseId(int mExerciseId) {
        return super.extra("exercise_id", mExerciseId);
    }

    /**
     * The target casts this extra back with getSerializable, so it must be a PaperInfoBean.
     */
    public ExerciseActivity_$IntentBuilder_ mPaperInfo(PaperInfoBean mPaperInfo) {
        return super.extra("paper_info", mPaperInfo);
    }

    public ExerciseActivity_$IntentBuilder_ mType(int mType) {
        return super.extra("exercise_type", mType);
    }

}
