/*
 * Handles the reply to a logout request from the settings screen. When the reply has code 0, it
 * clears the stored user preferences except for two values, clears cached data, marks the app as
 * logged out, opens the login screen and finishes the current activity. For any other reply, or a
 * request error, it shows a short toast. The loading dialog is dismissed first on both paths.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonAccResponseBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class LogoutResponseListener extends BasicResponseListener {

	final SettingsFragment fragment;
	
	public LogoutResponseListener(SettingsFragment fragment, Context ctx) {
		super(ctx);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object HttpResponse) {
		handleLogoutResult((CommonAccResponseBean) HttpResponse);
	}
	
	protected void handleLogoutResult(CommonAccResponseBean the) {
    	fragment.loadingDialog.dismiss();    	
    	
    	if (the != null && the.getCode() == 0) {    		
    		// The mobile number and the loginFromRegistered flag are read before clear() and
    		// written back after it, so they survive logout. Moving these reads below clear()
    		// would lose them.
    		String mobile = SettingsFragment.getUserInfoPref(fragment).mobile().get();
    		boolean hasLoginFromTestTaker = SettingsFragment.getUserInfoPref(fragment).loginFromRegistered().get();
    		
    		SettingsFragment.getUserInfoPref(fragment).clear();
    		
    		SettingsFragment.getUserInfoPref(fragment).mobile().put(mobile);
    		SettingsFragment.getUserInfoPref(fragment).loginFromRegistered().put(hasLoginFromTestTaker);
    		
    		DataManager2.getInstance(fragment.getActivity()).clearCache();    		
    		ChampionApplication.setIsLogined(false);
    		ExtendLoginActivity.startLoginActivity(fragment.getActivity());
    		// The activity is finished only after it has been passed as the context for starting
    		// the login screen.
    		fragment.getActivity().finish();
    	} else {
    		Toast.makeText(fragment.getActivity(), "登出失败...", Toast.LENGTH_SHORT).show();
    	}
	}

	@Override
	protected void onError(VolleyError error) {
		fragment.loadingDialog.dismiss();
		String t = "登出失败...";
		
		// Network errors and server errors get their own resource messages. Any other error keeps
		// the fixed failure text.
		if (error instanceof NetworkError) {
			t = fragment.getActivity().getString(R.string.error_check_network);
		} else if (error instanceof ServerError) {
			t = fragment.getActivity().getString(R.string.error_msg_service);
		}
		
		Toast.makeText(fragment.getActivity(), t, Toast.LENGTH_SHORT).show();
	}

}
