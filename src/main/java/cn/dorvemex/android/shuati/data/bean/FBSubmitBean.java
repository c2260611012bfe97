/*
 * Carries a submit response read by Gson: a success flag, a numeric code and a message, offered
 * through getters only.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class FBSubmitBean extends Bean {

    @SerializedName("success")
    boolean success;

    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
