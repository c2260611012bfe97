/*
 * Holds a single count value filled by Gson from the JSON key "count".
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class MsgCountBean extends Bean {
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
