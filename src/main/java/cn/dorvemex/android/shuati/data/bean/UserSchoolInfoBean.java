/*
 * Holds a user's school together with the province, city and county it lies in, each as an id and
 * name pair from its own JSON key. The pairs are independent fields: setting an id never updates
 * the matching name, so callers must set both to keep them consistent.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserSchoolInfoBean extends Bean {

    /**
     * Each int id stays 0 when its key is missing while its name stays null, so code reading a
     * partial response should test whichever half it relies on.
     */
    @SerializedName("school_id")private int schoolId;
    @SerializedName("school_name")private String schoolName;
    @SerializedName("province_id")private int provinceId;
    @SerializedName("province_name")private String provinceName;
    @SerializedName("city_id")private int cityId;
    @SerializedName("city_name")private String cityName;
    @SerializedName("county_id")private int countyId;
    @SerializedName("county_name")private String countyName;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(final int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(final int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(final String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(final int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(final int countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(final String countyName) {
        this.countyName = countyName;
    }
}
