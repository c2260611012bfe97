/*
 * Adds version_name to the MoreInfoReqHeader map, so system-message requests carry nine header
 * keys: pkg, the seven added by MoreInfoReqHeader, and this one.
 */
package cn.dorvemex.android.shuati.feedback.net.headers;

import java.util.Map;

public class SystemMsgReqHeader extends MoreInfoReqHeader {
    private String versionName = "3.4.2";

    @Override
    public Map<String, String> toHeader() {
        Map<String, String> header = super.toHeader();
        header.put("version_name", versionName);
        return header;
    }
}
