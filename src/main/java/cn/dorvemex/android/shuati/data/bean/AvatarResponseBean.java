/*
 * Holds the responseNo and responseMsg pair of a reply. It repeats BaseUserAccBean's fields but
 * extends Bean directly, so it has no isSuccess check.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class AvatarResponseBean extends Bean{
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


}
