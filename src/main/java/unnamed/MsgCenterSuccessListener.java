/*
 * Relays a successful Volley response to the MsgCenterReqBuilder's listener as
 * onResponse(response, null), the counterpart of the error listener's (null, error) call; if no
 * listener is set, the response is dropped.
 */
package unnamed;

import cn.dorvemex.android.shuati.feedback.net.MsgCenterReqBuilder;

import com.android.volley.Response;

public class MsgCenterSuccessListener<T> implements Response.Listener<T> {
    final MsgCenterReqBuilder builder;

    public MsgCenterSuccessListener(MsgCenterReqBuilder builder) {
        this.builder = builder;
        return;
    }

    public void onResponse(T response) {
        if(MsgCenterReqBuilder.getListener(this.builder) != null) {
            MsgCenterReqBuilder.getListener(this.builder).onResponse(response, null);
        }
        return;
    }
}
