package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Callbacks a reset view receives when input passes its checks: the mobile alone, or the mobile
 * with its code.
 */
public interface InputResetVerifyView extends VerifyView {
	void onInputValid(String mobileNumber);
	void onInputValid(String mobileNumber,String verifyCode);
}
