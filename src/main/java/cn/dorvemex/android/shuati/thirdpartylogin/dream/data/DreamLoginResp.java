/*
 * Login result from the account service: the full profile inherited from DreamUserInfoResp plus a
 * session token and its expiry time, read from the JSON keys token and tokenExpireDatetime.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream.data;

import com.google.gson.annotations.SerializedName;

public class DreamLoginResp extends DreamUserInfoResp {
    @SerializedName("token")
    private String token;

    @SerializedName("tokenExpireDatetime")
    private String tokenExpireDatetime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExpireDatetime() {
        return tokenExpireDatetime;
    }

    public void setTokenExpireDatetime(String tokenExpireDatetime) {
        this.tokenExpireDatetime = tokenExpireDatetime;
    }
}
