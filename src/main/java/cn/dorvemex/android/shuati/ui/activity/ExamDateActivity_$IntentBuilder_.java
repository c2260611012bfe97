/*
 * Builds the Intent that starts ExamDateActivity_, putting each option under the extra key the
 * activity reads. A builder made from a support or platform fragment keeps that fragment and uses
 * its activity as the context, so startForResult can route the result back to the fragment.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExamDateActivity_$IntentBuilder_ extends ActivityIntentBuilder<ExamDateActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public ExamDateActivity_$IntentBuilder_(Context context) {
        super(context, ExamDateActivity_.class);
    }

    public ExamDateActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ExamDateActivity_.class);
        this.supportFragment = fragment;
    }

    public ExamDateActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ExamDateActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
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

    /**
     * Each setter stores one extra and returns this builder for chaining; the keys "initial",
     * "school", "stage" and "year" must match the ones ExamDateActivity_ injects.
     */
    public ExamDateActivity_$IntentBuilder_ initial(boolean initial) {
        return ((ExamDateActivity_$IntentBuilder_) super.extra("initial", initial));
    }

    public ExamDateActivity_$IntentBuilder_ school(UserSchoolInfoBean school) {
        return ((ExamDateActivity_$IntentBuilder_) super.extra("school", school));
    }

    public ExamDateActivity_$IntentBuilder_ currentStage(int currentStage) {
        return ((ExamDateActivity_$IntentBuilder_) super.extra("stage", currentStage));
    }

    public ExamDateActivity_$IntentBuilder_ currentYear(int currentYear) {
        return ((ExamDateActivity_$IntentBuilder_) super.extra("year", currentYear));
    }

}
