/*
 * Builds the Intent that opens ExtendLoginActivity_ and launches it. The caller gives the source
 * through one of three constructors: a Context, a platform Fragment or a support Fragment. account
 * and startMain add extras, and startForResult then picks the launch route from whichever source
 * was given.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExtendLoginActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ExtendLoginActivity_$IntentBuilder_>
{

    /**
     * At most one of this and supportFragment is set, by the matching constructor, and
     * startForResult checks supportFragment first.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ExtendLoginActivity_$IntentBuilder_(Context context) {
        super(context, ExtendLoginActivity_.class);
    }

    /**
     * The fragment should be attached, because its getActivity() supplies the context handed to
     * the base builder.
     */
    public ExtendLoginActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ExtendLoginActivity_.class);
        this.fragment = fragment;
    }

    public ExtendLoginActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ExtendLoginActivity_.class);
        this.supportFragment = supportFragment;
    }

    /**
     * Only an activity or a fragment can receive a result. A plain Context falls through to
     * startActivity and the requestCode is dropped. The platform fragment gets lastOptions only on
     * Jelly Bean or later, where that overload exists.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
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

    /**
     * The key "phone_number" must match the one ExtendLoginActivity_.loadArguments reads into
     * account.
     */
    public ExtendLoginActivity_$IntentBuilder_ account(String account) {
        return super.extra("phone_number", account);
    }

    public ExtendLoginActivity_$IntentBuilder_ startMain(boolean startMain) {
        return super.extra("startMain", startMain);
    }

}
