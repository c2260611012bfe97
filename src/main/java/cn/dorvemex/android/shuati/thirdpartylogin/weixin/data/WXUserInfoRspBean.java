/*
 * Target for the user info reply: profile fields such as nickname, sex, location and avatar URL,
 * plus the error pair. errCode is a primitive int, so a reply without errcode leaves it at 0 and
 * isSuccess reports success. Any nonzero errcode reports failure, unlike the token bean, which
 * tests for null.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin.data;

import com.google.gson.annotations.SerializedName;

public class WXUserInfoRspBean {
    @SerializedName("openid") private String openId;
    @SerializedName("nickname") private String nickName;
    /**
     * Kept as the raw number from the reply; no mapping to a label is done here.
     */
    @SerializedName("sex") private int sex;
    @SerializedName("province") private String province;
    @SerializedName("city") private String city;
    @SerializedName("country") private String country;
    @SerializedName("headimgurl") private String headUrl;
    @SerializedName("unionid") private String unionId;
    @SerializedName("errcode") private int errCode;
    @SerializedName("errmsg") private String errMsg;

    public boolean isSuccess() {
        return errCode == 0;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrCode() {
        return errCode;
    }
}
