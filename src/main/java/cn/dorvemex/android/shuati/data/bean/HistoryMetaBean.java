/*
 * Gson model of one history page: the rows plus the paging numbers as the server names them.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the exercise history; pages start at 1.
 */
public class HistoryMetaBean extends Bean {
    @SerializedName("page_num")
    private int pageNum;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("page_size")
    private int pageSize;
    /**
     * Null when the reply omits history_list, so callers must check before iterating.
     */
    @SerializedName("history_list")
    private ArrayList<HistoryMetaBean$HistoryBean> historyList;

    public ArrayList<HistoryMetaBean$HistoryBean> getHistoryList() {
        return historyList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
