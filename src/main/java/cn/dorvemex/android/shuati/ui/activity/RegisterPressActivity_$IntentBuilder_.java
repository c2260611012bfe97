/*
 * Builds and fires the intent that opens RegisterPressActivity_, with setters that add stage,
 * press name, course name and course id as extras. Each setter returns this builder so calls
 * chain. startForResult then launches from a support fragment, a framework fragment or the
 * context, in that order of preference, so the result returns to the launcher.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterPressActivity_$IntentBuilder_
    extends ActivityIntentBuilder<RegisterPressActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RegisterPressActivity_$IntentBuilder_(Context context) {
        super(context, RegisterPressActivity_.class);
    }

    /**
     * The fragment must be attached, because its activity is taken as the context.
     */
    public RegisterPressActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterPressActivity_.class);
        fragment_ = fragment;
    }

    public RegisterPressActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterPressActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            // No options bundle is passed on the support fragment path.
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Bundle options exist from API 16 on. Without an activity there is nothing to
                    // receive a result, so the request code is not used.
                    if (Build.VERSION.SDK_INT >= 16) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Keys come from RegisterPressActivity_, which reads each one back in readIntentExtras.
     * Changing a key on one side alone would leave the field unset.
     */
    public RegisterPressActivity_$IntentBuilder_ mStage(String stage) {
        return super.extra(RegisterPressActivity_.M_STAGE_EXTRA, stage);
    }

    public RegisterPressActivity_$IntentBuilder_ mPressName(String pressName) {
        return super.extra(RegisterPressActivity_.M_PRESS_NAME_EXTRA, pressName);
    }

    public RegisterPressActivity_$IntentBuilder_ mCourseName(String courseName) {
        return super.extra(RegisterPressActivity_.M_COURSE_NAME_EXTRA, courseName);
    }

    /**
     * Stored as an int extra; the activity's onCreate reads it with a default of -1 when absent.
     */
    public RegisterPressActivity_$IntentBuilder_ mCourseId(int courseId) {
        return super.extra(RegisterPressActivity_.M_COURSE_ID_EXTRA, courseId);
    }

}
