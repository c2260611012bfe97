/*
 * Builds the intent that opens InputRegisterActivity_ and launches it from a context, a platform
 * fragment or a support fragment. startForResult routes the result back to whichever caller built
 * it. registerInfoBean puts the bean under the "registerInfoBean" key. InputRegisterActivity_
 * reads it back under that key with getSerializable and a cast, so both sides must use the same
 * key and type.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class InputRegisterActivity_$IntentBuilder_ extends ActivityIntentBuilder<InputRegisterActivity_$IntentBuilder_> {

    /**
     * At most one of these is set, by the constructor that was used; both stay null for the
     * context constructor.
     */
    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public InputRegisterActivity_$IntentBuilder_(Context context) {
        super(context, InputRegisterActivity_.class);
    }

    public InputRegisterActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), InputRegisterActivity_.class);
        this.fragment = fragment;
    }

    public InputRegisterActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), InputRegisterActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment wins over a platform fragment; with neither, the result goes to the
        // context.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The options-Bundle overload of Fragment.startActivityForResult exists only from
                // API 16, so older devices launch without lastOptions.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // A context that is not an Activity cannot receive a result, so the request code
                // is dropped and the activity is only started.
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
     * Returns the builder for chaining, as InputRegisterActivity.startActivity does before calling
     * get().
     */
    public InputRegisterActivity_$IntentBuilder_ registerInfoBean(RegisterInfoBean registerInfoBean) {
        return super.extra("registerInfoBean", registerInfoBean);
    }

}
