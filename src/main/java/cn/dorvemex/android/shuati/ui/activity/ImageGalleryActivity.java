/*
 * Shows a swipeable gallery of image URLs passed as intent extras, opening at a given index. Each
 * of the four static starters picks the page mode by passing a OneImageFragment type constant.
 * afterViews builds the pager adapter over the URL list, and finish hands the list back as the
 * activity result when delete mode changed it. The theme comes from the stored user preference.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_image_gallery)
public class ImageGalleryActivity extends FragmentActivity {
    @ViewById(R.id.pager)
    protected ViewPager mPager;

    @Extra("images")
    protected ArrayList<String> mImagesUrls;

    /**
     * One of the OneImageFragment TYPE_ constants; it sets how pages behave and, for TYPE_DELETE,
     * whether finish returns a result.
     */
    @Extra("type")
    protected int mType;

    /**
     * Taken from the "current_position" extra, and replaced by the saved value when the activity
     * is recreated.
     */
    @InstanceState
    @Extra("current_position")
    protected int mCurrentPosition;

    private ImageGalleryActivity$ImagesPagerAdapter adapter;

    public static final String TAG = "ImageGalleryActivity";

    //需要删除的
    public static void startDeletableGallery(Context context, ArrayList<String> urls, int currentPosition,
                                             int requestCode) {
        // Only this starter uses startForResult, because delete mode is the only mode whose finish
        // sets a result; requestCode lets the caller match it.
        ImageGalleryActivity_.intent(context).mImagesUrls(urls).mType(OneImageFragment.TYPE_DELETE).mCurrentPosition(currentPosition).startForResult(requestCode);
    }

    //保存到相册的

    /**
     * 显示保存到相册的ImageGalleryActivity
     */
    public static void startPreservableGallery(Context context, ArrayList<String> urls, int currentPosition) {
        ImageGalleryActivity_.intent(context).mImagesUrls(urls).mType(OneImageFragment.TYPE_SAVE).mCurrentPosition(currentPosition).start();
    }

    //无操作
    public static void startNoneGallery(Context context, ArrayList<String> urls, int currentPosition) {
        ImageGalleryActivity_.intent(context).mImagesUrls(urls).mType(OneImageFragment.TYPE_NONE).mCurrentPosition(currentPosition).start();
    }

    /**
     * 显示题干图片
     */
    public static void startQuestionImageGallery(Context context, ArrayList<String> urls,
                                                 int currentPosition) {
        ImageGalleryActivity_.intent(context).mImagesUrls(urls).mType(OneImageFragment.TYPE_QUESTION_IMAGE).mCurrentPosition(currentPosition).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate but before ImageGalleryActivity_ calls setContentView, so the
        // chosen theme applies to the inflated layout.
        if (new UserInfoPref_(this).theme().get() == Constant.THEME_DAY) {
            setTheme(R.style.up_theme);
        } else {
            setTheme(R.style.down_theme);
        }
    }

    @AfterViews
    protected void afterViews() {
        adapter = new ImageGalleryActivity$ImagesPagerAdapter(this, getSupportFragmentManager(), mImagesUrls, mType);
        mPager.setAdapter(adapter);
        // Selects the starting page: for example, position 2 in a list of five URLs opens the
        // third image.
        mPager.setCurrentItem(mCurrentPosition);
    }

    @Override
    public void finish() {
        // If nothing was deleted the flag stays false and no result is set. The result is set
        // before super.finish() so that it is delivered: the list goes back under "urls" with
        // result code 0, the value of RESULT_CANCELED.
        if (mType == OneImageFragment.TYPE_DELETE && adapter.isChanged()) {
            Intent data = new Intent();
            data.putExtra("urls", adapter.getUrls());
            setResult(0, data);
        }
        super.finish();
        // Runs after finish so the closing transition fades this activity out, with no enter
        // animation for the one beneath.
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests RequestManager holds under this activity as the tag.
        RequestManager.getInstance(this).cancelAll(this);
    }

}
