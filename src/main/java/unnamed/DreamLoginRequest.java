/*
 * JSON request for the Dream login that yields a DreamLoginResp. It adds a package header and a
 * signature from its builder to every request. Before normal JSON parsing runs, it saves any
 * Set-Cookie header of the response into the user preferences.
 */
package unnamed;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamLoginRequestBuilder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import java.util.Map;

public class DreamLoginRequest extends JsonRequest<DreamLoginResp> {
    
    final DreamLoginRequestBuilder builder;
    
    public DreamLoginRequest(DreamLoginRequestBuilder builder, Class<DreamLoginResp> cls, int method, String url,
            Listener<DreamLoginResp> listener, ErrorListener eListener) {
        super(cls, method, url, listener, eListener);
        this.builder = builder;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        // Adds to the map the parent returns rather than building a new one, so the parent's
        // headers are kept and these two win on a key clash.
        Map<String, String> headers = super.getHeaders();
        
        headers.put("pkg", "cn.dorvemex.android.shuati");
        headers.put("sign", builder.createDefaultSign());
        
        return headers;
    }
    
    @Override
    protected Response<DreamLoginResp> parseNetworkResponse(NetworkResponse response) {
        // Runs before the parent parses the body, so the cookie is stored even if that parse
        // fails, and it overwrites the cookie stored before.
        if (response.headers.containsKey("Set-Cookie")) {
            UserInfoPref_ userInfo = new UserInfoPref_(ChampionApplication.getContext());
            userInfo.cookie().put(response.headers.get("Set-Cookie"));
        }
        return super.parseNetworkResponse(response);
    }
    
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }
}
