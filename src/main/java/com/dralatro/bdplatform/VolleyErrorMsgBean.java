/*
 * Captures the response body, message and url of a failed Volley request and serializes them to
 * JSON with Gson.
 */
package com.dralatro.bdplatform;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

public class VolleyErrorMsgBean {
	private String errorBody;
	private String errorMsg;
	private String url;
	
	/**
	 * Fields are set only when error, url, response and its data are all non-null; otherwise a
	 * warning is logged and earlier values stay.
	 */
	public void init(VolleyError error,String url) {
		if(error == null) {
			Log.w("VolleyErrorMsgBean <init>", "null error");
		} else if(url == null) {
			Log.w("VolleyErrorMsgBean <init>", "null url");
		} else if(error.networkResponse == null) {
			Log.w("VolleyErrorMsgBean <init>", "null data");
		} else if(error.networkResponse.data == null) {
			Log.w("VolleyErrorMsgBean <init>", "null data");
		} else {
			// The bytes are decoded with the platform default charset.
			errorBody = new String(error.networkResponse.data);
			errorMsg = error.getMessage();
			this.url = url;
		}
	}
	public String getErrorBody() {
		return errorBody == null ? "" : errorBody;
	}
	public String getErrorMsg() {
		return errorMsg == null ? "" : errorMsg;
	}
	public String getUrl() {
		return url == null ? "" : url;
	}
	@Override
	public String toString() {
		String json = "";
		try {
			json = new Gson().toJson(this);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	
}
