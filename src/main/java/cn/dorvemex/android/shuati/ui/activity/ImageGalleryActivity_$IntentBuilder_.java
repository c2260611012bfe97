/*
 * Builds the intent that starts ImageGalleryActivity_, filling its extras through chained setters.
 * It can start the activity from a Context, a framework Fragment or a support Fragment, whichever
 * it was made with. startForResult tries them in that order: support Fragment, then framework
 * Fragment, then Context.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ImageGalleryActivity_$IntentBuilder_
        extends ActivityIntentBuilder<ImageGalleryActivity_$IntentBuilder_> {

    /**
     * At most one of these two is set, by the matching constructor; both stay null for the Context
     * constructor.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ImageGalleryActivity_$IntentBuilder_(Context context) {
        super(context, ImageGalleryActivity_.class);
    }

    public ImageGalleryActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ImageGalleryActivity_.class);
        this.fragment = fragment;
    }

    public ImageGalleryActivity_$IntentBuilder_(
            android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ImageGalleryActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                // The overload that takes options exists only from API level 16 (JELLY_BEAN), so
                // older devices start without lastOptions.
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

    public ImageGalleryActivity_$IntentBuilder_ mImagesUrls(
            ArrayList<String> mImagesUrls) {
        // The key matches M_IMAGES_URLS_EXTRA, which ImageGalleryActivity_.loadExtras reads back;
        // the same holds for "type" and "current_position" below.
        return super.extra("images", mImagesUrls);
    }

    public ImageGalleryActivity_$IntentBuilder_ mType(int mType) {
        return super.extra("type", mType);
    }

    public ImageGalleryActivity_$IntentBuilder_ mCurrentPosition(
            int mCurrentPosition) {
        return super.extra("current_position", mCurrentPosition);
    }

}
