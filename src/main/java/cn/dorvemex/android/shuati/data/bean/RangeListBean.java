/*
 * Holds a force_id value and the list of RangeListBean$RangeBean entries read from ranges. It can
 * count how many of those ranges carry user-chosen types.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RangeListBean extends Bean {

    @SerializedName("force_id")
    private int forceId;

    @SerializedName("ranges")
    private ArrayList<RangeListBean$RangeBean> ranges;

    public int getForceId() {
        return forceId;
    }

    public void setForceId(int forceId) {
        this.forceId = forceId;
    }

    public ArrayList<RangeListBean$RangeBean> getRanges() {
        return ranges;
    }

    /**
     * Counts the ranges whose user type array is non-null and non-empty. For three ranges with
     * user types [1], null and [], the result is 1. A null list gives 0.
     */
    public int getUserRangeNumber(){
        int number = 0;
        if(ranges != null){
            for(RangeListBean$RangeBean rangeBean:ranges){
                if(rangeBean.getUserType() != null && rangeBean.getUserType().length > 0){
                    number ++;
                }
            }
        }
        return number;
    }

    public void setRanges(ArrayList<RangeListBean$RangeBean> ranges) {
        this.ranges = ranges;
    }
}
