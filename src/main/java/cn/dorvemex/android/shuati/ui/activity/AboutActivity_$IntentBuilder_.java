/*
 * Builds the launch intent for AboutActivity_ and remembers where it was created: a context, a
 * platform Fragment or a support Fragment. startForResult then launches from that same origin, so
 * a fragment origin gets the result in its own onActivityResult. Only one fragment field is ever
 * set, and the support fragment is checked first.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AboutActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AboutActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public AboutActivity_$IntentBuilder_(Context context) {
        super(context, AboutActivity_.class);
    }

    public AboutActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AboutActivity_.class);
        fragment_ = fragment;
    }

    public AboutActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AboutActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment_!= null) {
            supportFragment_ .startActivityForResult(intent, requestCode);
        } else {
            if (fragment_ != null) {
                // Launch options are passed only from API 16 on; below that, lastOptions is
                // dropped.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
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
