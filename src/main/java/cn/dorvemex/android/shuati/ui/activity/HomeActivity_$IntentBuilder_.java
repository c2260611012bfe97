/*
 * Builds intents for HomeActivity_ and stores the context, platform fragment or support fragment
 * it was created from. startForResult uses that same origin to launch, so any result goes back to
 * it. The intent and lastOptions fields belong to ActivityIntentBuilder.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class HomeActivity_$IntentBuilder_
    extends ActivityIntentBuilder<HomeActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public HomeActivity_$IntentBuilder_(Context context) {
        super(context, HomeActivity_.class);
    }

    public HomeActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), HomeActivity_.class);
        this.fragment = fragment;
    }

    public HomeActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), HomeActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is tried first, then a platform fragment, and only then the context;
        // the support fragment call passes no options bundle.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // API 16 is the first level with the options overload on a platform fragment, so
                // lower versions launch without lastOptions.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity context can start for a result; any other context falls back to
                // startActivity and drops requestCode.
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

}
