/*
 * Lets the user pick a study stage from three checkable rows: each click checks one row, clears
 * the other two and passes a stage number to setStage. Stage 4 hands over to
 * JuniorExamSettingActivity. Stages 1 and 2 show a loading dialog and send the choice through
 * Network.getStage with an InitStageResponseListener. The static accessors and notify methods let
 * code outside the class reach the dialog, the data manager and the success and failure handlers.
 * The back key returns to the login screen with the same platform.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.InitStageResponseListener;

@EActivity(R.layout.activity_register_stage)
public class InitStageActivity extends FragmentActivity {
    @Pref
    public UserInfoPref_ mPref;

    @ViewById(R.id.layout_junior)
    protected CheckableLinerLayout mJuniorLayout;

    @ViewById(R.id.layout_senior)
    protected CheckableLinerLayout mSeniorLayout;

    @ViewById(R.id.layout_junior_exam)
    protected CheckableLinerLayout mJuniorExamLayout;

    /**
     * The platform given by the starter; it is passed on unchanged to JuniorExamSettingActivity or
     * back to the login screen.
     */
    @Extra
    protected ExtendLoginActivity$Platform mPlatform;

    private Dialog loadingDialog;

    private IDataManager dataManager;

    public static void startActivity(Context context, ExtendLoginActivity$Platform platform) {
        InitStageActivity_.intent(context).mPlatform(platform).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before InitStageActivity_ inflates the layout, so the rows
        // use this theme.
        setTheme(R.style.up_theme);
        dataManager = DataManager2.getInstance(this);
    }

    @Click(R.id.layout_junior)
    public void selectJunior() {
        mJuniorLayout.setChecked(true);
        mJuniorExamLayout.setChecked(false);
        mSeniorLayout.setChecked(false);
        setStage(1);
    }

    @Click(R.id.layout_junior_exam)
    public void selectJuniorExam() {
        mJuniorLayout.setChecked(false);
        mJuniorExamLayout.setChecked(true);
        mSeniorLayout.setChecked(false);
        setStage(4);
    }

    @Click(R.id.layout_senior)
    public void selectSenior() {
        mJuniorLayout.setChecked(false);
        mJuniorExamLayout.setChecked(false);
        mSeniorLayout.setChecked(true);
        setStage(2);
    }

    /**
     * Stage numbers come from the click handlers as 1, 2 or 4. Stage 4 sends no request here; this
     * screen starts the next one and then finishes.
     */
    private void setStage(int stage) {
        if (stage == 4) {
            JuniorExamSettingActivity.startActivityFromInit(this, mPlatform);
            finish();
            return;
        }
        // Created on first use and then reused, so repeated taps show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = ChampionApplication.createLoadingDialog(InitStageActivity.this,
                    "正在切换学习阶段...", InitStageActivity.this);
        }
        loadingDialog.show();
        new Network(this).getStage(createStageListener(stage), stage);
    }

    private BasicResponseListener<CommonResponseBean> createStageListener(int stage) {
        return new InitStageResponseListener(this, this, stage);
    }

    public static Dialog getLoadingDialog(InitStageActivity activity) {
        return activity.loadingDialog;
    }

    public static IDataManager getDataManager(InitStageActivity activity) {
        return activity.dataManager;
    }

    public static void notifyStageSuccess(InitStageActivity target) {
        target.onStageSaved();
    }

    private void onStageSaved() {
        Toast.makeText(this, "学习阶段设置成功~", Toast.LENGTH_SHORT).show();
        finish();
        // This screen has already called finish. The flags start MainActivity in a new task and
        // clear any activities above an existing MainActivity.
        MainActivity.startMainActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void notifyStageFailure(InitStageActivity target) {
        target.onStageFailed();
    }

    /**
     * Shows only a toast, so the screen stays open and another stage can be picked.
     */
    private void onStageFailed() {
        Toast.makeText(this, "学习阶段设置失败，请重试~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToLogin();
        }
        // super.onKeyDown still runs after exitToLogin, so the default back handling follows as
        // well.
        return super.onKeyDown(keyCode, event);
    }

    private void exitToLogin() {
        finish();
        // On tablets the screen only closes; elsewhere the login screen opens again with an upward
        // slide.
        if (!ChampionApplication.isTablet()) {
            ExtendLoginActivity.startLoginActivity(this, mPlatform);
            overridePendingTransition(R.anim.vert_up_in, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only once a stage request has started, hence the null check;
        // dismissing it keeps its window from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
