package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Reset view that is also told whether the server accepted the SMS code.
 */
public interface ResetVerifyView extends InputResetVerifyView {
	void onVerifySuccess();
	void onVerifyFailed();
}
