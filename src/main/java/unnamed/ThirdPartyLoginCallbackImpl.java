/*
 * Callbacks from a third-party platform login, used by ExtendLoginActivity. onAuthSuccess stores
 * the auth response and updates the progress message. onLoginComplete then saves the platform user
 * and passes that user and the stored auth response to performDreamUserLogin. Failure and cancel
 * both hide the progress dialog and show a toast, with the failure toast including the error text.
 */
package unnamed;

import android.widget.Toast;

import cn.dorvemex.android.shuati.thirdpartylogin.AuthRespBean;
import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.ThirdPartyLoginCallBack;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;

public class ThirdPartyLoginCallbackImpl implements
		ThirdPartyLoginCallBack {
	final ExtendLoginActivity activity;

	/**
	 * Stays null unless onAuthSuccess runs before onLoginComplete; if it does not,
	 * performDreamUserLogin receives null.
	 */
	private AuthRespBean authResp;

	private ThirdPartyLoginCallbackImpl(ExtendLoginActivity activity) {
		this.activity = activity;
	}

	// Access constructor; the second argument is not used
	public ThirdPartyLoginCallbackImpl(ExtendLoginActivity activity,
			ExamDateResponseListener unused) {
		this(activity);
	}

	@Override
	public void onLoginComplete(PlatformUserBean platformUserInfo) {
		// Both the progress message update and the save of the platform user come before the Dream
		// login call that continues the flow.
		ExtendLoginActivity.getLoginHelper(activity).showMessage(
				"正在创建Dream账号");
		ExtendLoginActivity.savePlatformUserFrom(activity,
				platformUserInfo);
		activity.performDreamUserLogin(platformUserInfo, authResp);
	}

	@Override
	public void onFail(String error) {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		Toast.makeText(this.activity, "登陆失败了:" + error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onCancel() {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		Toast.makeText(this.activity, "操作已取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAuthSuccess(AuthRespBean authResp) {
		this.authResp = authResp;
		ExtendLoginActivity.getLoginHelper(activity).showMessage("正在获取用户信息");
	}

}
