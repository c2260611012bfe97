package cn.dorvemex.android.shuati.thirdpartylogin.qq.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * QQ user info reply.
 */
public class QQUserInfoBean {
    public String gender;
    /**
     * Gson maps the reply's keys through these names, so the SerializedName values must match the
     * reply exactly.
     */
    @SerializedName("nickname") public String nickName;
    @SerializedName("figureurl_qq_1") public String figureUrlQq1;
    @SerializedName("figureurl_qq_2") public String figureUrlQq2;

    /**
     * The 100x100 QQ picture when there is one, else the 40x40 one.
     */
    public String getBestFigureUrl() {
        // An empty string counts as missing, like null; if both are missing the result can be null
        // or empty.
        return TextUtils.isEmpty(figureUrlQq2) ? figureUrlQq1 : figureUrlQq2;
    }
}
