/*
 * Builds the token exchange and user info requests against the WeChat host. Each request parses
 * its JSON into a response bean and reports through a WXApiGetListener wrapped in an adapter. All
 * requests from every instance share one static tag, so the static cancelAll drops every pending
 * one at once.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.net;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXTokenParamBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXTokenRspBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXUserInfoParamBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXUserInfoRspBean;

import unnamed.StringJsonRequest;
import unnamed.WXApiListenerAdapter;

public class WXNetwork extends Network {
    /**
     * A single tag shared by all instances. It is passed to the base constructor and to every
     * addRequest, and this sharing is what lets cancelAll reach requests queued by any instance.
     */
    private static final Object requestTag = new Object();

    /**
     * WeChat's API host, or the server named by the system property "shuati.endpoint" when it is set.
     */
    private static final String WX_HOST = System.getProperty("shuati.endpoint", "https://api.weixin.qq.com");

    public WXNetwork() {
        super(requestTag);
    }

    public void getWXToken(WXTokenParamBean bean, WXApiGetListener<WXTokenRspBean> listener) {
        WXApiListenerAdapter adapter = new WXApiListenerAdapter<>(listener);
        // The query comes entirely from the bean's toUrlParam, so that string must already be a
        // well-formed query.
        String urlStr = WX_HOST + "/sns/oauth2/access_token?" + bean.toUrlParam();
        StringJsonRequest<WXTokenRspBean> request =
                new StringJsonRequest<>(
                        WXTokenRspBean.class,
                        0,
                        urlStr,
                        adapter.createSuccessListener(),
                        adapter.createErrorListener());

        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(request, requestTag);
    }

    public void getWXUserInfo(WXUserInfoParamBean bean, WXApiGetListener<WXUserInfoRspBean> listener) {
        WXApiListenerAdapter adapter = new WXApiListenerAdapter<>(listener);
        // Same pattern as the token call: the bean's query string is appended to the userinfo
        // path, and the reply is parsed into WXUserInfoRspBean.
        String urlStr = WX_HOST + "/sns/userinfo?" + bean.toUrlParam();
        StringJsonRequest<WXUserInfoRspBean> request =
                new StringJsonRequest<>(
                        WXUserInfoRspBean.class,
                        0,
                        urlStr,
                        adapter.createSuccessListener(),
                        adapter.createErrorListener()
                );

        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(request, requestTag);
    }

    /**
     * Static so WXLoginAgent can cancel without holding a network instance; it cancels by tag, so
     * both kinds of request go.
     */
    public static void cancelAll() {
        RequestManager.getInstance(ChampionApplication.getContext()).cancelAll(requestTag);
    }
}
