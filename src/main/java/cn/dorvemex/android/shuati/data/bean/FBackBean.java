/*
 * Holds one message with its optional reply, read by Gson, and formats both timestamps for
 * display. Times arrive in seconds and are multiplied by 1000 to give the milliseconds that
 * DateFormatUtils expects. The result uses the default time zone and a year, month and day
 * pattern.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.time.DateFormatUtils;

public class FBackBean extends Bean {

    public static final int CODE_OK = 0;
    /*
    content	string	内容
created	int	创建时间
reply_content	string	回复内容
reply_time	int	回复时间
id*	int	ID
    * */
    @SerializedName("id")
    private int id;
    @SerializedName("content")
    private String content;
    @SerializedName("created")
    private long created;
    @SerializedName("reply_content")
    String replyContent;
    @SerializedName("reply_time")
    private long replyTime;
    public String getFormedCreateTime(){
        return DateFormatUtils.format(created * 1000L,"yyyy年MM月dd日");
    }
    public String getFormedReplyTime(){
        return DateFormatUtils.format(replyTime * 1000L,"yyyy年MM月dd日");
    }
    public long getReplyTime(){
        return replyTime;
    }
    /**
     * A reply counts only when its text is neither null nor empty. A reply_time alone does not
     * count.
     */
    public boolean hasReply(){
        return replyContent != null && !replyContent.isEmpty();
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getReplyContent() {
        return replyContent;
    }

}
