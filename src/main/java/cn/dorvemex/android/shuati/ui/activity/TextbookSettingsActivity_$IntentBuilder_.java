/*
 * Builds the Intent that opens TextbookSettingsActivity_ from a Context, a framework Fragment or a
 * support Fragment; it defines no extras of its own. startForResult starts the activity through
 * whichever source the constructor stored, so the result returns to that caller.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TextbookSettingsActivity_$IntentBuilder_
    extends ActivityIntentBuilder<TextbookSettingsActivity_$IntentBuilder_>
{

    /**
     * Only the framework-Fragment constructor sets this field; it is consulted only when
     * supportFragment is null.
     */
    private Fragment fragment;
    /**
     * Only the support-Fragment constructor sets this field; it is checked before every other
     * source.
     */
    private android.support.v4.app.Fragment supportFragment;

    public TextbookSettingsActivity_$IntentBuilder_(Context context) {
        super(context, TextbookSettingsActivity_.class);
    }

    public TextbookSettingsActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's host activity is the context the intent is built with.
        super(fragment.getActivity(), TextbookSettingsActivity_.class);
        this.fragment = fragment;
    }

    public TextbookSettingsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), TextbookSettingsActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The order is support fragment, then framework fragment, then an Activity context, then
        // any other Context. A non-Activity Context cannot receive a result, so requestCode is
        // dropped there.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The options-Bundle overload exists only from Jelly Bean (API 16); on older
                // versions lastOptions is not passed.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    // ActivityCompat takes care of SDK differences, so no version check is needed
                    // in this branch.
                    android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

}
