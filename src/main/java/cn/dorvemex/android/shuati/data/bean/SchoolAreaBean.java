/*
 * Gson model for a response that maps integer keys to school area records. Each record gives a
 * school id and the province, city and county ids and names it belongs to, read from F_-prefixed
 * JSON keys.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class SchoolAreaBean extends BaseUserAccBean{
	
	/**
	 * Gson fills this map from a JSON object, so each key there must read as an integer. The field
	 * stays null when the key is missing.
	 */
	@SerializedName("areaInfoList")
	private HashMap<Integer, AreaInfoBean> areaInfoList;
	
	public HashMap<Integer, AreaInfoBean> getAreaInfoList() {
		return areaInfoList;
	}
	public void setAreaInfoList(HashMap<Integer, AreaInfoBean> areaInfoList) {
		this.areaInfoList = areaInfoList;
	}
	
	/**
	 * A non-static inner class, so code that builds one by hand needs an enclosing SchoolAreaBean,
	 * as in outer.new AreaInfoBean().
	 */
	public class AreaInfoBean extends Bean{
		@SerializedName("F_area_county_name")
		private String countyName;
		@SerializedName("F_area_province_id")
		private int provinceId;
		@SerializedName("F_area_province_name")
		private String provinceName;
		@SerializedName("F_area_city_id")
		private int cityId;
		@SerializedName("F_area_city_name")
		private String cityName;
		@SerializedName("F_area_county_id")
		private int countyId;
		@SerializedName("F_school_id")
		private int schoolId;
		
		public int getSchoolId() {
			return schoolId;
		}
		public void setSchoolId(int schoolId) {
			this.schoolId = schoolId;
		}
		public int getProvinceId() {
			return provinceId;
		}
		public void setProvinceId(int provinceId) {
			this.provinceId = provinceId;
		}
		public String getProvinceName() {
			return provinceName;
		}
		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}
		public int getCityId() {
			return cityId;
		}
		public void setCityId(int cityId) {
			this.cityId = cityId;
		}
		public String getCityName() {
			return cityName;
		}
		public void setCityName(String cityName) {
			this.cityName = cityName;
		}
		public int getCountyId() {
			return countyId;
		}
		public void setCountyId(int countyId) {
			this.countyId = countyId;
		}
		public String getCountyName() {
			return countyName;
		}
		public void setCountyName(String countyName) {
			this.countyName = countyName;
		}
		
	}
	
}
