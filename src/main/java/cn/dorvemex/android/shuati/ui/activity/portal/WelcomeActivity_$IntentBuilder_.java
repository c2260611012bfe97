/*
 * Builds the intent that opens WelcomeActivity_ from a Context, a framework Fragment or a support
 * Fragment. startForResult starts it from whichever the builder was made with. It tries the
 * support fragment first, then the framework fragment, then the context, and passes lastOptions
 * where the API accepts an options bundle.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WelcomeActivity_$IntentBuilder_ extends ActivityIntentBuilder<WelcomeActivity_$IntentBuilder_> {

        /**
         * Each constructor sets at most one of these; the Context constructor sets neither, so
         * startForResult falls through to the context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WelcomeActivity_$IntentBuilder_(Context context) {
            super(context, WelcomeActivity_.class);
        }

        public WelcomeActivity_$IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            this.fragment = fragment;
        }

        public WelcomeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Fragment.startActivityForResult with an options bundle exists only from
                    // JELLY_BEAN, so earlier versions drop lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity can't receive a result, so it falls back
                    // to a plain startActivity and requestCode is not used.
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
