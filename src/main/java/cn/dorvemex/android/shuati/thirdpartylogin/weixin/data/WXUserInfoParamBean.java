/*
 * Carries the access token and open id for the user info call.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.data;

public class WXUserInfoParamBean extends WXBaseParamBean {
    private String accessToken;
    private String openId;

    public WXUserInfoParamBean(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    public String toUrlParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("access_token=").append(accessToken)
                .append("&")
                .append("openid=").append(openId);
        return builder.toString();
    }
}
