/*
 * Builds the launch intent for the school registration screen, carrying school name and stage
 * extras, and starts it from the host that created the builder. Each constructor records at most
 * one host: a support fragment, a platform fragment or a plain context. startForResult picks the
 * launch call from that choice.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterSchoolActivity_$IntentBuilder_
    extends ActivityIntentBuilder<RegisterSchoolActivity_$IntentBuilder_>
{

    /**
     * Set only by the support fragment constructor; when non-null it takes priority in
     * startForResult.
     */
    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public RegisterSchoolActivity_$IntentBuilder_(Context context) {
        super(context, RegisterSchoolActivity_.class);
    }

    public RegisterSchoolActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterSchoolActivity_.class);
        this.supportFragment = fragment;
    }

    public RegisterSchoolActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RegisterSchoolActivity_.class);
        this.fragment = fragment;
    }

    /**
     * Hosts are checked in a fixed order: support fragment, platform fragment, then the context.
     * Launch options are passed only on SDK 16 or later, and never on the support fragment path. A
     * context that is not an Activity starts the screen without a result, so requestCode is
     * dropped.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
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
     * Stores the value under the key that loadExtras reads back, and returns the builder so calls
     * chain.
     */
    public RegisterSchoolActivity_$IntentBuilder_ mSchoolName(String mSchoolName) {
        return super.extra(RegisterSchoolActivity_.M_SCHOOL_NAME_EXTRA, mSchoolName);
    }

    public RegisterSchoolActivity_$IntentBuilder_ mStage(String mStage) {
        return super.extra(RegisterSchoolActivity_.M_STAGE_EXTRA, mStage);
    }

}
