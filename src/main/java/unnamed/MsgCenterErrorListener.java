/*
 * Relays a Volley error to the listener held by a MsgCenterReqBuilder as onResponse(null, error).
 */
package unnamed;

import cn.dorvemex.android.shuati.feedback.net.MsgCenterReqBuilder;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MsgCenterErrorListener implements Response.ErrorListener {
    final MsgCenterReqBuilder builder;

    public MsgCenterErrorListener(MsgCenterReqBuilder builder) {
        this.builder = builder;
        return;
    }

    public void onErrorResponse(VolleyError error) {
        // The listener is read from the builder when the error arrives; if none is set, the error
        // is dropped.
        if(MsgCenterReqBuilder.getListener(this.builder) != null) {
            MsgCenterReqBuilder.getListener(this.builder).onResponse(null, error);
        }
        return;
    }
}
