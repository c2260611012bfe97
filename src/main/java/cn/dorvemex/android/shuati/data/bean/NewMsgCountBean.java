/*
 * Holds a single count read from the JSON key count and returns it unchanged.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class NewMsgCountBean extends Bean{
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
