/*
 * Builds and fires the intent that opens RegisterCourseActivity_, optionally carrying the register
 * info as an extra. The constructors pick the launching context or fragment. startForResult
 * prefers a support fragment, then a framework fragment, then the context, so the result returns
 * to whichever object started it. mRegisterInfo returns this builder, so calls can chain before
 * start or startForResult.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterCourseActivity_$IntentBuilder_
    extends ActivityIntentBuilder<RegisterCourseActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RegisterCourseActivity_$IntentBuilder_(Context context) {
        super(context, RegisterCourseActivity_.class);
    }

    /**
     * The fragment must be attached, since its activity becomes the context.
     */
    public RegisterCourseActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterCourseActivity_.class);
        fragment_ = fragment;
    }

    public RegisterCourseActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterCourseActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            // The support fragment path passes no options bundle.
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
                    // Bundle options need API 16. Without an activity the request code goes unused
                    // and no result comes back.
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
     * Stored under the key that RegisterCourseActivity_ reads back with getSerializable, so the
     * bean travels as a Serializable.
     */
    public RegisterCourseActivity_$IntentBuilder_ mRegisterInfo(RegisterInfoBean mRegisterInfo) {
        return super.extra(RegisterCourseActivity_.M_REGISTER_INFO_EXTRA, mRegisterInfo);
    }

}
