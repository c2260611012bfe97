/*
 * One row of a ranking, read by Gson: name, numeric uid, correct rate, nickname, topic count and a
 * string F_uid. It supplies the display text for a row according to the rank type. An empty row
 * from newEmpty keeps all defaults, so it counts as a monster user.
 */
package cn.dorvemex.android.shuati.data.bean;

import cn.dorvemex.android.shuati.api.Network;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class RankBean$RankUserBean extends Bean {
    @SerializedName("name")
    private String name;
    @SerializedName("uid")
    private int uid;
    @SerializedName("correct_rate")
    private float correctRate;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("topic_count")
    private int topicCount;
    @SerializedName("F_uid")
    private String fUid;


    //表示是否是怪物用户
    public boolean isMonster() {
        // True when fUid is null, empty or the string "0".
        return fUid == null || fUid.length() == 0 || fUid.equals("0");
    }

    public static RankBean$RankUserBean newEmpty() {
        return new RankBean$RankUserBean();
    }

    /**
     * Replaces a null nickname or name with placeholder text, and leaves existing values
     * untouched.
     */
    public void init() {
        if (this.nickname == null) {
            this.nickname = "数据缺失";
        }
        if (this.name == null) {
            this.name = "数据缺失";
        }
    }

    /**
     * TI_BA gives the topic count as text. XUE_BA gives the correct rate as a rounded percentage:
     * 0.876 times 100 plus 0.5 is 88.1, which truncates to 88. Any other type gives null.
     */
    public String getCountText(@NotNull Network.RankType type) {
        return type == Network.RankType.TI_BA ? (topicCount + "") :
                type == Network.RankType.XUE_BA ? ((int) (correctRate * 100 + 0.5f) + "") : null;
    }

    public float getRate() {
        return correctRate;
    }

    public int getCount() {
        return topicCount;
    }


    /**
     * Returns the field read from the JSON key name.
     */
    public String getSchool() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Always returns the topic count as text, whatever type is passed.
     */
    public String getCount(Network.RankType type) {
        return topicCount + "";
    }

    public int getUid() {
        return uid;
    }

    public String getfUid() {
        return fUid;
    }
}
