/*
 * Generic Gson model of one page of a list, holding the page's items and the server's paging
 * counters.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a paged list; pages start at 1.
 */
public class BaseListBean<T> extends Bean {
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("list")
    private ArrayList<T> list;

    /**
     * Null when the reply has no "list" key, because Gson leaves absent fields at their defaults;
     * the counters likewise stay 0.
     */
    public ArrayList<T> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
