/*
 * Reads a count and reports only whether it is above zero, so zero and negative counts both mean
 * no new message.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class NotifyCountBean extends Bean {
    @SerializedName("count")
    private int count;

    public boolean hasNewMsg() {
        return count > 0;
    }
}
