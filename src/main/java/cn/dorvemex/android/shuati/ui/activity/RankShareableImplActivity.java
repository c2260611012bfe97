/*
 * Builds the rank share image in the background and shares it with a chosen target. onCreate first
 * lets the parent set the layout and read rankBean. It then finds the thumbnail view, puts a
 * ShareFragment in shareContainer and starts RankImageTask2 under a loading dialog. Static helpers
 * give code outside the class access to the private state: hiding the dialog, storing the image
 * Uri, setting the ready flag and starting the thumbnail task. isReady and share read that state,
 * and onDestroy dismisses the dialog and cancels both tasks.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.ImgThumbTask;
import cn.dorvemex.android.shuati.share.tasks.RankImageTask2;
import cn.dorvemex.android.shuati.share.tools.BaseImgSharer;
import cn.dorvemex.android.shuati.share.tools.ShareManager;
import cn.dorvemex.android.shuati.share.ui.ShareFragment;

import unnamed.RankShareImageCallback;
import unnamed.RankThumbTask;

/**
 * Draws the rank image, shows its thumbnail and shares it with the target the user picks.
 */
public class RankShareableImplActivity extends RankShareActivity implements Shareable2 {

    public ImageView ivThumb;

    /**
     * Null until setImageUri stores a value; share passes whatever it holds at the time of the
     * call.
     */
    private Uri imageUri;
    /**
     * False until setReady changes it; isReady returns it unchanged.
     */
    private boolean ready;
    private Dialog loadingDialog;
    private RankImageTask2 imageTask;
    private ImgThumbTask thumbTask;

    public static void startActivity(Context context, RankBean rankBean) {
        Intent intent = new Intent(context, RankShareableImplActivity.class);
        intent.putExtra("RankBean", rankBean);
        context.startActivity(intent);
    }

    public static void hideLoadingDialog(RankShareableImplActivity activity) {
        activity.dismissLoadingDialog();
    }

    public static void setReady(RankShareableImplActivity activity, boolean ready) {
        activity.ready = ready;
    }

    public static void setImageUri(RankShareableImplActivity activity, Uri uri) {
        activity.imageUri = uri;
    }

    public static void startPngTask(RankShareableImplActivity activity) {
        activity.startThumbTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivThumb = (ImageView) findViewById(R.id.ivThumb);
        // replace leaves a single ShareFragment even when one was restored after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.shareContainer, new ShareFragment())
                .commit();
        // Runs on every onCreate, recreation included. It needs rankBean, which the parent
        // onCreate has already read.
        startImageTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Cancels with interruption any task that exists and is not already cancelled, whether or
        // not it has finished.
        if (imageTask != null && !imageTask.isCancelled()) {
            imageTask.cancel(true);
        }
        if (thumbTask != null && !thumbTask.isCancelled()) {
            thumbTask.cancel(true);
        }
    }

    private void startImageTask() {
        // The loading dialog has no third argument (null), unlike the one in RangeActivity.
        loadingDialog = ChampionApplication.createLoadingDialog(this, "正在创建内容", null);
        loadingDialog.show();
        imageTask = new RankImageTask2(rankBean.getRanking(), this, new RankShareImageCallback(this));
        imageTask.execute();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void startThumbTask() {
        // The task is kept in thumbTask so onDestroy can cancel it; each call starts a new task
        // and replaces the field.
        thumbTask = new RankThumbTask(this, 1.7f, ShareManager.getTempPngDir(this));
        thumbTask.execute();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void share(ShareInfo shareInfo) {
        // A new BaseImgSharer is made on each call from the imageUri held at that moment.
        new BaseImgSharer(this, imageUri).share(shareInfo);
    }
}
