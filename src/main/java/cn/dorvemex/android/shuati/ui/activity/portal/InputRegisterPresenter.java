package cn.dorvemex.android.shuati.ui.activity.portal;

/**
 * Registration presenter contract: check one mobile-or-email entry, or the full form of mobile,
 * code and two passwords.
 */
public interface InputRegisterPresenter extends VerifyPresenter{
    void checkInput(String mobileOrEmail);
    void checkInput(String mobileNumber,String verifyCode,String password,String confirmPassword );
}
