/*
 * Builds the Intent that opens HistoryOpActivity_ from a Context, a framework Fragment or a
 * support Fragment. startForResult starts it through the source the constructor stored, so the
 * result returns to that caller.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class HistoryOpActivity_$IntentBuilder_
    extends ActivityIntentBuilder<HistoryOpActivity_$IntentBuilder_>
{

    /**
     * Only the framework-Fragment constructor sets this field; it is used only when
     * supportFragment is null.
     */
    private Fragment fragment;
    /**
     * Only the support-Fragment constructor sets this field; it is checked before the other
     * sources.
     */
    private android.support.v4.app.Fragment supportFragment;

    public HistoryOpActivity_$IntentBuilder_(Context context) {
        super(context, HistoryOpActivity_.class);
    }

    public HistoryOpActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's host activity becomes the context for the intent.
        super(fragment.getActivity(), HistoryOpActivity_.class);
        this.fragment = fragment;
    }

    public HistoryOpActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), HistoryOpActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The order is support fragment, then framework fragment, then an Activity context, then
        // any other Context. A plain Context cannot take a result, so requestCode is dropped
        // there.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The overload that takes an options Bundle exists from Jelly Bean (API 16), so
                // lastOptions is passed only on those versions.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    // ActivityCompat handles SDK differences, so this branch has no version check.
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
