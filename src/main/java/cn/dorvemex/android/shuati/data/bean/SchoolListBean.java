/*
 * Gson model whose schoolList JSON array becomes a list of SchoolBean entries; the list stays null
 * when the response has no such key.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolListBean extends BaseUserAccBean {
	@SerializedName("schoolList")
	private ArrayList<SchoolBean> schoolList;

	public ArrayList<SchoolBean> getSchoolList() {
		return schoolList;
	}

	public void setSchoolList(ArrayList<SchoolBean> schoolList) {
		this.schoolList = schoolList;
	}

}
