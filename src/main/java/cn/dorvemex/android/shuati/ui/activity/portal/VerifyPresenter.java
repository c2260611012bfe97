package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Smallest presenter contract: request a verification code for a mobile number or an email.
 */
public interface VerifyPresenter {
	void requireSmsCode(String mobileNumberOrEmail);
}
