/*
 * Second registration step. It takes the user details passed in as a RegisterInfoBean and collects
 * a phone number, a password typed twice and an SMS code. A presenter validates the input and
 * answers through the RegisterVerifyView methods. The get-code button checks only the phone and
 * asks for a code. Success stamps smsSentMillis and starts a 60-second countdown, which is rebuilt
 * from that timestamp after state restore. The next-step button checks every field, then verifies
 * the code over the network behind a loading dialog. A successful registration stores profile data
 * in preferences and opens the home screen.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.activity.HomeActivity_;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;
import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.ExitDialogCancelListener;
import unnamed.ExitDialogConfirmListener;
import unnamed.InputRegisterNavigationListener;
import unnamed.MobileNumberFocusListener;
import unnamed.RegisterInputWatcher;
import unnamed.SmsCountDownTimer;
import unnamed.VerifyCodeCallback;

/**
 * Views and the registerInfoBean extra are filled in by the InputRegisterActivity_ subclass before
 * afterView runs. This class must therefore be started through that subclass, as startActivity
 * does.
 */
@EActivity(R.layout.activity_input_register)
public class InputRegisterActivity extends Activity implements  View.OnClickListener, RegisterVerifyView{

    public static final String TAG = "InputRegisterActivity";

    @ViewById(R.id.activity_input_register_edittext_register)
    public LabeledEditText mobilNumberEditText;

    @ViewById(R.id.next_step)
    public Button getCodeButton;

    @ViewById(R.id.activity_input_register_edittext_password)
    protected LabeledEditText passwordEditText;

    @ViewById(R.id.activity_input_register_edittext_password_confirm)
    protected LabeledEditText passwordConfirmEditText;

    @ViewById(R.id.activity_input_register_edittext_verify_code)
    protected LabeledEditText verifyCodeEditText;

    /**
     * Arrives as an intent extra and is also kept in instance state, so it survives recreation;
     * saveUserInfo dereferences it without a null check.
     */
    @Extra
    @InstanceState
    public RegisterInfoBean registerInfoBean;

    /**
     * Wall-clock time of the last successful code request, 0 until then; onRestoreInstanceState
     * uses it to resume the countdown.
     */
    @InstanceState
    protected long smsSentMillis;

    @ViewById(R.id.activity_selector_bar)
    protected SelectorBar mSelectorBar;

    @ViewById(R.id.next_step_button)
    protected Button mNextStepButton;

    private TextView messageView;
    private CountDownTimer smsCountDownTimer;
    private PostRegisterVerifyPresenter presenter;
    /**
     * Replaced on each showProgress call. The result callbacks dismiss it without a null check, so
     * each of them must come after a showProgress.
     */
    public Dialog loadingDialog;

    /**
     * These static accessors give code outside this class access to the private showExitDialog,
     * messageView and presenter.
     */
    public static void showExitDialogOf(InputRegisterActivity activity) {
        activity.showExitDialog();
    }

    public static TextView getMessageView(InputRegisterActivity activity) {
        return activity.messageView;
    }

    public static PostRegisterVerifyPresenter getPresenter(InputRegisterActivity activity) {
        return activity.presenter;
    }

    /**
     * Created at construction with a reference to this activity, but attached to the input views
     * only in afterView.
     */
    private View.OnFocusChangeListener focusChangeListener = new MobileNumberFocusListener(this);

    private TextWatcher textWatcher = new RegisterInputWatcher(this);

    public static void startActivity (Context context, RegisterInfoBean registerInfoBean) {
        context.startActivity(InputRegisterActivity_.intent(context).registerInfoBean(registerInfoBean).get());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restarts the countdown only if a code was sent before; startSmsCountdown itself skips it
        // when the wait has already run out.
        if (smsSentMillis > 0) {
            startSmsCountdown();
        }
    }


    /**
     * inject之后,在此处执行构造函数中的代码
     */
    @AfterViews
    protected void afterView() {
        // The presenter gets this activity as its RegisterVerifyView, so its checks report back
        // through showMessage and onInputValid.
        presenter = new MobilePostRegisterVerifyPresenter(this);
        mNextStepButton.setOnClickListener(this);
        mSelectorBar.addTitle("追梦账号注册");
        mSelectorBar.setNavigationButton(new InputRegisterNavigationListener(this));

        // One watcher is shared by the phone, both password and code fields.
        mobilNumberEditText.getInputView().addTextChangedListener(textWatcher);
        mobilNumberEditText.getInputView().setOnFocusChangeListener(focusChangeListener);
        passwordEditText.getInputView().addTextChangedListener(textWatcher);
        passwordConfirmEditText.getInputView().addTextChangedListener(textWatcher);
        verifyCodeEditText.getInputView().addTextChangedListener(textWatcher);
        getCodeButton.setOnClickListener(this);
        // The code field's description line serves as the error line for the whole form and stays
        // hidden until a message or failure shows it.
        messageView = verifyCodeEditText.getDescView();
        messageView.setVisibility(View.INVISIBLE);
        messageView.setTextColor(getResources().getColor(R.color.text_error_hint));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always asks first and the key is consumed here, so only the dialog can finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        final CommonDialog dialog = new CommonDialog(this,R.style.CommonDialog);
        dialog.setMessage("是否返回修改用户信息？");
        dialog.setCancelButton("取消", new ExitDialogCancelListener(this, dialog));
        dialog.setOkButton("确定", new ExitDialogConfirmListener(this, dialog));
        dialog.show();
    }

    public static final int MIN_SMS_WAIT_SEC = 60;

    private void startSmsCountdown() {
        // Remaining wait is 60000 ms minus the time since sending. Restored 45000 ms after
        // sending, it gives 15000 ms, ticking every 1000 ms. At 60 s or more the result is 0 or
        // negative, and no timer starts.
        final long millisInFuture = MIN_SMS_WAIT_SEC * 1000 - (System.currentTimeMillis() - smsSentMillis);
        if (millisInFuture > 0) {
            smsCountDownTimer = new SmsCountDownTimer(this, millisInFuture, 1000);
            smsCountDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        // All three fields are read for either button, though the get-code path uses only the
        // phone number.
        String tel = mobilNumberEditText.getInputText();
        String password1 = passwordEditText.getInputText();
        String password2 = passwordConfirmEditText.getInputText();
        if (v.getId() == R.id.next_step) {
            presenter.checkInput(tel);
        } else if (v.getId() == R.id.next_step_button) {
            String smsCode = verifyCodeEditText.getInputText();
            presenter.checkInput(tel, password1, password2, smsCode);
        }
    }

    @Override
    public void onInputValid(String mobile) {
        presenter.requireSmsCode(mobile);
    }

    @Override
    public void onInputValid(String mobile, String password, String verifyCode) {
        // The three values go to the callback object. showProgress runs after the request is
        // issued and replaces any earlier dialog.
        new Network(this).verifyCode(new VerifyCodeCallback(this, this, mobile, password, verifyCode), mobile, verifyCode);
        showProgress("正在验证手机验证码...");
    }

    @Override
    public void onRegisterSuccess() {
        loadingDialog.dismiss();
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        saveUserInfo();
        Intent intent = new Intent(this, HomeActivity_.class);
        intent.putExtra("action", 11);
        // CLEAR_TOP removes activities above an existing HomeActivity_ in the task, and finish
        // closes this screen so back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void saveUserInfo() {
        final UserInfoPref_ userInfoPref = new UserInfoPref_(this);
        // The phone number is stored in the email preference.
        userInfoPref.email().put(registerInfoBean.getPhoneNumber());
        userInfoPref.nickName().put(registerInfoBean.getNickname());
        final String stage = registerInfoBean.getStage();
        // Maps the stage code to a grade type: "cz" gives 1, "gz" 2, "gk" 3. Any other value,
        // including null, stores -1.
        int gradeType = -1;
        if ("cz".equals(stage)) {
            gradeType = 1;
        } else if ("gz".equals(stage)) {
            gradeType = 2;
        } else if ("gk".equals(stage)) {
            gradeType = 3;
        }
        userInfoPref.gradeType().put(gradeType);
    }

    @Override
    public void onRegisterFailed() {
        loadingDialog.dismiss();
        Toast.makeText(this, "注册失败, 请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetSmsCodeFailed() {
        loadingDialog.dismiss();
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("获取验证码失败请重试");
    }

    @Override
    public void onPhoneConflict() {
        loadingDialog.dismiss();
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(getResources().getString(R.string.phone_conflict));
    }

    @Override
    public void onGetSmsCodeSuccess() {
        loadingDialog.dismiss();
        Toast.makeText(this, "验证码已经发送...", Toast.LENGTH_SHORT).show();
        // Stamped only on success, so a failed request does not start the wait.
        smsSentMillis =  System.currentTimeMillis();
        startSmsCountdown();
    }

    @Override
    public void showProgress(String msg) {
        // Dismisses any dialog still showing, so only one loading dialog is up at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = ChampionApplication.createLoadingDialog(this, msg, null);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty hides the error line; the presenter passes null once the input is valid.
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.INVISIBLE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        Log.d("page onResume", TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        Log.d("page onPause", TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking against a destroyed activity.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
    }
}
