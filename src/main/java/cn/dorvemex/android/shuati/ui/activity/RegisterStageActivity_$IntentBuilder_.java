/*
 * Builds the intent that launches RegisterStageActivity_ from a Context, a framework Fragment or a
 * support Fragment, and carries no extras. When started for a result, it routes through the source
 * it was built from, so the result reaches that fragment or activity.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterStageActivity_$IntentBuilder_ extends ActivityIntentBuilder<RegisterStageActivity_$IntentBuilder_> {
	
	/**
	 * At most one of these is set; both stay null for the Context constructor.
	 */
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public RegisterStageActivity_$IntentBuilder_(Context context) {
		super(context, RegisterStageActivity_.class);
	}

	public RegisterStageActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), RegisterStageActivity_.class);
		fragment_ = fragment;
	}

	public RegisterStageActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), RegisterStageActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// The support fragment wins over the framework fragment, which wins over the context.
		if (fragmentSupport_!= null) {
			fragmentSupport_.startActivityForResult(intent, requestCode);
		} else {
			if (fragment_!= null) {
				// lastOptions is passed only on JELLY_BEAN and later, where that overload exists.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment_.startActivityForResult(intent, requestCode);
				}
			} else {
				// Only an Activity can receive a result; any other Context gets a plain start and
				// the requestCode is dropped.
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

}
