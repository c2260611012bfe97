/*
 * One province entry whose id and name are read from F_area_id and F_area_name. It also keeps the
 * owning ProvinceListBean.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class ProvinceListBean$ProvinceBean extends Bean{
    @SerializedName("F_area_id")
    private int id;
    @SerializedName("F_area_name")
    private String name;
    // 所属的省份列表
    final ProvinceListBean parent;

    public ProvinceListBean$ProvinceBean(ProvinceListBean parent) {
        this.parent = parent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
