/*
 * Lets a user recover a password by entering a mobile number, requesting an SMS code and
 * submitting that code for verification. Button clicks hand the input to a
 * PostResetVerifyPresenter, which calls back through the ResetVerifyView methods. The onInputValid
 * callbacks start the real requests, and the success or failure callbacks update the loading
 * dialog, the red description line under the code field and a resend countdown. A successful check
 * opens ResetPasswordActivity with the stored number and code. The presenter and descView are
 * assigned in afterViews, so the callbacks rely on the views being bound first.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostResetVerifyPresenter;
import cn.dorvemex.android.shuati.ui.activity.portal.PostResetVerifyPresenter;
import cn.dorvemex.android.shuati.ui.activity.portal.ResetVerifyView;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;
import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.ForgetPasswordCountDownTimer;
import unnamed.DialogDismissClickListener;
import unnamed.ForgetPasswordConfirmClickListener;
import unnamed.ForgetPasswordTextWatcher;
import unnamed.ForgetPasswordExitClickListener;

@EActivity(R.layout.activity_user_forgetpassword)
public class ForgetPasswordActivity extends Activity implements ResetVerifyView{
	public static final String TAG = "ForgetPasswordActivity";

    /**
     * Minimum wait between SMS requests, in seconds; startCountDown subtracts the time already
     * passed since smsSentMillis.
     */
    public static final int MIN_SMS_WAIT_SEC = 60;
	@ViewById(R.id.edit_mobile)
	public LabeledEditText mMobileEdit;
	@ViewById(R.id.edit_verify_code)
	protected LabeledEditText verifyCodeEditText;
	@ViewById(R.id.btn_get_code)
	public Button getCodeButton;
	@ViewById(R.id.selector_bar)
	protected SelectorBar mSelectorBar;
	private TextView descView;
	private CountDownTimer countDownTimer;
    private Dialog loadingDialog;
    /**
     * Wall-clock time of the last successful SMS request, set in onGetSmsCodeSuccess; it stays
     * zero until then.
     */
    protected long smsSentMillis;
    PostResetVerifyPresenter presenter;
    /**
     * The same watcher instance is attached to both input fields in afterViews.
     */
    private TextWatcher textWatcher = new ForgetPasswordTextWatcher(this);
    /**
     * Prefilled from the launching intent and kept across recreation; nextStep overwrites it with
     * the field text before verification, and onVerifySuccess forwards it.
     */
    @Extra("phone_number")
    @InstanceState
    protected String phoneNumber;
    @InstanceState
    protected String verifyCode;

    // Accessors for the listener classes outside this package.
    public static void showExitDialogFor(ForgetPasswordActivity activity) {
        activity.showExitDialog();
    }

    public static TextView getDescView(ForgetPasswordActivity activity) {
        return activity.descView;
    }

    /**
     * Puts the number in the phone_number extra and starts the subclass for a result under
     * requestCode; if fromActivity is not an Activity, the builder starts it without a result.
     */
    public static void startActivity(Context fromActivity, String phoneNumber, int requestCode) {
        ForgetPasswordActivity_.intent(fromActivity).phoneNumber(phoneNumber).startForResult(requestCode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass inflates the layout only after this method returns, so the layout picks up
        // the light theme.
        setTheme(R.style.App_Theme_Light);
    }
    
	@AfterViews
    protected void afterViews() {
	    // Creating the presenter here rather than in onCreate means its callbacks can only come
	    // after the view fields are assigned.
	    presenter = new MobilePostResetVerifyPresenter(this);
		mSelectorBar.addTitle("找回密码");
		mSelectorBar.setNavigationButton(new ForgetPasswordExitClickListener(this));
		// The description line under the code field serves as the error area and stays hidden
		// until a failure or message is shown.
		descView = verifyCodeEditText.getDescView();
		descView.setVisibility(View.INVISIBLE);
		descView.setTextColor(getResources().getColor(R.color.text_red_top));
		mMobileEdit.getInputView().addTextChangedListener(textWatcher);
		verifyCodeEditText.getInputView().addTextChangedListener(textWatcher);
		// Only a non-null number, from the intent or from saved state, is written into the mobile
		// field; otherwise the field keeps its inflated content.
		if (phoneNumber != null) {
            mMobileEdit.renderInput(phoneNumber,true);
        }
	}

    private void startCountDown() {
        // The remaining wait is 60 s minus the time since the last send. For example, a code sent
        // 15 000 ms ago gives 60 000 − 15 000 = 45 000 ms, ticking each second. If 60 s or more
        // have passed, the result is ≤ 0 and no timer starts.
        long durMs = MIN_SMS_WAIT_SEC*1000l-(System.currentTimeMillis()-smsSentMillis);
        if (durMs > 0) {
            countDownTimer = new ForgetPasswordCountDownTimer(this,durMs, 1000L);
            countDownTimer.start();
        }
    }
    
    private void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this, R.style.CommonDialogStyle);
        dialog.setMessage("退出找回密码？");
        dialog.setCancelButton("取消", new DialogDismissClickListener(this, dialog));
        dialog.setOkButton("确定", new ForgetPasswordConfirmClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the exit confirmation; every other key keeps its
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Click(R.id.btn_nextstep)
	public void nextStep() {

        // Field values are copied into the saved-state fields first, so they survive recreation
        // and reach ResetPasswordActivity on success.
        phoneNumber = mMobileEdit.getInputText();
        verifyCode = verifyCodeEditText.getInputText();
        presenter.checkVerifyCode(phoneNumber,verifyCode);
	}
	
	@Click(R.id.btn_get_code)
	public void requireCode() {
	    // Only validates the number; the SMS request itself starts when the presenter calls
	    // onInputValid(String).
	    presenter.checkMobile(mMobileEdit.getInputText());
	}

    @Override
    public void onInputValid(String mobileNumber) {
        presenter.requireSmsCode(mobileNumber);
    }

    @Override
    public void onInputValid(String mobileNumber, String verifyCode) {
        presenter.verify(phoneNumber, verifyCode);
    }

    @Override
    public void onGetSmsCodeFailed() {
        // Relies on showProgress having run, because loadingDialog is assigned only there.
        loadingDialog.dismiss();
        descView.setVisibility(View.VISIBLE);
        descView.setText("获取验证码失败请重试");
    }

    @Override
    public void onPhoneConflict() {
        loadingDialog.hide();
        descView.setVisibility(View.VISIBLE);
        descView.setText("该手机号码尚未注册");
    }

    @Override
    public void onGetSmsCodeSuccess() {
        loadingDialog.dismiss();
        Toast.makeText(this,"验证码已经发送...",Toast.LENGTH_SHORT).show();
        // The send time is recorded before startCountDown, so the first computed wait is the full
        // 60 s.
        smsSentMillis = System.currentTimeMillis();
        startCountDown();
    }

    @Override
    public void showProgress(String title) {
        // Each call builds a new dialog and overwrites the field, so the other callbacks and
        // onDestroy only dismiss the latest one.
        loadingDialog = ChampionApplication.createLoadingDialog(this,title,this);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message hides the error line instead of showing blank text.
        if (TextUtils.isEmpty(message)) {
            descView.setVisibility(View.INVISIBLE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(message);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog and timer are released only if they were ever created, and RequestManager is
        // asked to cancel work for this activity so no reply lands on a destroyed screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RequestManager.getInstance(this).cancelAll(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statistics calls are paired: StatService.onResume here and StatService.onPause in
        // onPause.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onVerifySuccess() {
        loadingDialog.hide();
        ResetPasswordActivity.startActivity(this, phoneNumber, verifyCode);
    }

    @Override
    public void onVerifyFailed() {
        loadingDialog.hide();
        Toast.makeText(this,"验证码错误，请重新验证",Toast.LENGTH_SHORT).show();
        // The wrong code is cleared and the get-code button re-enabled, so the user can request a
        // new code right away.
        verifyCodeEditText.renderInput(null,true);
        getCodeButton.setText("获取验证码");
        getCodeButton.setEnabled(true);
        // CountDownTimer.cancel does not invoke onFinish, so it is called directly to run the
        // timer's end handling.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        
    }
}
