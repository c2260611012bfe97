/*
 * Shows one zoomable image and, depending on its type, a save button, a delete button or neither.
 * afterViews chooses which buttons to show and then calls loadImage. loadImage decodes a local
 * file at reduced size, or, for question images and missing files, takes the bitmap from the
 * RequestManager memory cache or starts a cookie image load that fills the view through a
 * listener. save writes the kept bitmap, or the drawable currently shown, to the media store.
 * update swaps the URL and reloads, but only while attached.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity$Callback;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.SingleTapFinishListener;

@EFragment(R.layout.fragment_one_image)
public class OneImageFragment extends Fragment {
    public static final String TAG = "OneImageFragment";
    /**
     * Type codes held in mType: afterViews maps each one to button visibility, and
     * TYPE_QUESTION_IMAGE also makes loadImage use mImageUrl as it is, never as a local path and
     * never through Network.getImageUrl.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SAVE = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_QUESTION_IMAGE = 3;
    @ViewById(R.id.image_view)
    protected ImageViewTouch mImageView;
    @ViewById(R.id.delete_btn)
    protected ImageButton mDeleteBtn;
    @ViewById(R.id.save_btn)
    protected ImageButton mSaveBtn;
    @FragmentArg
    @InstanceState
    protected String mImageUrl;
    @FragmentArg
    @InstanceState
    protected int mType;
    /**
     * delete does nothing while this is null.
     */
    protected ImageGalleryActivity$Callback mCallback;
    /**
     * Read by save; loadImage fills it from a local decode, a cache hit, or the value the cookie
     * load's getBitmap returns.
     */
    private Bitmap bitmap;

    public static OneImageFragment newInstance(String imageUrl, int imageType) {
        return OneImageFragment_.builder()
            .mImageUrl(imageUrl).mType(imageType).build();
    }

    /**
     * True between onAttach and onDetach; update reloads only while it is set.
     */
    boolean attached;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    @AfterViews
    protected void afterViews() {
        // A type outside the four codes leaves both buttons as the layout declares them.
        switch (mType) {
            case TYPE_NONE:
                mDeleteBtn.setVisibility(View.GONE);
                mSaveBtn.setVisibility(View.GONE);
                break;
            case TYPE_SAVE:
            case TYPE_QUESTION_IMAGE:
                mDeleteBtn.setVisibility(View.GONE);
                mSaveBtn.setVisibility(View.VISIBLE);
                break;
            case TYPE_DELETE:
                mDeleteBtn.setVisibility(View.VISIBLE);
                mSaveBtn.setVisibility(View.GONE);
                break;
        }

        loadImage();
    }

    public void setCallback(ImageGalleryActivity$Callback callback) {
        mCallback = callback;
    }

    private void loadImage() {
        mImageView.setDisplayType(DisplayType.FIT_TO_SCREEN);

        mImageView.setSingleTapListener(new SingleTapFinishListener(this));
        // A question image always takes the network path, even if a file of that name exists;
        // other types read the file when it is present, and otherwise pass mImageUrl through
        // Network.getImageUrl.
        if( mType != TYPE_QUESTION_IMAGE && new File(mImageUrl).exists() ) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only the dimensions are read into options and no pixels
            // are allocated, so the bitmap returned here goes unused.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(mImageUrl, options);

            // The bounds and an 800 by 800 target set the sample size for the second, real decode,
            // so a large photo is not loaded at full resolution.
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 800, 800);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(mImageUrl, options);
            mImageView.setImageBitmap(bitmap);

            // The local variable shadows the field, so the decoded bitmap must be copied over for
            // save to see it.
            this.bitmap = bitmap;
        }
        else {
            // The cache lookup and the load use the same key: the raw URL for a question image,
            // the converted one for other types.
            bitmap = RequestManager.getInstance(getActivity()).getMemoryBitmap(mType == TYPE_QUESTION_IMAGE ? mImageUrl : Network.getImageUrl(mImageUrl));
            int mMaxWidth = getResources().getDisplayMetrics().widthPixels;
            if(bitmap == null) {
                // On a cache miss the load shows the dotted-line drawable for both the loading and
                // the error state, and its listener sets the image on mImageView; the width limit
                // is the screen width for every type except TYPE_NONE, which passes 0.
                bitmap = RequestManager.getInstance(getActivity())
                        .loadCookieImage(mType == TYPE_QUESTION_IMAGE ? mImageUrl : Network.getImageUrl(mImageUrl),
                                RequestManager.getInstance(getActivity()).getCookieImageListener(mImageView,
                                        getResources().getDrawable(R.drawable.dotted_line_pic),
                                        getResources().getDrawable(R.drawable.dotted_line_pic)), mType != TYPE_NONE ? mMaxWidth : 0, 0)
                        .getBitmap();
            }
            else {
                mImageView.setImageBitmap(bitmap);
            }
        }
    }

    public void update(String url) {
        // A call made before onAttach or after onDetach is dropped, so the URL is not changed
        // either.
        if(!attached) return;
        this.mImageUrl = url;
        loadImage();
    }

    @Click(R.id.delete_btn)
    public void delete() {
        if(mCallback != null) {
            mCallback.delete();
        }
    }

    @Click(R.id.save_btn)
    public void save() {
        // When the image came from the network listener the field may still be null, so the bitmap
        // is taken from whatever drawable the view now shows.
        // The dotted-line placeholder shown while loading or on error is never taken as the image.
        if (bitmap == null && mImageView.getDrawable() != null) {
            Bitmap shown = null;
            if (mImageView.getDrawable() instanceof BitmapDrawable) {
                shown = ((BitmapDrawable)mImageView.getDrawable()).getBitmap();
            }
            else if (mImageView.getDrawable() instanceof FastBitmapDrawable) {
                shown = ((FastBitmapDrawable)mImageView.getDrawable()).getBitmap();
            }
            Drawable placeholder = getResources().getDrawable(R.drawable.dotted_line_pic);
            // If the placeholder resource is not a BitmapDrawable, there is nothing to compare,
            // and the shown bitmap is taken.
            if (!(placeholder instanceof BitmapDrawable) || shown != ((BitmapDrawable)placeholder).getBitmap()) {
                bitmap = shown;
            }
        }

        if (bitmap != null) {
            if (hasEnoughStorage()) {
                // For a question image only the text from the last slash on becomes the title,
                // e.g. "a/b/c.png" gives "/c.png"; other types use the whole path.
                String imageName = mImageUrl;
                if ((mType == TYPE_QUESTION_IMAGE) && mImageUrl.contains("/")) {
                    imageName = mImageUrl.substring(mImageUrl.lastIndexOf("/"));
                }
                // insertImage returns null when the media store insert fails, which selects the
                // failure toast; otherwise the success toast is shown.
                if(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                        bitmap, imageName, null) == null){
                    Toast.makeText(getActivity(), "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), "图片已保存到手机相册", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getActivity(), "手机已经放不下了哦~", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Reached when neither the field nor the shown drawable gave a bitmap.
            Toast.makeText(getActivity(), "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    // true when external storage has more than 2 MB available
    private boolean hasEnoughStorage() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long storage;
        // Before JELLY_BEAN_MR2 the byte count is block count times block size; both are widened
        // to long first, so the product cannot overflow int.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long blockSize = (long)statFs.getBlockSize();
            long availableBlocks = (long)statFs.getAvailableBlocks();
            storage = availableBlocks * blockSize;
        }
        else {
            storage = statFs.getAvailableBytes();
        }

        // The limit is 2,097,152 bytes: 600 free blocks of 4096 bytes give 2,457,600 and pass,
        // while 500 blocks give 2,048,000 and fail.
        return storage > (2 * 1024 * 1024);
    }
}
