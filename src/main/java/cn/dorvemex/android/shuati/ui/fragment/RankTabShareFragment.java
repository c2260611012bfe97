/*
 * Shows a preview for sharing a ranking and lets the host activity trigger the share. newInstance
 * stores the RankBean in the arguments, and onCreate reads it back. onViewCreated then shows the
 * loading dialog, starts RankImageTask2 for the ranking and places a ShareFragment in the
 * rfs_share container. The static accessors let other classes record the share Uri and ready flag,
 * dismiss the dialog, start the thumbnail task and reach the preview view. isReady and share,
 * called through RankTabActivity's delegate interface, read that recorded state, and onDestroy
 * dismisses the dialog and cancels both tasks.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.ImgThumbTask;
import cn.dorvemex.android.shuati.share.tasks.RankImageTask2;
import cn.dorvemex.android.shuati.share.tools.BaseImgSharer;
import cn.dorvemex.android.shuati.share.tools.ShareManager;
import cn.dorvemex.android.shuati.share.ui.ShareFragment;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;

import org.jetbrains.annotations.NotNull;

import unnamed.ShareImageCallback;
import unnamed.ShareThumbTask;

public class RankTabShareFragment extends Fragment implements RankTabActivity.RankShareFragmentDelegate {
  
  /**
   * Null until setShareUri is called; share passes whatever value it holds at that moment to
   * BaseImgSharer.
   */
  private Uri shareUri;
  /**
   * Stays false, so isReady reports false, until setImageReady(fragment, true) is called.
   */
  private boolean imageReady;
  
  private ImageView previewImage;
  
  /**
   * Created on the first showLoadingDialog call and reused afterwards.
   */
  private Dialog loadingDialog;
  
  @NotNull
  private RankBean rankBean;
  
  private RankImageTask2 rankImageTask;
  
  private ImgThumbTask thumbTask;

  // Accessors used by the image callback and thumbnail task
  public static Uri setShareUri(RankTabShareFragment fragment, Uri uri) {
    fragment.shareUri = uri;
    return uri;
  }

  public static void hideLoadingDialog(RankTabShareFragment fragment) {
    fragment.dismissLoadingDialog();
  }

  public static boolean setImageReady(RankTabShareFragment fragment, boolean ready) {
    fragment.imageReady = ready;
    return ready;
  }

  public static void runThumbTask(RankTabShareFragment fragment) {
    fragment.startThumbTask();
  }

  public static ImageView getPreviewImage(RankTabShareFragment fragment) {
    return fragment.previewImage;
  }

  /**
   * Fragments must be created here: loadRankBean reads the "RankBean" key from the arguments, and
   * with no arguments bundle getArguments returns null and onCreate throws.
   */
  public static Fragment newInstance(RankBean rankBean) {
    Bundle args = new Bundle();
    args.putSerializable("RankBean", rankBean);

    Fragment fragment = new RankTabShareFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void loadRankBean() {
    rankBean = (RankBean) getArguments().getSerializable("RankBean");
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Registers as the share delegate only when hosted by RankTabActivity; any other host never
    // calls isReady or share.
    if (activity instanceof RankTabActivity) {
      ((RankTabActivity) activity).setShareDelegate(this);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadRankBean();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_rank_share, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    previewImage = ((ImageView) view.findViewById(R.id.rfs_preview));
    startRankImageTask();

    // Uses replace rather than add, so a recreated view swaps in a fresh ShareFragment instead of
    // stacking a second one in rfs_share.
    getFragmentManager().beginTransaction().replace(R.id.rfs_share, new ShareFragment()).commit();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    dismissLoadingDialog();

    // Each task is cancelled only if it was created and not already cancelled; a task that never
    // started leaves its field null.
    if (rankImageTask != null && !rankImageTask.isCancelled()) {
      rankImageTask.cancel(true);
    }

    if (thumbTask != null && !thumbTask.isCancelled()) {
      thumbTask.cancel(true);
    }
  }

  private void startRankImageTask() {
    // The dialog goes up before the task starts and stays until hideLoadingDialog or onDestroy
    // dismisses it.
    showLoadingDialog();
    rankImageTask =
        new RankImageTask2(rankBean.getRanking(), getActivity(), new ShareImageCallback(this, null));
    rankImageTask.execute();
  }

  @Override
  public boolean isReady() {
    return imageReady;
  }

  @Override
  public void share(ShareInfo shareInfo) {
    new BaseImgSharer(getActivity(), shareUri).share(shareInfo);
  }

  private void showLoadingDialog() {
    // Keeps one dialog, so repeated calls never stack dialogs; a dismissed dialog is shown again
    // rather than rebuilt.
    if (loadingDialog == null) {
      loadingDialog =
          ChampionApplication.createLoadingDialog(getActivity(), "正在创建内容", null);
      loadingDialog.show();
    } else if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  private void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  private void startThumbTask() {
    // ShareThumbTask is held in the ImgThumbTask field, which is what lets onDestroy cancel it.
    thumbTask = new ShareThumbTask(this, 1.7f, ShareManager.getTempPngDir(getActivity()));
    thumbTask.execute();
  }
}
