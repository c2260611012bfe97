package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Callbacks a registration view receives once the first step or the whole form passes its checks.
 */
public interface InputRegisterVerifyView extends VerifyView {
	void onInputValid(String mobileOrEmail);
    void onInputValid(String mobileNumber,String verifyCode,String password);
}
