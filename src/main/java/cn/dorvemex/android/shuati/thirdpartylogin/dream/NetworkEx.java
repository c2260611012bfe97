/*
 * Sends third-party login details to the account service so it can sign the user in. Each method
 * builds a GET request to END_POINT_ACC plus a platform path. It appends the platform credentials,
 * gender and nickname as query parameters in a fixed order. It then queues the request through the
 * shared RequestManager under this instance's tag. A parsed DreamLoginResp reaches the caller's
 * listener through DreamLoginRequestBuilder.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamLoginRequestBuilder;

import com.android.volley.Request;

public class NetworkEx extends Network {
    /**
     * Kept here as well as passed to the superclass, so every request this instance queues carries
     * the same tag.
     */
    private final Object tag;

    public NetworkEx(Object tag) {
        super(tag);
        this.tag = tag;
    }

    /**
     * 调用账号接口登录qq
     */
    public void qqDreamLogin(BasicResponseListener<DreamLoginResp> listener, String gender, String nickname, String accessToken, String appid, String openid) {
        // Values go into the URL exactly as passed, because the builder does not encode them. For
        // example, with accessToken t, appid a, openid o, gender g and nickname n the URL is
        // END_POINT_ACC/qq/login?access_token=t&appid=a&openid=o&gender=g&nickname=n.
        String URL = END_POINT_ACC + "/qq/login";
        Request<DreamLoginResp> requeset = new DreamLoginRequestBuilder(listener, URL)
                .putParams("access_token", accessToken)
                .putAnd()
                .putParams("appid", appid)
                .putAnd()
                .putParams("openid", openid)
                .putAnd()
                .putParams("gender", gender)
                .putAnd()
                .putParams("nickname", nickname)
                .build();
        // The RequestManager comes from the application context, not from any caller's context.
        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(requeset, tag);
    }

    /**
     * 调用账号接口登录weibo
     */
    public void weiboDreamLogin(BasicResponseListener<DreamLoginResp> listener, String gender, String nickname, String uid, String access_token) {
        // Weibo identifies the user by uid, not openid or appid; the parameters go uid,
        // access_token, gender, nickname.
        String URL = END_POINT_ACC + "/weibo/login";
        Request<DreamLoginResp> requeset = new DreamLoginRequestBuilder(listener, URL)
                .putParams("uid", uid)
                .putAnd()
                .putParams("access_token", access_token)
                .putAnd()
                .putParams("gender", gender)
                .putAnd()
                .putParams("nickname", nickname)
                .build();
        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(requeset, tag);
    }

    /**
     * 调用账号接口登录微信
     */
    public void weixinDreamLogin(BasicResponseListener<DreamLoginResp> listener, String gender, String nickname, String access_token, String openid) {
        // WeChat sends access_token and openid but no appid, then gender and nickname.
        String URL = END_POINT_ACC + "/weixin/login";
        Request<DreamLoginResp> requeset = new DreamLoginRequestBuilder(listener, URL)
                .putParams("access_token", access_token)
                .putAnd()
                .putParams("openid", openid)
                .putAnd()
                .putParams("gender", gender)
                .putAnd()
                .putParams("nickname", nickname)
                .build();
        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(requeset, tag);
    }
}
