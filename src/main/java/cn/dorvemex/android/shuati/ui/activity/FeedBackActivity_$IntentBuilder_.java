/*
 * Intent builder for FeedBackActivity_ that keeps its origin, whether a context, a platform
 * fragment or a support fragment. startForResult launches from that origin so that
 * onActivityResult reaches the same caller. The intent and lastOptions fields it reads are
 * inherited from ActivityIntentBuilder.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FeedBackActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FeedBackActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public FeedBackActivity_$IntentBuilder_(Context context) {
        super(context, FeedBackActivity_.class);
    }

    public FeedBackActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), FeedBackActivity_.class);
        this.fragment = fragment;
    }

    public FeedBackActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), FeedBackActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment takes priority over a platform fragment, which in turn takes
        // priority over the plain context; only one of the two fragment fields is ever set by the
        // constructors.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Options are forwarded only from API 16 up, because the overload that takes a
                // Bundle does not exist below that level.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // ActivityCompat handles options across API levels for an activity. A non-activity
                // context has no result callback, so it uses startActivity and the request code is
                // lost.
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
