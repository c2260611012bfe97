/*
 * Generic JSON request for the message centre whose headers and form parameters come from its
 * MsgCenterReqBuilder. The builder's headers are merged over the parent's, and the builder's POST
 * parameters are added only when the builder's method is POST.
 */
package unnamed;

import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterReqBuilder;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

public class MsgCenterRequest<T> extends JsonRequest<T> {
    
    final MsgCenterReqBuilder reqBuilder;
    
    public MsgCenterRequest(MsgCenterReqBuilder reqBuilder,Class<T> cls, int method, String url, Listener<T> listener, ErrorListener eListener) {
        super(cls, method, url, listener, eListener);
        this.reqBuilder = reqBuilder;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        
        headers.putAll(MsgCenterReqBuilder.getHeaders(reqBuilder));
        
        return headers;
    }
    
    @Override
    protected Map<String,String> getParams(){
        Map<String, String> params = super.getParams();
        
        // The parent may return null, so a new map is made to keep the putAll below from failing.
        if(params == null){
            params = new HashMap<String, String>();
        }
        
        // Checks the builder's method, not this request's own method field; for GET and any other
        // method the parameters pass through unchanged.
        if (MsgCenterReqBuilder.getMethod(reqBuilder) == Method.POST) {
            params.putAll(MsgCenterReqBuilder.getPostParams(reqBuilder));
        }
        
        return params;
    }
}
