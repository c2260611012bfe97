/*
 * Handles the reply to a range-list request by writing the result into a RangeFragment's
 * mRangeListBean and mRangeList fields. onSuccess casts the response and passes it to
 * handleRanges. An empty or missing list, like a request error, sets the no-record or failed state
 * and clears mRangeList, so RangeAdapter reports zero rows. When the fragment reports it is coming
 * from range initialisation, every range is preset to both user types before the list is shown.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.RangeFragment;

import com.android.volley.VolleyError;

public class RangeResponseListener extends BasicResponseListener {
    final RangeFragment rangeFragment;

    public RangeResponseListener(RangeFragment outer, Context context) {
        super(context);
        this.rangeFragment = outer;

    }

    @Override
    protected  void onSuccess(Object response) {
        RangeListBean mRangeListBean = (RangeListBean) response;
        this.handleRanges(mRangeListBean);
    }

    protected void handleRanges(RangeListBean mRangeListBean) {
        // A null bean, a null list and a list of size zero all take the no-record path.
        if (mRangeListBean == null || mRangeListBean.getRanges() == null || mRangeListBean.getRanges().size() <= 0) {
            // 提示失败
            this.rangeFragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
            rangeFragment.mRangeList = null;
        } else {
            rangeFragment.mRangeListBean = mRangeListBean;
            rangeFragment.mRangeList = rangeFragment.mRangeListBean.getRanges();
            // Setting {1,2} on each bean makes RangeAdapter check both boxes on every row.
            if (RangeFragment.isFromRangeInit(rangeFragment)) {
                for (RangeListBean$RangeBean bean : rangeFragment.mRangeList) {
                    bean.setUserType(new int[]{1,2});
                }
            }
            RangeFragment.showRangeList(rangeFragment);
        }
    }

    @Override
    protected void onError(VolleyError e) {
        this.rangeFragment.notifyState(BaseAsyncFragment.STATE_FAILED);
        rangeFragment.mRangeList = null;
    }
}
