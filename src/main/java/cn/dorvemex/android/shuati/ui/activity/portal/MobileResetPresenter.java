/*
 * Checks and submits password resets and password changes for a mobile account. The check methods
 * report problems through showMessage and pass valid input to onInputValid. resetPassword and
 * modifyPassword call cancelAll with the view, send the request through Network, then show
 * progress. They cast the view to ResetPasswordActivity and ModifyPasswordActivity respectively,
 * so each call needs the matching screen. Replies go to the listener classes, which read the view
 * through getView.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.text.TextUtils;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.ModifyPasswordActivity;
import cn.dorvemex.android.shuati.ui.activity.ResetPasswordActivity;

import unnamed.MobileResetResponseListener;
import unnamed.ModifyPasswordResponseListener;

public class MobileResetPresenter extends MobileVerifyPresenter implements
		InputResetPresenter {
	public static final String TAG = "MobileResetPresenter";
	/**
	 * Narrower-typed copy of the view that the base class also keeps, so onInputValid can be
	 * called directly.
	 */
	private InputResetVerifyView view;

	// Lets the listener classes reach the private view.
	public static InputResetVerifyView getView(MobileResetPresenter presenter) {
		return presenter.view;
	}

	public MobileResetPresenter(InputResetVerifyView view) {
		super(view);
		this.view = view;
	}

	@Override
	protected String getVerifyUrl(String mobileNumberOrEmail) {
		// Example: "13800000000" gives ROOT_USER_URL + "/code/13800000000".
		return Network.ROOT_USER_URL + "/code/" + mobileNumberOrEmail;
	}

	@Override
	public void checkMobile(String mobileNumber) {
		// A missing number gets its own prompt. A valid one reaches onInputValid and then clears
		// the message.
		if (TextUtils.isEmpty(mobileNumber)) {
			view.showMessage("请输入手机号码");
			return;
		}
		if (checkMobileNumber(mobileNumber)) {
			view.onInputValid(mobileNumber);
			view.showMessage(null);
		} else {
			view.showMessage("请输入正确的手机号码");
		}
	}

	@Override
	public void checkVerifyCode(String mobile, String verifyCode) {
	}

	@Override
	public void checkPassword(String newPassword, String confirmPassword) {
		// The checks run in this order: empty, verifyPassword, empty confirmation, equality. The
		// length prompt is read from a string resource through the application context.
		if (TextUtils.isEmpty(newPassword)) {
			view.showMessage("请输入密码");
			return;
		}
		if (!verifyPassword(newPassword)) {
			view.showMessage(ChampionApplication.getContext().getString(
					R.string.pase_check_password_tip));
			return;
		}
		if (TextUtils.isEmpty(confirmPassword)) {
			view.showMessage("请再次输入密码");
			return;
		}
		if (compare(newPassword, confirmPassword)) {
			view.showMessage(null);
			view.onInputValid(newPassword);
		} else {
			view.showMessage("密码不一致");
		}
	}

	@Override
	public void checkPassword(String oldPassword, String newPassword,
			String confirmPassword) {
		if (TextUtils.isEmpty(oldPassword)) {
			view.showMessage("请输入旧密码");
			return;
		}
		// Unlike the forgot-password presenter, the old password here goes through the same
		// verifyPassword rule as the new one. When it passes, the new pair is checked next.
		if (!verifyPassword(oldPassword)) {
			view.showMessage(ChampionApplication.getContext().getString(
					R.string.pase_check_password_tip));
			return;
		}
		checkPassword(newPassword, confirmPassword);
	}

	@Override
	public void resetPassword(String phoneNumber, String mobileVerifyCode,
			String password) {
		// Sends the mobile, code and new password in one reset request after cancelAll runs with
		// the view. The progress text goes up last.
		RequestManager.getInstance((ResetPasswordActivity) view).cancelAll(view);
		new Network(view).resetPassword(new MobileResetResponseListener(this,(ResetPasswordActivity)view), phoneNumber,
				mobileVerifyCode, password);
		view.showProgress("正在重置密码...");
	}

	@Override
	public void modifyPassword(String oldPassword, String newPassword) {
		// Sends only the old and new passwords; the confirmation value is not part of this
		// request.
		RequestManager.getInstance((ModifyPasswordActivity) view).cancelAll(view);
		new Network(view).modifyPassword(new ModifyPasswordResponseListener(this,(ModifyPasswordActivity)view), oldPassword, newPassword);
		view.showProgress("正在修改密码...");
	}

}
