/*
 * Builds the intent that opens MobileRegisterVerifyActivity_ and starts it from a Context, a
 * platform Fragment or a support Fragment. The two setters store the extras under the keys the
 * activity reads and return the builder for chaining. startForResult picks the component that
 * launches, so the result goes back to the caller.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MobileRegisterVerifyActivity_$IntentBuilder_
        extends ActivityIntentBuilder<MobileRegisterVerifyActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    /**
     * No fragment is recorded here, so startForResult falls back to the context.
     */
    public MobileRegisterVerifyActivity_$IntentBuilder_(Context context) {
        super(context, MobileRegisterVerifyActivity_.class);
    }

    public MobileRegisterVerifyActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's activity serves as the context; the fragment itself is kept so that it
        // gets the result.
        super(fragment.getActivity(), MobileRegisterVerifyActivity_.class);
        fragment_ = fragment;
    }

    public MobileRegisterVerifyActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), MobileRegisterVerifyActivity_.class);
        supportFragment_ = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Checked in order: support fragment, then platform fragment, then the context. A plain
        // non-Activity context cannot receive results, so requestCode is ignored there.
        if (supportFragment_!= null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                // The launch calls that take an options bundle exist from API 16; below that,
                // lastOptions is dropped.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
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

    public MobileRegisterVerifyActivity_$IntentBuilder_ registerInfoBean(RegisterInfoBean registerInfoBean) {
        // The key must equal REGISTER_INFO_BEAN_EXTRA in MobileRegisterVerifyActivity_, or the
        // field stays null.
        return super.extra("registerInfoBean", registerInfoBean);
    }

    public MobileRegisterVerifyActivity_$IntentBuilder_ smsSentMillis(long smsSentMillis) {
        // The key must equal SMS_SENT_MILLIS_EXTRA; a missing value leaves the field at 0.
        return super.extra("smsSentMillis", smsSentMillis);
    }
}
