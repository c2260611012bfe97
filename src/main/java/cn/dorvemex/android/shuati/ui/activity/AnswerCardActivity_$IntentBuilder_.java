/*
 * Builds the intent that opens AnswerCardActivity_ with the exercise, type and delegate extras. It
 * starts that intent for a result from whichever caller made the builder: a support fragment, a
 * framework fragment or a context.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseDelegate;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AnswerCardActivity_$IntentBuilder_
    extends ActivityIntentBuilder<AnswerCardActivity_$IntentBuilder_> {

    /**
     * At most one of these is set, by the matching constructor; both stay null after the context
     * constructor.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public AnswerCardActivity_$IntentBuilder_(Context context) {
        super(context, AnswerCardActivity_.class);
    }

    public AnswerCardActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AnswerCardActivity_.class);
        fragment_ = fragment;
    }

    public AnswerCardActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AnswerCardActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * The starter is chosen in a fixed order: support fragment first, then framework fragment,
     * then the context. Starting from a fragment sends the result to that fragment's
     * onActivityResult.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                // The overload that takes an options Bundle exists only from API 16, so older
                // versions start without lastOptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an activity cannot receive a result, so the intent is
                    // only started and requestCode goes unused.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Each key matches the constant AnswerCardActivity_ reads it back with, for example exercise
     * and M_EXERCISE_BEAN_EXTRA.
     */
    public AnswerCardActivity_$IntentBuilder_ mExerciseBean(ExerciseBean mExerciseBean) {
        return super.extra("exercise", mExerciseBean);
    }

    public AnswerCardActivity_$IntentBuilder_ type(int type) {
        return super.extra("type", type);
    }

    public AnswerCardActivity_$IntentBuilder_ mDelegate(BaseDelegate mDelegate) {
        return super.extra("delegate", mDelegate);
    }

}
