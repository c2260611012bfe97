/*
 * Handles the server's reply to saving the question range. Every path first dismisses the
 * activity's loading dialog. On a successful reply it records the range count, returns
 * mRangeListBean to the caller with RESULT_OK, and finishes the activity. A null or unsuccessful
 * reply, or a Volley error, keeps the activity open and shows a toast, with a separate message for
 * network errors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.RangeActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * 保存回调
 */
public class RangeSaveListener extends BasicResponseListener{
    /**
     * The list that was sent for saving; only its size is read, and only after a successful save.
     */
    final ArrayList rangeList;
    final RangeActivity activity;

    public RangeSaveListener(RangeActivity activity, Context context, ArrayList rangeList) {
        super(context);
        this.activity = activity;
        this.rangeList = rangeList;
    }

    @Override
    protected void onSuccess(Object response) {
        handleResponse((CommonResponseBean) response);
    }

    protected void handleResponse(CommonResponseBean response) {
        RangeActivity.getLoadingDialog(activity).dismiss();
        if(response != null && response.getSuccess()) {
            Toast.makeText(activity,"出题范围保存成功~",Toast.LENGTH_SHORT).show();
            // Stored as juniorRangeNumber; for example, a list of 3 ranges stores 3.
            activity.userInfoPref.juniorRangeNumber().put(rangeList.size());
            Intent intent = new Intent();
            // The result intent carries mRangeListBean under the key rangeListBean, so any caller
            // reading the result must use that key.
            intent.putExtra("rangeListBean", activity.mRangeListBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "出题范围保存失败，请重试~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        RangeActivity.getLoadingDialog(activity).dismiss();
        if (error instanceof NetworkError) {
            Toast.makeText(activity, activity.getString(R.string.no_network_cn), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity,"出题范围保存失败，请重试~",Toast.LENGTH_SHORT).show();
        }
    }
}
