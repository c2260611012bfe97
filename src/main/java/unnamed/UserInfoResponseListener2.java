/*
 * Volley success listener for one user info request. It casts the response to MOtherUserInfoResp,
 * prints the uid to standard output and passes the result to the loader's deliverSuccess.
 */
package unnamed;

import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;

import com.android.volley.Response.Listener;

public class UserInfoResponseListener2 implements Listener {
	final UserInfoLoader loader;
	final String uid;
	
	public UserInfoResponseListener2(UserInfoLoader loader, String uid) {
		this.loader = loader;
		this.uid = uid;
	}

	@Override
	public void onResponse(Object response) {
		deliverResponse((MOtherUserInfoResp)response);
	}
	
	public void deliverResponse(MOtherUserInfoResp response) {
		System.out.println("onResponse uid=" + uid);
		UserInfoLoader.deliverSuccess(loader, uid, response);
	}

}
