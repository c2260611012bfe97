/*
 * Builds and launches an Intent aimed at SchoolInitActivity_, starting from a Context, a platform
 * Fragment or a support Fragment. The constructor that is used decides which fragment field, if
 * any, gets set. startForResult then picks its launch route from whichever of those is non-null,
 * falling back to the context. mStage and mSchoolName store string extras under the same keys that
 * SchoolInitActivity_ reads back in loadIntentExtras.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SchoolInitActivity_$IntentBuilder_ extends ActivityIntentBuilder<SchoolInitActivity_$IntentBuilder_> {

    private Fragment fragment;

    private android.support.v4.app.Fragment supportFragment;

    public SchoolInitActivity_$IntentBuilder_(Context context) {
        super(context, SchoolInitActivity_.class);
    }

    /**
     * The context is whatever fragment.getActivity() returns at the moment the builder is
     * constructed.
     */
    public SchoolInitActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SchoolInitActivity_.class);
        this.fragment = fragment;
    }

    public SchoolInitActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SchoolInitActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the platform fragment, then the context.
        // This way the result goes back to the fragment that built the intent. Only the support
        // fragment route leaves lastOptions out.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The startActivityForResult overload that takes an options Bundle exists only from
            // Jelly Bean on, so older devices launch without lastOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so requestCode is
                // dropped and the activity is simply started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

    public SchoolInitActivity_$IntentBuilder_ mStage(String mStage) {
        return super.extra("stage", mStage);
    }

    public SchoolInitActivity_$IntentBuilder_ mSchoolName(String mSchoolName) {
        return super.extra("school_name", mSchoolName);
    }

}
