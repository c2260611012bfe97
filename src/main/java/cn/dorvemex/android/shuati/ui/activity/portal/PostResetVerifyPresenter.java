package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Reset presenter that can also send a mobile number and SMS code to the server to be verified.
 */
public interface PostResetVerifyPresenter extends InputResetPresenter {
	void verify(String mobile,String code);
}
