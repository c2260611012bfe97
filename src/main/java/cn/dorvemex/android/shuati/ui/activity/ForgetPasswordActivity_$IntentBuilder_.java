/*
 * Builds the intent that opens ForgetPasswordActivity_ and starts it from an Activity, a framework
 * Fragment or a support Fragment. The constructor that was used decides which of these launches it
 * in startForResult. phoneNumber adds the extra that the activity reads as its prefilled number.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ForgetPasswordActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ForgetPasswordActivity_$IntentBuilder_>
{

    /**
     * At most one of these is set, by the matching constructor; when both are null, the plain
     * Context does the launch.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ForgetPasswordActivity_$IntentBuilder_(Context context) {
        super(context, ForgetPasswordActivity_.class);
    }

    public ForgetPasswordActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ForgetPasswordActivity_.class);
        this.fragment = fragment;
    }

    public ForgetPasswordActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ForgetPasswordActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the framework fragment, then the context.
        // Options are passed only on API 16 and later, where those overloads exist, and never
        // through the support fragment. A non-Activity context cannot receive a result, so it
        // starts the intent plainly and requestCode is dropped.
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
                    ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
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
     * Stores the number under the same key the activity reads and returns this builder, so calls
     * can chain.
     */
    public ForgetPasswordActivity_$IntentBuilder_ phoneNumber(String phoneNumber) {
        return super.extra("phone_number", phoneNumber);
    }

}
