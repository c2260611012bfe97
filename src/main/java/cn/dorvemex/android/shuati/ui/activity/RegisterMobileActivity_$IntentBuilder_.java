/*
 * Builds the launch intent for RegisterMobileActivity_ and starts it from a context, a platform
 * fragment or a support fragment. mRegisterInfo stores the bean under the same key the activity
 * reads back.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builder that puts the register bean into the intent and starts RegisterMobileActivity_ from a
 * context or fragment.
 */
public class RegisterMobileActivity_$IntentBuilder_ extends ActivityIntentBuilder<RegisterMobileActivity_$IntentBuilder_> {
	
	/**
	 * Each fragment constructor sets one of these; when neither is set, the context starts the
	 * activity.
	 */
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public RegisterMobileActivity_$IntentBuilder_(Context context) {
		super(context, RegisterMobileActivity_.class);
	}

	public RegisterMobileActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), RegisterMobileActivity_.class);
		fragment_ = fragment;
	}

	public RegisterMobileActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), RegisterMobileActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// A support fragment is tried first, so the result returns to that fragment's
		// onActivityResult.
		if (fragmentSupport_!= null) {
			fragmentSupport_.startActivityForResult(intent, requestCode);
		} else {
			if (fragment_!= null) {
				// Launch options can only be passed to a platform fragment from JELLY_BEAN on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment_.startActivityForResult(intent, requestCode);
				}
			} else {
				// Only an Activity can receive a result; any other context starts the activity
				// normally and the request code is not used.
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

	public RegisterMobileActivity_$IntentBuilder_ mRegisterInfo(RegisterInfoBean mRegisterInfo) {
		return super.extra("mRegisterInfo", mRegisterInfo);
	}

}
