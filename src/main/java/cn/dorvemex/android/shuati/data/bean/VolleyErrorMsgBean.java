/*
 * Captures the body, message and URL of a failed Volley request. The getters return empty strings
 * for unset values, and toString gives the fields as JSON.
 */
package cn.dorvemex.android.shuati.data.bean;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

public class VolleyErrorMsgBean {
	private String errorBody;
	private String errorMsg;
	private String url;
	public void init(VolleyError error, String url) {

		// Any missing piece ends init with only a warning, so the three fields are assigned
		// together or not at all.
		if (error == null) {
			Log.w("VolleyErrorMsgBean", "<init> null error");
			return;
		}
		if (url == null) {
			Log.w("VolleyErrorMsgBean", "<init> null url");
			return;
		}
		NetworkResponse response = error.networkResponse;
		if (response == null) {
			Log.w("VolleyErrorMsgBean", "<init> null networkResponse");
			return;
		}
		byte[] data = response.data;
		if (data == null) {
			Log.w("VolleyErrorMsgBean", "<init> null data");
			return;
		}
		// Decoded with the platform default charset.
		errorBody = new String(data);
		errorMsg = error.getMessage();
		this.url = url;
	}
	public String getErrorBody() {
		return errorBody == null? "": errorBody;
	}
	public String getErrorMsg() {
		return errorMsg == null? "": errorMsg;
	}
	public String getUrl() {
		return url == null? "": url;
	}
	/**
	 * Gson skips null fields, so an instance whose init stopped early prints as {}. Any
	 * serialization exception leaves an empty string.
	 */
	@Override
	public String toString() {
		String ret = "";
		try {
			Gson gson = new Gson();
			ret = gson.toJson(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
