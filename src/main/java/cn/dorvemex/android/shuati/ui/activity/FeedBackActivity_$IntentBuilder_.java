package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;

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

    /**
     * The first non-null launcher wins: support fragment, then platform fragment, then the base
     * builder.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}
