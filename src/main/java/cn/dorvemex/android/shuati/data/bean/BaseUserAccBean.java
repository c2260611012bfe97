/*
 * Base reply holding responseNo and responseMsg, with a success test; ExamDateBean extends it.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class BaseUserAccBean extends Bean {
	@SerializedName("responseMsg")
	private String responseMsg;

	@SerializedName("responseNo")
	private int responseNo;

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public int getResponseNo() {
		return responseNo;
	}

	public void setResponseNo(int responseNo) {
		this.responseNo = responseNo;
	}

    /**
     * Only responseNo 0 succeeds. An absent key also leaves the int at 0, so a reply without
     * responseNo counts as success.
     */
    public boolean isSuccess(){
        return responseNo == 0;
    }
}
