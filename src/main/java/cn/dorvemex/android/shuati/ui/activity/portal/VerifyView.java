package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Callbacks every verification screen implements. The presenters pass null to showMessage to clear
 * the message.
 */
public interface VerifyView {
    void showProgress(String message);
    void showMessage(String message);
    void onGetSmsCodeSuccess();
    void onGetSmsCodeFailed();
    void onPhoneConflict();
}
