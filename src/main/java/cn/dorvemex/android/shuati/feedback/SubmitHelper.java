/*
 * Sends a feedback submission through Network.submitFB, passing each SubmitParam field in the
 * order that method takes them.
 */
package cn.dorvemex.android.shuati.feedback;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.FBSubmitBean;

public class SubmitHelper {

    public static void submit(Network network, BasicResponseListener<FBSubmitBean> listener, SubmitParam param) {
        // An uninitialized param makes this call a no-op and the listener is never invoked, so
        // SubmitParam.init must run first.
        if (param.isInit()) {
            network.submitFB(listener, param.uid, param.uname, param.mc, param.pkg, param.content, param.mac, param.version,
                    param.contact, param.rom_version, param.role);
        }
    }
}
