/*
 * Volley error listener for one user info request. It prints the uid to standard output and hands
 * the error to the loader's deliverError for that uid.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public class UserInfoErrorListener implements ErrorListener {
	final UserInfoLoader loader;
	final String uid;
	
	public UserInfoErrorListener(UserInfoLoader loader, String uid) {
		this.loader = loader;
		this.uid = uid;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		System.out.println("onErrResponse uid=" + uid);
		UserInfoLoader.deliverError(loader, uid, error);
	}

}
