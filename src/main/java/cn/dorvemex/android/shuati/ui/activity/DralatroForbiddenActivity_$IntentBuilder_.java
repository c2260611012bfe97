/*
 * Picks the component that starts DralatroForbiddenActivity_ for a result, preferring a support
 * fragment, then a framework fragment, then the context the builder was made with.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds and starts the intent for DralatroForbiddenActivity_; it adds no extras.
 */
public class DralatroForbiddenActivity_$IntentBuilder_
    extends ActivityIntentBuilder<DralatroForbiddenActivity_$IntentBuilder_>
{

    /**
     * These are set only by the fragment constructors; whichever stays null tells startForResult
     * which path to take.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public DralatroForbiddenActivity_$IntentBuilder_(Context context) {
        super(context, DralatroForbiddenActivity_.class);
    }

    /**
     * The fragment's host activity serves as the context, and the fragment itself is kept so the
     * result reaches its onActivityResult.
     */
    public DralatroForbiddenActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), DralatroForbiddenActivity_.class);
        this.fragment = fragment;
    }

    public DralatroForbiddenActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), DralatroForbiddenActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Below API 16 the overload taking an options Bundle does not exist, so
                // lastOptions is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Without an activity no result can come back, so the intent is only started
                    // and requestCode is ignored.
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
