/*
 * Builds launch intents for CampaignActivity_ and starts them through whichever caller created the
 * builder, so that a launch which returns a result reports back to that caller. Each of the three
 * constructors stores one kind of caller: a plain Context, a framework Fragment or a support
 * Fragment. The two fragment constructors take their context from fragment.getActivity(), so the
 * fragment must already be attached when the builder is made.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CampaignActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CampaignActivity_$IntentBuilder_>
{

    /**
     * The matching fragment constructor sets at most one of these two fields. Both stay null when
     * the builder is made from a Context, which sends startForResult to the context branch.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CampaignActivity_$IntentBuilder_(Context context) {
        super(context, CampaignActivity_.class);
    }

    public CampaignActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CampaignActivity_.class);
        fragment_ = fragment;
    }

    public CampaignActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CampaignActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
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
