/*
 * Changes the password using old, new and confirm fields. afterViews wires the top bar and OK
 * button and creates a MobileResetPresenter with this activity as its view. When input is reported
 * valid through the one-argument onInputValid, the old password is read and sent with the new one
 * to modifyPassword. The presenter answers through showProgress, showMessage and the success and
 * failure callbacks, where success closes the screen. The two-argument onInputValid and
 * onPhoneConflict do nothing here.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.portal.InputResetVerifyView;
import cn.dorvemex.android.shuati.ui.activity.portal.MobileResetPresenter;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.PasswordFinishClickListener;
import unnamed.PasswordSubmitListener;

/**
 * 修改密码: 原密码, 新密码和确认. The server refuses a wrong old password.
 */
@EActivity(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends Activity implements InputResetVerifyView {

    @ViewById(R.id.shua_top_bar)
    protected SelectorBar mSelectorBar;
    @ViewById(R.id.old_password)
    public LabeledEditText oldPasswordEditText;
    @ViewById(R.id.password)
    public LabeledEditText passwordEditText;
    @ViewById(R.id.password_confirm)
    public LabeledEditText passwordConfirmEditText;

    /**
     * Exists only after afterViews, so onInputValid must not be reached before the views are
     * bound.
     */
    public MobileResetPresenter inputResetPresenter;

    /**
     * Kept through the static setter and getter for the listener classes.
     */
    private String newPassword;
    private TextView descTextView;
    private Dialog loadingDialog;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity_.class));
    }

    public static void setNewPassword(ModifyPasswordActivity activity, String password) {
        activity.newPassword = password;
    }

    public static String getNewPassword(ModifyPasswordActivity activity) {
        return activity.newPassword;
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.setNavigationButton(new PasswordFinishClickListener(this));
        mSelectorBar.addTitle("修改密码");
        // Errors go to the confirm field's description view, made visible here and coloured red by
        // showMessage.
        descTextView = passwordConfirmEditText.getDescView();
        descTextView.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_ok).setOnClickListener(new PasswordSubmitListener(this));
        inputResetPresenter = new MobileResetPresenter(this);
    }

    @Override
    public void onInputValid(String password) {
        // The old password is read at submit time, not cached.
        inputResetPresenter.modifyPassword(oldPasswordEditText.getInputText(), password);
    }

    @Override
    public void onInputValid(String number, String password) {
    }

    @Override
    public void onGetSmsCodeSuccess() {
        // Relies on showProgress having run first, since loadingDialog is created only there.
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onGetSmsCodeFailed() {
        loadingDialog.dismiss();
    }

    @Override
    public void showProgress(String desc) {
        // Each call builds a new dialog and replaces the field.
        loadingDialog = ChampionApplication.createLoadingDialog(this, desc, this);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        descTextView.setTextColor(getResources().getColor(R.color.theme_red_color));
        descTextView.setText(message);
    }

    @Override
    public void onPhoneConflict() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cancels the request manager's pending requests for this activity so no answer arrives
        // after it is gone.
        RequestManager.getInstance(this).cancelAll(this);
    }
}
