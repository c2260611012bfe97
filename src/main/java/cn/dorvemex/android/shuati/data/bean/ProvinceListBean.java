/*
 * Extends BaseUserAccBean with the province list read from the JSON key areaList. The getter and
 * setter pass the same ArrayList reference in and out without copying it.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProvinceListBean extends BaseUserAccBean {

    /**
     * 省份列表
     */
    @SerializedName("areaList")
    private ArrayList<ProvinceListBean$ProvinceBean> provinceList;

    public ArrayList<ProvinceListBean$ProvinceBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(ArrayList<ProvinceListBean$ProvinceBean> provinceList) {
        this.provinceList = provinceList;
    }
}
