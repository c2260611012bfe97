/*
 * View callbacks that add the register outcome to InputRegisterVerifyView.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

public interface RegisterVerifyView extends InputRegisterVerifyView {
    public void onRegisterSuccess();
    public void onRegisterFailed();
}
