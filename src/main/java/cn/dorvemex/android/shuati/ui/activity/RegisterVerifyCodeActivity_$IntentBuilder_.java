/*
 * Builds the Intent that opens RegisterVerifyCodeActivity_ and launches it from an Activity, a
 * plain Context, a framework Fragment or a support Fragment. Each constructor records which kind
 * of caller it was given. startForResult later picks the launch call by checking the support
 * fragment first, then the framework fragment, then the context. The two setters put the
 * registration bean and the SMS send time into the Intent under the same keys that
 * RegisterVerifyCodeActivity_ reads back in injectExtras_.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterVerifyCodeActivity_$IntentBuilder_
    extends ActivityIntentBuilder<RegisterVerifyCodeActivity_$IntentBuilder_>
{

    /**
     * At most one of these two fields is set, by the matching constructor; both stay null when the
     * builder is made from a Context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public RegisterVerifyCodeActivity_$IntentBuilder_(Context context) {
        super(context, RegisterVerifyCodeActivity_.class);
    }

    public RegisterVerifyCodeActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The host activity serves as the context the Intent is built against, and the fragment
        // itself is kept so a result goes back to it.
        super(fragment.getActivity(), RegisterVerifyCodeActivity_.class);
        fragment_ = fragment;
    }

    public RegisterVerifyCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterVerifyCodeActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Order matters: a support fragment wins, then a framework fragment, and only then the raw
        // context. Launching through a fragment routes onActivityResult to that fragment. The
        // support-fragment call passes no options, so any lastOptions are not used on that path.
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
                // Only an Activity context can receive a result, so for any other context the
                // request code is ignored and the activity is simply started; options go along
                // only on JELLY_BEAN and later.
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

    public RegisterVerifyCodeActivity_$IntentBuilder_ mRegisterInfo(RegisterInfoBean mRegisterInfo) {
        // Stored under mRegisterInfo; the receiving side reads it back with getSerializable and
        // casts it to RegisterInfoBean.
        return super.extra("mRegisterInfo", mRegisterInfo);
    }

    public RegisterVerifyCodeActivity_$IntentBuilder_ smsSentMills(long smsSentMills) {
        return super.extra("smsSentMills", smsSentMills);
    }

}
