/*
 * Target for the token exchange reply. isSuccess treats any errcode present in the JSON as
 * failure, because errorCode stays null when the field is absent.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.data;

import com.google.gson.annotations.SerializedName;

/**
 * 微信第二阶段响应
 */
public class WXTokenRspBean {
    @SerializedName("access_token") public String token;
    @SerializedName("openid") public String openId;
    @SerializedName("errcode") public String errorCode;
    @SerializedName("errmsg") public String errorMsg;

    public boolean isSuccess() {
        return  errorCode == null;
    }
}
