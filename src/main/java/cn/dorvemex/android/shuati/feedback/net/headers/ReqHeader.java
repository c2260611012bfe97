/*
 * Contract for a header set; MsgCenterReqBuilder.putHeaders merges the returned map into its own,
 * with later keys overwriting earlier ones.
 */
package cn.dorvemex.android.shuati.feedback.net.headers;

import java.util.Map;

public interface ReqHeader {
    Map<String, String> toHeader();
}
