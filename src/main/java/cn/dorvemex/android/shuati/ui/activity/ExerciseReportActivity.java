/*
 * Shows the result of an exercise in an ExerciseReportFragment and shares an image of it. onCreate
 * applies the theme stored in the user preferences. On first launch it may build the fragment, and
 * after recreation it finds the restored one. init, which runs after the views exist, sets up the
 * selector bar and adds the fragment if it is not yet added. share cancels any image task still
 * running, shows a loading dialog, builds a ReportImageTask from the fragment's ExerciseBean and
 * hands the result to ExerciseReportImageCallback. Leaving through back or the close button flips
 * a preference flag and finishes.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.ReportImageTask;
import cn.dorvemex.android.shuati.share.tools.ShareManager;
import cn.dorvemex.android.shuati.share.ui.LoadingDialogWrapper;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseReportFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

import unnamed.ExerciseReportImageCallback;
import unnamed.ExerciseReportShareClickListener;

@EActivity(value = R.layout.activity_exercise_report)
@Deprecated
public class ExerciseReportActivity
        extends BaseActivity
        implements View.OnClickListener, Shareable2 {

    public static final String TAG = "ExerciseReportActivity";

    /**
     * Filled from the "exercise" extra and kept across recreation through instance state.
     */
    @Extra("exercise")
    @InstanceState
    protected ExerciseBean exerciseBean;
    private ExerciseReportFragment reportFragment;
    private ReportImageTask imageTask;

    private LoadingDialogWrapper loadingDialog;
    private int sourceType;

    /**
     * Static accessors let code outside the class, given an activity, reach the private loading
     * dialog and the error toast.
     */
    public static LoadingDialogWrapper getLoadingDialog(ExerciseReportActivity activity) {
        return activity.loadingDialog;
    }

    public static void showShareError(ExerciseReportActivity activity) {
        activity.toastShareError();
    }

    @Deprecated
    public static void startFromHistory(Context context, int exerciseId) {
        // Uses the key "exerciseId"; onCreate builds a fragment only when this extra is absent.
        Intent intent = new Intent(context, ExerciseReportActivity_.class);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    @Deprecated
    public static void startFromSubmit(Context context, ExerciseBean bean) {
        Intent intent = new Intent(context, ExerciseReportActivity_.class);
        intent.putExtra("exercise", bean);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (reportFragment != null) {
            reportFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme value 0 selects the red report style; any other value selects the green one.
        int theme = new UserInfoPref_(this).theme().get();
        int resId = theme == 0 ? R.style.RedTheme_Report : R.style
                .GreenTheme_Report;
        setTheme(resId);

        // The fragment is created only on first launch; after recreation the restored fragment is
        // looked up from the fragment manager.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // -1 stands for "no exerciseId extra". Only in that case is a fragment built from
            // exerciseBean, so reportFragment can stay null.
            int id = intent.getIntExtra("exerciseId", -1);
            // startFromHistory passes 0, startFromSubmit passes 1, and 0 is also the default when
            // the extra is missing.
            sourceType = intent.getIntExtra("type", 0);
            if (id == -1) {
                reportFragment = ExerciseReportFragment.newInstance(exerciseBean);
            }
        } else {
            reportFragment = (ExerciseReportFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_layout);
        }

        loadingDialog = new LoadingDialogWrapper(this);
    }

    private void setupSelectorBar() {
        TextView barTitle = (TextView) getLayoutInflater().inflate(R.layout
                .selectorbar_exercise_report, null).findViewById(R.id.title);
        mSelectorBar.setTitle(barTitle);
        mSelectorBar.setMoreButton(R.drawable.icon_share,
                new ExerciseReportShareClickListener(this));
        mSelectorBar.setNavigationButton(R.drawable.mk_close_bg, this);
    }

    @AfterViews
    protected void init() {
        setupSelectorBar();
        // After recreation the found fragment is already added, so the isAdded check skips a
        // second replace.
        if (reportFragment != null && !reportFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_layout, reportFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the home item finishes, but every item is reported as handled because the method
        // always returns true.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Each exit inverts keyPointChapterChange, so two exits in a row leave it at its first value.
     */
    private void toggleKeyPointAndExit() {
        UserInfoPref_ userPref = new UserInfoPref_(this);
        boolean state = userPref.keyPointChapterChange().get();
        userPref.keyPointChapterChange().put(!state);

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back toggles the flag and finishes here, then the key is still passed to super.onKeyDown
        // and its result returned.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                toggleKeyPointAndExit();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selector_navigation_button:
                toggleKeyPointAndExit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed with the activity so it does not stay attached to a destroyed
        // window.
        loadingDialog.dismiss();
    }

    private void toastShareError() {
        Toast.makeText(this, "抱歉，分享内容创建失败了", Toast.LENGTH_SHORT).show();
    }

    private ReportImageTask createReportTask() {
        // Returns null when there is no fragment or no bean; share treats that as a failure.
        if (reportFragment == null || reportFragment.getExerciseBean() == null) {
            return null;
        }
        return ShareManager.createReportImageTask(this, reportFragment.getExerciseBean());
    }

    @Override
    public void share(ShareInfo shareInfo) {
        // A task still running is cancelled first, so only the newest share request reaches its
        // callback.
        if (imageTask != null && !imageTask.isCancelled()) {
            imageTask.cancel(true);
        }
        loadingDialog.show("正在创建分享内容");
        imageTask = createReportTask();
        if (imageTask == null) {
            // no report data to build the share image from
            loadingDialog.dismiss();
            toastShareError();
            return;
        }
        // The callback gets this activity and the requested ShareInfo; it can use the static
        // accessors above to close the dialog or show the error.
        imageTask.setTaskListener(new ExerciseReportImageCallback(this, shareInfo));
        imageTask.execute();
    }

    @Override
    public boolean isReady() {
        // Always reports ready, so sharing is never held back here.
        return true;
    }

}
