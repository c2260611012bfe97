/*
 * Builds the Intent that opens TextbookSelectionActivity_ and launches it from a plain Context, a
 * framework Fragment or a support Fragment. The four setters store values under the extra keys
 * that TextbookSelectionActivity_ reads back in handleBack, and they return the builder so calls
 * can be chained. startForResult checks which launch source the constructor stored and starts the
 * activity through it, so any result goes back to that source.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TextbookSelectionActivity_$IntentBuilder_
    extends ActivityIntentBuilder<TextbookSelectionActivity_$IntentBuilder_>
{

    /**
     * Set only by the framework-Fragment constructor; startForResult uses it only when
     * supportFragment is null.
     */
    private Fragment fragment;
    /**
     * Set only by the support-Fragment constructor; startForResult checks it first, so it wins
     * over every other source.
     */
    private android.support.v4.app.Fragment supportFragment;

    public TextbookSelectionActivity_$IntentBuilder_(Context context) {
        super(context, TextbookSelectionActivity_.class);
    }

    /**
     * The fragment's host activity from getActivity() becomes the context the intent is built
     * against, while the fragment itself is kept for the result call.
     */
    public TextbookSelectionActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), TextbookSelectionActivity_.class);
        this.fragment = fragment;
    }

    public TextbookSelectionActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), TextbookSelectionActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The checks run in this order: support fragment, then framework fragment, then an
        // Activity context, then any other Context. In that last case there is no caller to return
        // a result to, so requestCode is dropped and the activity is only started.
        if (supportFragment!= null) {
            // Unlike the other branches, this one does not pass lastOptions.
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The startActivityForResult overload that takes an options Bundle exists from
                // Jelly Bean (API 16), so lastOptions is passed only on API 16 and above.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    // ActivityCompat deals with SDK differences itself, so no version check is
                    // needed here.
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

    /**
     * The value is stored under M_IS_HIDDEN_EXTRA as an int, which handleBack reads back with
     * getInt.
     */
    public TextbookSelectionActivity_$IntentBuilder_ mIsHidden(int mIsHidden) {
        return super.extra(TextbookSelectionActivity_.M_IS_HIDDEN_EXTRA, mIsHidden);
    }

    public TextbookSelectionActivity_$IntentBuilder_ mCourseId(int mCourseId) {
        return super.extra(TextbookSelectionActivity_.M_COURSE_ID_EXTRA, mCourseId);
    }

    /**
     * A null name is still stored under the key, so handleBack's containsKey check passes and the
     * field is set to null.
     */
    public TextbookSelectionActivity_$IntentBuilder_ mPressName(String mPressName) {
        return super.extra(TextbookSelectionActivity_.M_PRESS_NAME_EXTRA, mPressName);
    }

    public TextbookSelectionActivity_$IntentBuilder_ mCourseName(String mCourseName) {
        return super.extra(TextbookSelectionActivity_.M_COURSE_NAME_EXTRA, mCourseName);
    }

}
