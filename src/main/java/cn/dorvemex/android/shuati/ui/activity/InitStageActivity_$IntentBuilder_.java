/*
 * Builds the intent for InitStageActivity_ and starts it from the Context, framework Fragment or
 * support Fragment it was made with. When starting for a result, it prefers the support Fragment,
 * then the framework Fragment, then the Context.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class InitStageActivity_$IntentBuilder_
        extends ActivityIntentBuilder<InitStageActivity_$IntentBuilder_> {

    /**
     * At most one of these is set, by the matching constructor; both are null for the Context
     * constructor.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public InitStageActivity_$IntentBuilder_(Context context) {
        super(context, InitStageActivity_.class);
    }

    public InitStageActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), InitStageActivity_.class);
        this.fragment = fragment;
    }

    public InitStageActivity_$IntentBuilder_(
            android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), InitStageActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                // The overload that takes options exists only from API level 16 (JELLY_BEAN).
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode,
                            lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context),
                            intent, requestCode, lastOptions);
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

    public InitStageActivity_$IntentBuilder_ mPlatform(
            ExtendLoginActivity$Platform mPlatform) {
        // Stored under "mPlatform", the key that InitStageActivity_ reads back with
        // getSerializable.
        return super.extra("mPlatform", mPlatform);
    }

}
