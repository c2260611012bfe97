/*
 * Holds a reply's responseMsg and responseNo like BaseUserAccBean, but without isSuccess.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class CommonAccResponseBean extends Bean{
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

	/**
	 * Exposes responseNo under the name code, and callers compare the number themselves.
	 */
	public int getCode() {
		return responseNo;
	}

	public void setCode(int responseNo) {
		this.responseNo = responseNo;
	}
}
