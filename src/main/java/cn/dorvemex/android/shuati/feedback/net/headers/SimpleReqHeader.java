/*
 * Supplies the base header, which holds only the pkg key. Each toHeader call returns a new mutable
 * map that subclasses extend.
 */
package cn.dorvemex.android.shuati.feedback.net.headers;

import java.util.HashMap;
import java.util.Map;

public class SimpleReqHeader implements ReqHeader {
    private String pkg = "cn.dorvemex.android.shuati";

    public String getPkg() {
        return pkg;
    }

    @Override
    public Map<String, String> toHeader() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("pkg", pkg);
        return header;
    }

}
