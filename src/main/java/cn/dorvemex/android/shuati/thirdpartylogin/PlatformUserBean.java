/*
 * Holds the nickname, avatar URL and gender taken from a third-party profile. Callers may convert
 * the text fields in place with encodeParams before sending them on.
 */
package cn.dorvemex.android.shuati.thirdpartylogin;

import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.LibUtils;

/**
 * 第三方登录授权完之后返回的对象
 */
public class PlatformUserBean {
    /**
     * 昵称
     */
    private String nickName;
    private String figureUrl;
    private String gender;//性别（男，女）

    /**
     * Replaces nickName and gender with their LibUtils.urlEncode results and leaves figureUrl
     * unchanged. A second call converts the already-converted values again, so call it once per
     * bean.
     */
    public void encodeParams() {
        this.nickName = LibUtils.urlEncode(this.nickName);
        this.gender = LibUtils.urlEncode(this.gender);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFigureUrl() {
        return figureUrl;
    }

    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
