package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * This is false unless the response sets success to true.
 */
public class FBSubmitBean extends Bean {

    @SerializedName("success")
    boolean success;

    public boolean isSuccess() {
        return success;
    }
}
