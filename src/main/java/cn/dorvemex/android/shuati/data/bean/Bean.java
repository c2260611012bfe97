/*
 * Root bean type: Java-serializable, and turned into JSON by Gson from each subclass's own fields.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class Bean implements Serializable {

	/**
	 * 使用Bean中的字段信息转化为Json字符串
	 */
	public String toJson(){
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public boolean isValid() {
		return true;
	}
}
