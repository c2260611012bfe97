/*
 * Handles the user-info reply that ends the login flow. The progress dialog is hidden in every
 * outcome. If saveUserInfoFrom accepts the reply, a success result is shown and the activity
 * finishes and opens the main screen for the selected platform; otherwise a failure result is
 * shown. Request errors show a toast near the bottom of the screen.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class UserInfoResponseListener extends BasicResponseListener {
	final ExtendLoginActivity activity;

	public UserInfoResponseListener(
			ExtendLoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		handleUserInfo((UserInfoBean) response);
	}

	protected void handleUserInfo(UserInfoBean response) {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		if (ExtendLoginActivity.saveUserInfoFrom(activity, response)) {
			ExtendLoginActivity.showLoginResult(activity, true);
			ExtendLoginActivity.finishAndOpenMainFrom(
					activity,
					ExtendLoginActivity.getSelectedPlatform(activity));
		} else {
			ExtendLoginActivity.showLoginResult(activity, false);
		}
	}

	@Override
	protected void onError(VolleyError error) {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		Toast t;
		// A NetworkError gets the shared network-error string; every other error, null included,
		// gets the generic user-info failure message.
		if (error != null && error instanceof NetworkError) {
			t = Toast
					.makeText(
							activity,
							activity.getResources().getString(
									R.string.network_error),
							Toast.LENGTH_SHORT);
		} else {
			t = Toast.makeText(activity, "获取用户信息失败，请重新登录~",
					Toast.LENGTH_SHORT);
		}
		// The toast is placed at the bottom edge, raised 50 pixels.
		t.setGravity(Gravity.BOTTOM, 0, 50);
		t.show();
	}

}
