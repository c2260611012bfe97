package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Presenter contract for resetting or changing a password. It checks the mobile, code and password
 * fields, then submits either a reset that uses an SMS code or a change that uses the old
 * password.
 */
public interface InputResetPresenter extends VerifyPresenter{
	void checkMobile(String mobileNumber);
	void checkVerifyCode(String mobile,String verifyCode);
	void checkPassword(String newPassword,String confirmPassword);
	void checkPassword(String oldPassword,String newPassword,String confirmPassword);
	void resetPassword(String mobile,String verifyCode,String password);
    void modifyPassword(String oldPassword,String newPassword);
}
