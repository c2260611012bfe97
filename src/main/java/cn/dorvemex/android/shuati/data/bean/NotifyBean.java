/*
 * Notification list item filled by Gson from the id, title and createdtime JSON keys.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.time.DateFormatUtils;

public class NotifyBean extends Bean {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("createdtime")
    private long createdTime;


    public String getFormedTime() {
        // createdtime is in seconds, so it is multiplied by 1000 to get milliseconds, then
        // formatted as a year-month-day date in the default time zone.
        return DateFormatUtils.format(createdTime * 1000, "yyyy年MM月dd日");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createdTime;
    }
}
