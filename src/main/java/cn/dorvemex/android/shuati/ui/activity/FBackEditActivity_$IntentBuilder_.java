/*
 * Builds intents for FBackEditActivity_ and records whether it was created from a context, a
 * platform fragment or a support fragment. startForResult launches from that same origin so that
 * the result is delivered back to it. The intent and lastOptions fields it uses come from
 * ActivityIntentBuilder.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FBackEditActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FBackEditActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public FBackEditActivity_$IntentBuilder_(Context context) {
        super(context, FBackEditActivity_.class);
    }

    public FBackEditActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), FBackEditActivity_.class);
        this.fragment = fragment;
    }

    public FBackEditActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), FBackEditActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The checks run in order: support fragment first, then platform fragment, then the
        // context. The support fragment path passes no options bundle, so lastOptions is ignored
        // there.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The Fragment.startActivityForResult overload that takes options exists from API
                // 16, so on older versions lastOptions is dropped.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // A context that is not an activity cannot receive a result, so it falls back to a
                // plain start and requestCode is ignored.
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
