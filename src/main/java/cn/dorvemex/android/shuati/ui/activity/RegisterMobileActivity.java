/*
 * First registration step: it checks the typed number, cancels this activity's earlier requests,
 * and asks the server to send an SMS code. RegisterMobileResponseListener receives the response
 * together with the number. While the request runs, the OK button is disabled and a loading dialog
 * shows.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.RegisterMobileResponseListener;

/**
 * Registration step that takes the mobile number and asks for the SMS code; a number that is
 * already registered goes to sign-in instead.
 */
@EActivity(R.layout.activity_register_mobile)
public class RegisterMobileActivity extends RegisterBaseActivity {

	/**
	 * Passed in as an extra and kept across recreation.
	 */
	@Extra @InstanceState
	public RegisterInfoBean mRegisterInfo;
	@ViewById(R.id.et_input)
	public ManageableEditText mMobileInput;
	@ViewById(R.id.tv_hint)
	public TextView mDescTextView;
	@ViewById(R.id.btn_ok)
	public Button mOkButton;

	public static void startActivity(Context context, RegisterInfoBean info) {
		RegisterMobileActivity_.intent(context)
			.mRegisterInfo(info)
			.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the subclass sets the layout, so the inflated views use this theme.
		setTheme(R.style.up_theme);
	}

	@Override
	@Click(R.id.btn_ok)
	public void goToNext() {
		// Clears the previous error before the number is checked again.
		mDescTextView.setText(null);
		String mobile = mMobileInput.getInputText();
		if (TextUtils.isEmpty(mobile)) {
			mDescTextView.setText("手机号码不能为空哦~");
			return;
		}
		// Needs exactly 11 digits with a leading 1: a 1 followed by ten digits passes; ten digits
		// in all, or a leading 2, fails.
		if (!mobile.matches("^1[0-9]{10}$")) {
			mDescTextView.setText("请输入正确的手机号码");
			return;
		}
		// Requests tagged with this activity are dropped, so an earlier send cannot answer after
		// this one.
		RequestManager.getInstance(this).cancelAll(this);
		new Network(this).requestRegisterSms(new RegisterMobileResponseListener(this, this, mobile), mobile);
		// Stops a second tap from sending another code while this one is pending.
		mOkButton.setClickable(false);
		showProgress("正在发送验证码，请稍候~");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog does not outlive its window.
		if (null != loadingDialog)
			loadingDialog.dismiss();
	}
}
