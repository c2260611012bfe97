/*
 * Builds the Intent that opens ResetPasswordActivity_ and launches it from an Activity, a plain
 * Context, a framework Fragment or a support Fragment. The constructor used decides which caller
 * startForResult goes through: support fragment first, then framework fragment, then the context.
 * verifyCode and phoneNumber store their strings under the keys ResetPasswordActivity_ reads back,
 * and ResetPasswordActivity.startActivity chains both before calling start.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ResetPasswordActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ResetPasswordActivity_$IntentBuilder_>
{

    /**
     * At most one of these is set, by the matching constructor; both stay null when the builder is
     * made from a Context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public ResetPasswordActivity_$IntentBuilder_(Context context) {
        super(context, ResetPasswordActivity_.class);
    }

    public ResetPasswordActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment's host activity is the context for the Intent, and the fragment is kept so
        // a result returns to it.
        super(fragment.getActivity(), ResetPasswordActivity_.class);
        fragment_ = fragment;
    }

    public ResetPasswordActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ResetPasswordActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is tried first and is given no options; a framework fragment passes
        // lastOptions only on JELLY_BEAN and later.
        if (supportFragment_!= null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                // A non-Activity context cannot receive a result, so the request code is dropped
                // and the activity is simply started.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Stored under verifyCode, the same key as ResetPasswordActivity_.VERIFY_CODE_EXTRA.
     */
    public ResetPasswordActivity_$IntentBuilder_ verifyCode(String verifyCode) {
        return super.extra("verifyCode", verifyCode);
    }

    public ResetPasswordActivity_$IntentBuilder_ phoneNumber(String phoneNumber) {
        return super.extra("phoneNumber", phoneNumber);
    }

}
