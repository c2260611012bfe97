package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply of the main server: success, a code (0 when nothing is wrong) and a message for
 * the user.
 */
public class CommonResponseBean extends Bean {
    /**
     * A reply without "success" reads as false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    /**
     * getSuccess and isSuccess return the same field.
     */
    public boolean getSuccess() {
        return success;
    }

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
