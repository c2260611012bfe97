/*
 * Builds and fires the intent that opens PersonalSettingsActivity_, starting from a plain context,
 * a framework fragment or a support fragment. The constructor used decides which of the two
 * fragment fields is set. startForResult checks them in order: support fragment, then framework
 * fragment, then the context, so the result goes back to whichever object launched it.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PersonalSettingsActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PersonalSettingsActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public PersonalSettingsActivity_$IntentBuilder_(Context context) {
        super(context, PersonalSettingsActivity_.class);
    }

    /**
     * The fragment must already be attached, because its activity becomes the builder's context.
     */
    public PersonalSettingsActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), PersonalSettingsActivity_.class);
        fragment_ = fragment;
    }

    public PersonalSettingsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PersonalSettingsActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                // The overload that takes an options Bundle exists from API 16 on; below that
                // level lastOptions is dropped.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // With no activity there is nothing to receive a result, so the request code
                    // goes unused and a plain start is made instead.
                    if (Build.VERSION.SDK_INT >= 16) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

}
