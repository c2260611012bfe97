/*
 * Completes login once user info arrives for ExtendLoginActivity. Every path first hides the login
 * helper. A non-null UserInfoBean marks the app logged in, saves it through the activity, shows a
 * success toast, sets result 1, finishes the login screen and starts MainActivity; a null bean or
 * any Volley error resets the stored token and marks the app logged out.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.activity.MainActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class LoginUserInfoListener extends BasicResponseListener {
	
	final ExtendLoginActivity activity;
	
	public LoginUserInfoListener(final ExtendLoginActivity activity, final Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(final Object responseObject) {
		handleUserInfo((UserInfoBean)responseObject);
	}
	
	protected void handleUserInfo(final UserInfoBean response) {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		if(response != null){
			ChampionApplication.setIsLogined(true);
			ExtendLoginActivity.saveUserInfoFrom(activity, response);
			Toast loginSuccess = Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT);
			// The toast sits at the bottom, raised 50 pixels from the edge.
			loginSuccess.setGravity(Gravity.BOTTOM, 0, 50);
			loginSuccess.show();
			// Result code 1 with an empty Intent is set before finish so the caller receives it
			// when this screen closes.
			activity.setResult(1, new Intent());
			activity.finish();
			MainActivity.startMainActivity(activity);
		} else {
			// The token is reset to an empty string so a failed info load leaves no token stored
			// in userInfoPref.
			activity.userInfoPref.token().put("");
			ChampionApplication.setIsLogined(false);
			Toast.makeText(activity, "登录失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onError(final VolleyError error) {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		ChampionApplication.setIsLogined(false);
		activity.userInfoPref.token().put("");
		if(error instanceof NetworkError){
			Toast.makeText(activity, activity.getResources().getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity, "登录失败，请重试", Toast.LENGTH_SHORT).show();
		}
		
		if(error!=null)
			error.printStackTrace();
	}
}
