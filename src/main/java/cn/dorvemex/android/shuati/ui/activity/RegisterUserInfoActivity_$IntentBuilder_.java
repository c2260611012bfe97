/*
 * Builds the launch intent for the nickname-and-school screen with the registration bean as an
 * extra, and starts it from the host that created the builder: a support fragment, a platform
 * fragment or a context.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterUserInfoActivity_$IntentBuilder_
    extends ActivityIntentBuilder<RegisterUserInfoActivity_$IntentBuilder_>
{

    /**
     * At most one of these is set, by the matching constructor; when both are null, the context is
     * the host.
     */
    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public RegisterUserInfoActivity_$IntentBuilder_(Context context) {
        super(context, RegisterUserInfoActivity_.class);
    }

    public RegisterUserInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterUserInfoActivity_.class);
        this.supportFragment = fragment;
    }

    public RegisterUserInfoActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RegisterUserInfoActivity_.class);
        this.fragment = fragment;
    }

    /**
     * Host priority is support fragment, then platform fragment, then context. Options are passed
     * only on SDK 16 or later and never on the support fragment path. A context that is not an
     * Activity gets a plain start with no result, so requestCode is ignored.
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

    public RegisterUserInfoActivity_$IntentBuilder_ mRegisterInfo(RegisterInfoBean mRegisterInfo) {
        return super.extra(RegisterUserInfoActivity_.M_REGISTER_INFO_EXTRA, mRegisterInfo);
    }

}
