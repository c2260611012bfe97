/*
 * Verification-code step of registration: it counts down until the SMS can be resent, then checks
 * the code the user types against the phone number in RegisterInfoBean. smsSentMills, passed as an
 * extra, is the wall-clock time the SMS was sent. leftMillis is derived from it and kept in saved
 * state, so the countdown carries on after recreation. Before each network call, requests queued
 * under this activity are cancelled through RequestManager. The static restartCountDown and
 * sendRegisterSmsFor helpers expose the private steps outside the class.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.CodeTextWatcher;
import unnamed.ResendCodeClickListener;
import unnamed.ResendCountDownTimer;
import unnamed.SendCodeListener;
import unnamed.VerifyCodeListener;

@EActivity(R.layout.activity_register_verify_code)
public class RegisterVerifyCodeActivity extends RegisterBaseActivity {

	/**
	 * A System.currentTimeMillis-style timestamp; the countdown below subtracts it from the
	 * current time.
	 */
	@Extra
	protected long smsSentMills;
	/**
	 * Zero means it has not been computed yet; a restored non-zero value skips the recalculation
	 * in afterViews.
	 */
	@InstanceState
	public long leftMillis = 0;
	@ViewById(R.id.input_code)
	public ManageableEditText mCodeInput;
	@ViewById(R.id.btn_ok)
	public Button mOkButton;
	@Extra @InstanceState
	public RegisterInfoBean mRegisterInfo;
	@ViewById(R.id.tv_hint)
	public TextView mDescTextView;
	@ViewById(R.id.btn_resent)
	public TextView mResentBtn;
	
	private CountDownTimer countDownTimer;

	public static void restartCountDown(RegisterVerifyCodeActivity activity) {
		activity.startCountDown();
	}
	public static void sendRegisterSmsFor(RegisterVerifyCodeActivity activity, String phoneNumber) {
		activity.sendRegisterSms(phoneNumber);
	}
	
	public static void startActivity(Context context, RegisterInfoBean info, long smsSentMills) {
		RegisterVerifyCodeActivity_.intent(context)
			.mRegisterInfo(info)
			.smsSentMills(smsSentMills)
			.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.up_theme);
	}

	@AfterViews
	protected void afterViews() {
		mCodeInput.addTextChangedListener(new CodeTextWatcher(this));
		mResentBtn.setOnClickListener(new ResendCodeClickListener(this));
		// For example, opening this screen 15000 ms after the send gives 60000 - 15000 = 45000 ms
		// left; after more than 60 s the value is negative and no countdown starts.
		if (leftMillis == 0) {
			// Resend is allowed 60 seconds after the SMS was sent
			leftMillis = 60000L - (System.currentTimeMillis() - smsSentMills);
		}
		startCountDown();
	}

	private void startCountDown() {
		// With nothing left, the resend button keeps whatever clickable state it already has.
		if (leftMillis > 0) {
			// Ticks every 1000 ms for the remaining time.
			countDownTimer = new ResendCountDownTimer(this, leftMillis, 1000);
			mResentBtn.setClickable(false);
			countDownTimer.start();
		}
	}
	
	private void sendRegisterSms(String phoneNumber) {
		SendCodeListener sendListener = new SendCodeListener(this, this);
		// Cancels requests queued under this activity before sending a new one.
		RequestManager.getInstance(this).cancelAll(this);
		new Network(this).requestRegisterSms(sendListener, phoneNumber);
		// Blocks verification while the SMS request is pending.
		mOkButton.setClickable(false);
		showProgress("正在发送验证码，请稍候~");
	}

	@Override
	@Click(R.id.btn_ok)
	public void goToNext() {
		// Clears any earlier message before validating.
		mDescTextView.setText(null);
		String input = mCodeInput.getInputText();
		if (TextUtils.isEmpty(input)) {
			mDescTextView.setText("验证码不能为空哦~");
			return;
		}
		// Only a non-empty code is sent; its format is not checked on the client.
		verifyCode(input);
	}
	
	private void verifyCode(String code) {
		VerifyCodeListener verifyListener = new VerifyCodeListener(this, this, code);
		RequestManager.getInstance(this).cancelAll(this);
		// Reads the phone number from mRegisterInfo, so the extra must have been supplied.
		new Network(this).verifyCode(verifyListener, mRegisterInfo.getPhoneNumber(), code);
		showProgress("验证中，请稍候...");
		mOkButton.setClickable(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so it does not keep ticking after the activity is destroyed.
		if (null != countDownTimer)
			countDownTimer.cancel();
	}
	
}
