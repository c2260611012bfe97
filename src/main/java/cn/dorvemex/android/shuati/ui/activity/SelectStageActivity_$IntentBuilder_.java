package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the launch intent for SelectStageActivity_, remembering which fragment, if any, should
 * receive the result.
 */
public class SelectStageActivity_$IntentBuilder_ extends ActivityIntentBuilder<SelectStageActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public SelectStageActivity_$IntentBuilder_(Context context) {
        super(context, SelectStageActivity_.class);
    }

    public SelectStageActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment must already be attached, since its activity supplies the context.
        super(fragment.getActivity(), SelectStageActivity_.class);
        this.fragment = fragment;
    }

    public SelectStageActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), SelectStageActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment wins over a platform fragment; with neither, the result goes to the
        // context through the base builder.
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
