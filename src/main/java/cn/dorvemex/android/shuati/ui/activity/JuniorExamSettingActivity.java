/*
 * Hosts JuniorExamInitFragment and puts a save button in the selector bar, which enableSave from
 * the fragment action interface switches on or off. checkAndSave takes the fragment's
 * JuniorExamBean and then does one of two things. It shows the first missing item in a reused tip
 * dialog, or it posts the bean under a fixed tag behind a loading dialog. The listener classes
 * reach checkAndSave, goBack and onSettingSaved through static methods. onSettingSaved stores the
 * result and opens the main screen.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.JuniorExamBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment;
import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment$InFragmentAction;
import cn.dorvemex.android.shuati.ui.views.UniversalDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import unnamed.JuniorExamSaveResponseListener;
import unnamed.JuniorExamSettingDismissClickListener;
import unnamed.JuniorExamSettingFirstClickListener;
import unnamed.JuniorExamSettingSecondClickListener;

/**
 * 中考设置: school, exam year and ranges, chosen after picking the 中考 stage; saving makes the
 * user a 中考 user and opens the main screen.
 */
@EActivity(R.layout.layout_activity_fragment)
public class JuniorExamSettingActivity extends BaseActivity implements JuniorExamInitFragment$InFragmentAction {

    /**
     * Read from the "platform" extra; in this class it is only handed back to InitStageActivity in
     * goBack.
     */
    @Extra("platform")
    protected ExtendLoginActivity$Platform mPlatform;

    public Dialog loadingDialog;
    public UniversalDialog tipDialog;
    /**
     * Null until afterViews creates it.
     */
    private TextView saveButton;

    public static void startActivityFromInit(Context context, ExtendLoginActivity$Platform platform) {
        Intent intent = new Intent(context, JuniorExamSettingActivity_.class);
        // An enum is Serializable, so it travels as a Serializable extra that
        // JuniorExamSettingActivity_ reads back.
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }

    public static void submitSetting(JuniorExamSettingActivity activity) {
        activity.checkAndSave();
    }

    public static void goBack(JuniorExamSettingActivity activity) {
        // 回到学习阶段的选择
        InitStageActivity.startActivity(activity, activity.mPlatform);
        activity.finish();
    }

    public static void onSettingSaved(JuniorExamSettingActivity activity, JuniorExamBean examBean) {
        Toast.makeText(activity, "中考设置成功，开始刷题吧~", Toast.LENGTH_SHORT).show();
        // The stage goes through DataManager2, while the year, school and range count go straight
        // into preferences.
        DataManager2.getInstance(activity).setGradeType(examBean.getStage());
        UserInfoPref_ userInfoPref = new UserInfoPref_(activity);
        userInfoPref.juniorExamYear().put(examBean.getYear());
        userInfoPref.juniorSchool().put(new Gson().toJson(examBean.getSchool()));
        // Only the count is stored; for example, three chosen ranges store 3.
        userInfoPref.juniorRangeNumber().put(examBean.getRanges().size());
        // CLEAR_TOP removes any screens above an existing main screen in the task.
        MainActivity.startMainActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before JuniorExamSettingActivity_ sets the layout, so the
        // inflated views use this theme.
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.SuperAppThemeLight : R.style.SuperAppThemeDark);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, JuniorExamInitFragment.newInstance()).commit();
        }
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.addTitle("中考设置");
        mSelectorBar.setNavigationButton(new JuniorExamSettingSecondClickListener(this));
        saveButton = (TextView) View.inflate(this, R.layout.include_right_save_button, null);
        saveButton.setOnClickListener(new JuniorExamSettingFirstClickListener(this));
        mSelectorBar.setMoreButton(saveButton);
    }

    @Override
    public void enableSave(boolean save) {
        // Calls that arrive before afterViews has made the button are ignored.
        if (saveButton != null) {
            saveButton.setEnabled(save);
        }
    }

    /**
     * 学校、考试年份和出题范围都选好后才提交
     */
    private void checkAndSave() {
        // The fragment in R.id.container is the one added in onCreate or restored after
        // recreation.
        JuniorExamInitFragment fragment = (JuniorExamInitFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        JuniorExamBean examBean = fragment.getJuniorExamInfo();
        String tip = null;
        // Only the first gap is reported: with no school and no year, only the school tip shows.
        if (examBean.getSchool() == null) {
            tip = "学校（或地区）还未设置，去设置吧~";
        } else if (examBean.getYear() == 0) {
            tip = "考试时间尚未设置哦~";
        } else if (examBean.getRanges() == null || examBean.getRanges().size() == 0) {
            tip = "出题范围尚未选择哦~";
        }
        if (tip != null) {
            // The dialog is built once and reused; later gaps only change its message.
            if (tipDialog == null) {
                tipDialog = new UniversalDialog(this, R.style.SuperAppDialog);
                tipDialog.setOkButton("确定", new JuniorExamSettingDismissClickListener(this));
            }
            tipDialog.setMessage(tip);
            tipDialog.show();
            return;
        }
        String tag = "initJuniorExam";
        // Cancels an earlier save still in flight, so repeated taps leave at most one request.
        RequestManager.getInstance(this).cancelAll(tag);
        // Only fields marked with Gson's @Expose go into the request body.
        String body = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(examBean);
        new Network(tag).initJuniorExam(new JuniorExamSaveResponseListener(this, this, examBean), body);
        loadingDialog = ChampionApplication.createLoadingDialog(this, "正在设置中考...", tag);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing open dialogs here keeps them from leaking the destroyed window.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
