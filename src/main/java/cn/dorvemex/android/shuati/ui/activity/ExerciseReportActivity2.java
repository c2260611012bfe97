/*
 * Shows the report for one exercise. With a bean in the intent or restored state, afterViews
 * reports success and dispatches the bean to a view handler at once. Without one, retry() shows
 * the loading state and asks the network for the report by course and exercise id. The state
 * handler and the response listener call back through the static helpers to build the report
 * fragment, show it and reach the loading dialog. share() turns the loaded report into an image
 * task.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.tasks.ReportImageTask;
import cn.dorvemex.android.shuati.share.tools.ShareManager;
import cn.dorvemex.android.shuati.share.ui.LoadingDialogWrapper;
import cn.dorvemex.android.shuati.ui.fragment.ExamTabReportFragment;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseReportFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

import unnamed.ExerciseReport2CloseClickListener;
import unnamed.ExerciseReport2ShareClickListener;
import unnamed.ExerciseReportHiddenState;
import unnamed.ExerciseReportImageCallback2;
import unnamed.ExerciseReportProgressState;
import unnamed.ExerciseReportResponseListener;
import unnamed.ExerciseReportStateHandler;

/**
 * 练习报告: after a submit the exercise comes in with the intent, from the history it is loaded by
 * its id. Tablets show the progress ring beside the report; exam mode shows the paper report.
 */
@EActivity(R.layout.activity_exercise_report)
public class ExerciseReportActivity2 extends BaseAsyncActivity implements Shareable2 {

    public static final String TAG = "ExerciseReportActivity2";

    /**
     * This bean is also saved with the instance state and restored on recreation. It is null when
     * the screen opens from the history, which makes afterViews load the report by id.
     */
    @Extra("exercise")
    @InstanceState
    protected ExerciseBean exerciseBean;
    /**
     * Only used when exerciseBean is null; the submit starters pass 0.
     */
    @Extra("exercise_id")
    protected int exerciseId;
    @Extra("exam")
    protected boolean examMode;

    /**
     * Both are set together by initReportFragment; reportBean stays null until then, which share()
     * checks.
     */
    private Fragment reportFragment;
    private ExerciseBean reportBean;
    private LoadingDialogWrapper loadingDialog;
    private ReportImageTask imageTask;

    public static void startFromSubmit(Context context, ExerciseBean bean) {
        start(context, bean, 0, false);
    }

    public static void startFromExamSubmit(Context context, ExerciseBean bean) {
        start(context, bean, 0, true);
    }

    public static void startFromHistory(Context context, int exerciseId) {
        start(context, null, exerciseId, false);
    }

    public static void startFromExamHistory(Context context, int exerciseId) {
        start(context, null, exerciseId, true);
    }

    /**
     * Every starter writes all three extras, and the history starters write a null bean, so the
     * report is fetched by id.
     */
    private static void start(Context context, ExerciseBean bean, int exerciseId, boolean exam) {
        Intent intent = new Intent(context, ExerciseReportActivity2_.class);
        intent.putExtra("exercise", bean);
        intent.putExtra("exercise_id", exerciseId);
        intent.putExtra("exam", exam);
        context.startActivity(intent);
    }

    /**
     * Picks ExamTabReportFragment in exam mode and ExerciseReportFragment otherwise, and keeps the
     * bean for sharing; nothing is shown until triggerShowReport runs.
     */
    public static void initReportFragment(ExerciseReportActivity2 activity, boolean progress, boolean exam, ExerciseBean bean) {
        // 有进度栏时报告在其旁边，否则占满，报告碎片两者相同
        activity.reportBean = bean;
        activity.reportFragment = exam ? ExamTabReportFragment.newInstance(bean) : ExerciseReportFragment.newInstance(bean);
    }

    public static boolean isExamMode(ExerciseReportActivity2 activity) {
        return activity.examMode;
    }

    /**
     * replace rather than add, so a second call swaps the fragment instead of stacking another;
     * initReportFragment must have run first.
     */
    public static void triggerShowReport(ExerciseReportActivity2 activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, activity.reportFragment).commit();
    }

    public static LoadingDialogWrapper getLoadingDialog(ExerciseReportActivity2 activity) {
        return activity.loadingDialog;
    }

    public static void showShareFailure(ExerciseReportActivity2 activity) {
        Toast.makeText(activity, "抱歉，分享内容创建失败了", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The day setting maps to RedTheme_Report, and any other stored value to
        // GreenTheme_Report.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.RedTheme_Report : R.style.GreenTheme_Report);
        // Created here so share() and onDestroy can use it without null checks.
        loadingDialog = new LoadingDialogWrapper(this);
    }

    @AfterViews
    protected void afterViews() {
        // Inflated with no parent, so only the title TextView is handed to the bar.
        TextView barTitle = (TextView) getLayoutInflater().inflate(R.layout.selectorbar_exercise_report, null)
                .findViewById(R.id.title);
        mSelectorBar.setTitle(barTitle);
        mSelectorBar.setMoreButton(R.drawable.icon_share, new ExerciseReport2ShareClickListener(this));
        mSelectorBar.setNavigationButton(R.drawable.mk_close_bg, new ExerciseReport2CloseClickListener(this));
        // A bean already at hand is shown at once; otherwise the report is loaded.
        if (exerciseBean != null) {
            notifyState(STATE_SUCCESS);
            bindViews().dispatch(exerciseBean);
        } else {
            retry();
        }
    }

    @Override
    public void retry() {
        // The mask and loading dialog go up first, and the request is keyed by the current course
        // id and exerciseId.
        notifyState(STATE_LOADING);
        new Network(this).getReport(new ExerciseReportResponseListener(this, this),
                DataManager2.getInstance(this).getCurrentCourseId(), exerciseId);
    }

    public ExerciseReportStateHandler bindViews() {
        // A new handler is made on each call, chosen by device type alone.
        if (ChampionApplication.isTablet()) {
            return new ExerciseReportProgressState(this);
        }
        return new ExerciseReportHiddenState(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the report fragment, if one has been made, after the default
        // handling.
        if (reportFragment != null) {
            reportFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void share(ShareInfo shareInfo) {
        // An earlier task that is not yet cancelled is cancelled first, so the newest share info
        // is the one used.
        if (imageTask != null && !imageTask.isCancelled()) {
            imageTask.cancel(true);
        }
        // Before the report fragment is built there is nothing to draw, so the user gets a toast
        // instead.
        if (reportBean == null) {
            showShareFailure(this);
            return;
        }
        loadingDialog.show("正在创建分享内容");
        imageTask = ShareManager.createReportImageTask(this, reportBean);
        imageTask.setTaskListener(new ExerciseReportImageCallback2(this, shareInfo));
        imageTask.execute();
    }

    @Override
    public boolean isReady() {
        // Always ready, because share() handles the missing-report case itself.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it does not outlive the activity's window.
        loadingDialog.dismiss();
    }
}
