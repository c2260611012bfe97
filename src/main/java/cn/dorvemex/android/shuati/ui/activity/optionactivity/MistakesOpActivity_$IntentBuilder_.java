/*
 * Builds the launch intent for MistakesOpActivity_ and starts it for a result from a support
 * fragment, a platform fragment or a context, in that order of preference.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builder for launching MistakesOpActivity_.
 */
public class MistakesOpActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MistakesOpActivity_$IntentBuilder_>
{

    /**
     * Each fragment constructor sets one of these; the context is used only when neither is set.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MistakesOpActivity_$IntentBuilder_(Context context) {
        super(context, MistakesOpActivity_.class);
    }

    public MistakesOpActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MistakesOpActivity_.class);
        this.fragment = fragment;
    }

    public MistakesOpActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), MistakesOpActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Starting from the support fragment routes the result to that fragment's
        // onActivityResult.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Launch options can only be passed to a platform fragment from JELLY_BEAN on.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity can receive a result; any other context starts the activity
                // plainly and the request code is not used.
                if (context instanceof Activity) {
                    android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

}
