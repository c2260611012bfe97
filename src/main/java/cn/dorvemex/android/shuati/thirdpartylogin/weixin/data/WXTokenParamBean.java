/*
 * Builds the query string that exchanges a Weixin authorisation code for a token, using the app
 * id, secret and code given at construction.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.data;

public class WXTokenParamBean extends WXBaseParamBean {
    private String appId;
    private String secret;
    private String code;

    /**
     * The values are fixed here, and a null one appears as the text null in toUrlParam's output.
     */
    public WXTokenParamBean(String appId, String secret, String code) {
        this.appId = appId;
        this.secret = secret;
        this.code = code;
    }

    /**
     * Values are appended without encoding, for example
     * "appid=A&secret=S&code=C&grant_type=authorization_code".
     */
    @Override
    public String toUrlParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("appid=").append(appId)
                .append("&")
                .append("secret=").append(secret)
                .append("&")
                .append("code=").append(code)
                .append("&")
                .append("grant_type=authorization_code");
        return builder.toString();
    }
}
