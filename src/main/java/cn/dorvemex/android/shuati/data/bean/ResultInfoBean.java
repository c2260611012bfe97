/*
 * Holds a numeric status and a success flag. With no @SerializedName, Gson reads them from the
 * JSON keys status and success, and they default to 0 and false.
 */
package cn.dorvemex.android.shuati.data.bean;

public class ResultInfoBean extends Bean {

    private int status;
    private boolean success;

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(final boolean success) {
        this.success = success;
    }
}
