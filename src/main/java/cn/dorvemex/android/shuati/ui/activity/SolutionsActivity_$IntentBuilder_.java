/*
 * Builds the intent that opens SolutionsActivity_ and stores its three extras under the keys the
 * activity reads back. It can start the activity from a context, a framework fragment or a support
 * fragment. Each extra setter returns the builder so calls can chain before startForResult.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SolutionsActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SolutionsActivity_$IntentBuilder_> {

    /**
     * Only the matching constructor sets one of these. startForResult checks the support fragment
     * first, then the framework fragment, then the context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public SolutionsActivity_$IntentBuilder_(Context context) {
        super(context, SolutionsActivity_.class);
    }

    public SolutionsActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SolutionsActivity_.class);
        fragment_ = fragment;
    }

    public SolutionsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SolutionsActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                // Options are passed only on API 16 and up, where the three-argument overload
                // exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                // From an Activity the request code is kept. From any other context there is no
                // caller to receive a result, so the request code is dropped and a plain start is
                // used.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    public SolutionsActivity_$IntentBuilder_ mIsErrorSolution(boolean mIsErrorSolution) {
        return super.extra("isErrorSolution", mIsErrorSolution);
    }

    public SolutionsActivity_$IntentBuilder_ mCurrentItem(int mCurrentItem) {
        return super.extra("currentItem", mCurrentItem);
    }

    public SolutionsActivity_$IntentBuilder_ mExerciseBean(ExerciseBean mExerciseBean) {
        return super.extra("exercise", mExerciseBean);
    }

}
