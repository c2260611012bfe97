/*
 * Models a ranking as Gson reads it: creation time, the user's own correct rate, topic count, area
 * and ranking, plus the rows under the key list. init must run after deserialization. It sets the
 * rank type that getCount depends on, fills a missing area and pads the rows to 10, so callers can
 * index the first 10 entries.
 */
package cn.dorvemex.android.shuati.data.bean;

import cn.dorvemex.android.shuati.api.Network;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.jetbrains.annotations.NotNull;

public class RankBean extends Bean {

    /**
     * createdTime is in seconds and is multiplied by 1000 to give milliseconds. A value of 0 shows
     * placeholder text instead of a date.
     */
    public String getFormedTime() {
        return createdTime == 0 ? "数据缺失" : DateFormatUtils.format(createdTime * 1000, "yyyy.MM.dd");
    }

    /**
     * A ranking of 0 means unranked. Any other value up to 10 counts as being in the top list.
     */
    public boolean isMyRankUp() {
        return ranking != 0 && ranking <= 10;
    }

    public void init(@NotNull Network.RankType type) {
        this.rankType = type;
        if (this.area == null) {
            this.area = "暂无数据";
        }
        padRankList(10);
    }

    /**
     * Copies the existing rows and fills the rest with empty rows. With 3 rows and maxSize 10,
     * rows 0 to 2 are kept and 3 to 9 are new empty beans. The copy loop runs over the whole
     * incoming array, so it expects at most maxSize rows. A null array gives maxSize empty rows.
     */
    private void padRankList(int maxSize) {
        RankBean$RankUserBean[] adjusted = new RankBean$RankUserBean[maxSize];
        int length = users == null ? 0 : users.length;
        for (int i = 0; i < length; ++i) {
            adjusted[i] = users[i];
        }
        for (int i = length; i < maxSize; ++i) {
            adjusted[i] = RankBean$RankUserBean.newEmpty();
        }
        users = adjusted;
    }

    @SerializedName("created")
    private long createdTime;
    @SerializedName("correct_rate")
    private float correctRate;
    @SerializedName("topic_count")
    private int topicCount;
    @SerializedName("area")
    private String area;
    @SerializedName("ranking")
    private int ranking;
    @SerializedName("list")
    private RankBean$RankUserBean[] users;

    /**
     * Not read from JSON. It is set only by init.
     */
    private Network.RankType rankType;

    //练习榜，学霸榜，你的榜类型
    public Network.RankType getType() {
        return rankType;
    }

    public long getTime() {
        return createdTime;
    }

    public String getArea() {
        return area;
    }

    public int getRanking() {
        return ranking;
    }

    public boolean isRanked() {
        return ranking != 0;
    }

    /**
     * Returns null until init has set the type. TI_BA gives the topic count as text. Any other
     * type gives the correct rate as a rounded percentage, so 0.5 becomes "50".
     */
    public String getCount() {
        return rankType == null ?
                null :
                rankType == Network.RankType.TI_BA ? (topicCount == 0 ? "0" : (topicCount + "")) : ((int) (correctRate * 100 + 0.5f) + "");
    }

    public RankBean$RankUserBean[] getList() {
        return users;
    }
}
