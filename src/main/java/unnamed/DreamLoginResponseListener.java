/*
 * Handles the server reply to the Dream account login step of ExtendLoginActivity's third-party
 * login flow. A good reply is saved and the flow moves on to requesting user info. A bad reply or
 * a network error hides the login progress dialog and shows a failure toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;

import com.android.volley.VolleyError;

public class DreamLoginResponseListener extends BasicResponseListener {
	final ExtendLoginActivity activity;

	@Override
	protected void onSuccess(Object arg0) {
		handleDreamLogin((DreamLoginResp) arg0);
	}

	public DreamLoginResponseListener(ExtendLoginActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	protected void handleDreamLogin(DreamLoginResp response) {
		// A null body and any nonzero response number are both treated as failure, so the progress
		// dialog is closed before the toast appears.
		if (response == null || response.getResponseNo() != 0) {
			ExtendLoginActivity.getLoginHelper(activity).hide();
			Toast.makeText(this.activity, "登录失败", Toast.LENGTH_SHORT).show();
		} else {
			// On success the dialog stays open and only its message changes, because the user-info
			// request sent next continues the same login.
			ExtendLoginActivity.saveDreamLoginRespFrom(activity, response);
			ExtendLoginActivity.getLoginHelper(activity).showMessage("正在读取用户信息");
			ExtendLoginActivity.requestUserInfoOf(activity);
		}
	}

	@Override
	protected void onError(VolleyError error) {
		error.printStackTrace();
		ExtendLoginActivity.getLoginHelper(activity).hide();
		Toast.makeText(activity, "获取Dream账号失败", Toast.LENGTH_SHORT).show();
	}

}
