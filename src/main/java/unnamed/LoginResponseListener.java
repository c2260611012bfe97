/*
 * Processes the account login reply for ExtendLoginActivity. A responseNo of 0 saves uid, token,
 * nickname, avatar URL and phone number to userInfoPref and then requests the user's full info,
 * leaving the login helper shown. Any other code hides the helper, marks the app logged out and
 * shows the server's message; a null reply marks the app logged out and shows a generic failure
 * without hiding the helper. Volley errors hide the helper, mark the app logged out and show a
 * message chosen by error type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class LoginResponseListener extends BasicResponseListener {
	
	final ExtendLoginActivity activity;
	
	public LoginResponseListener(final ExtendLoginActivity activity, final Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(final Object responseObject) {
		handleLoginResponse((DreamLoginResp)responseObject);
	}
	
	protected void handleLoginResponse(final DreamLoginResp response) {
		String failMsg = null;
		if(response != null){
			switch(response.getResponseNo()){
			case 0:
				
				activity.userInfoPref.uId().put(response.getF_uid());
				activity.userInfoPref.token().put(response.getToken());
				// TextUtils.isEmpty is true for both null and "", so a missing server nickname
				// falls back to the account the user typed.
				if(TextUtils.isEmpty(response.getF_user_nickname())) {
					activity.userInfoPref.nickName().put(activity.account);
				}
				else {
					activity.userInfoPref.nickName().put(response.getF_user_nickname());
				}
				activity.userInfoPref.avatarUrl().put(response.getF_avatar_url());
				activity.userInfoPref.mobile().put(response.getF_phone_number());
				
				ExtendLoginActivity.requestUserInfoOf(activity);
				// Returning here skips the final setText, so a successful login leaves
				// mDesTextView unchanged.
				return;
			default:
				// Non-zero codes show the server's own responseMsg text.
				failMsg = response.getResponseMsg();
				ExtendLoginActivity.getLoginHelper(activity).hide();
				ChampionApplication.setIsLogined(false);
				break;
			}
		} else {
			ChampionApplication.setIsLogined(false);
			failMsg = "登录失败，请重试";
		}
		activity.mDesTextView.setText(failMsg);
	}
	
	@Override
	protected void onError(final VolleyError error) {
		ExtendLoginActivity.getLoginHelper(activity).hide();
		ChampionApplication.setIsLogined(false);
		String text;
		// NetworkError and ServerError get their resource strings; any other error gets the
		// generic failure text.
		if(error instanceof NetworkError){
			text = activity.getString(R.string.network_not_available);
		}else if(error instanceof ServerError){
			text = activity.getString(R.string.server_error);
		}else{
			text = "登录失败，请重试";
		}
		activity.mDesTextView.setText(text);
		
		error.printStackTrace();
	}
}
