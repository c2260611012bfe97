/*
 * Builds and launches an Intent for SettingsActivity_ from a Context, a platform Fragment or a
 * support Fragment, and adds no extras of its own. The constructor that is used sets at most one
 * fragment field. startForResult launches through the support fragment first, then the platform
 * fragment, then the context, so the result returns to the fragment that built the intent.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SettingsActivity_$IntentBuilder_ extends ActivityIntentBuilder<SettingsActivity_$IntentBuilder_> {

    private Fragment fragment;

    private android.support.v4.app.Fragment supportFragment;

    public SettingsActivity_$IntentBuilder_(Context context) {
        super(context, SettingsActivity_.class);
    }

    public SettingsActivity_$IntentBuilder_(Fragment fragment) {
        // The context is whatever getActivity() returns when the builder is constructed.
        super(fragment.getActivity(), SettingsActivity_.class);
        this.fragment = fragment;
    }

    public SettingsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SettingsActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The overload that takes an options Bundle exists only from Jelly Bean on, so older
            // devices launch without lastOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
            // A context that is not an Activity cannot receive a result, so requestCode is dropped
            // and the activity is just started.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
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
