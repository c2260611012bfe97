/*
 * JSON request for another user's info, tied to a UserInfoLoader. It adds package and signature
 * headers to each request. It stores any Set-Cookie response header in UserInfoPref_ before the
 * base class parses the body.
 */
package unnamed;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.Map;

public class UserInfoRequest extends JsonRequest<MOtherUserInfoResp> {
	final UserInfoLoader loader;
	public UserInfoRequest(UserInfoLoader loader, Class clz, int method,
			String url, com.android.volley.Response.Listener listener,
			ErrorListener errorListener) {
		super(clz, method, url, listener, errorListener);
		this.loader = loader;
	}
	@Override
	public Map<String, String> getHeaders()  {
		// Adds entries to the map returned by the parent getHeaders, which must be mutable or put
		// throws UnsupportedOperationException.
		Map<String, String> headers = super.getHeaders();
		headers.put("pkg", "cn.dorvemex.android.shuati");
		headers.put("sign", loader.createDefaultSign());
		return headers;
	}
	
	@Override
	protected Response<MOtherUserInfoResp> parseNetworkResponse(
			NetworkResponse networkResponse) {
		// Volley's headers map holds one value per name, so only a single Set-Cookie value is
		// seen, and it replaces the stored cookie.
		if(networkResponse.headers.containsKey("Set-Cookie")) {
			UserInfoPref_ pref = new UserInfoPref_(ChampionApplication.getContext());
			pref.cookie().put(networkResponse.headers.get("Set-Cookie"));
		}
		return super.parseNetworkResponse(networkResponse);
	}
	
	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		return super.parseNetworkError(volleyError);
	}
}
