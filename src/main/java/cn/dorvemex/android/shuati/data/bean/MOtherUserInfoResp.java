/*
 * Adds four string fields to BaseUserAccBean, read from JSON keys with the F_ prefix: avatar
 * address, user id, nickname and real name. The user id is kept as a String, and all four fields
 * are read-only through getters.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class MOtherUserInfoResp extends BaseUserAccBean {

    /**
     * 头像地址
     */
    @SerializedName("F_avatar_url")
    private String avatarUrl;

    /**
     * 用户ID
     */
    @SerializedName("F_uid")
    private String fUid;

    /**
     * 昵称
     */
    @SerializedName("F_user_nickname")
    private String nickName;

    /**
     * 真实姓名
     */
    @SerializedName("F_user_realname")
    private String realName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getfUid() {
        return fUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }
}
