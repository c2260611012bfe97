/*
 * Notification detail filled by Gson from the title, content and createdtime keys, with the same
 * date formatting as the list item.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.time.DateFormatUtils;

public class NotifyDetailBean extends Bean {

    @SerializedName("title")
    private String title;
    @SerializedName("createdtime")
    private long createdTime;
    @SerializedName("content")
    private String content;


    public String getFormedTime() {
        // Seconds are scaled to milliseconds; for example, 86400 becomes 86,400,000 ms, one day
        // after the epoch.
        return DateFormatUtils.format(createdTime * 1000, "yyyy年MM月dd日");
    }

    public String getTitle() {
        return title;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getContent() {
        return content;
    }
}
