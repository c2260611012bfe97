/*
 * Completes the save-textbook request for TextbookSelectionActivity. On both paths the activity's
 * loading dialog is dismissed if it exists. A success then refreshes textbooks and finishes the
 * activity, while an error only shows a toast and leaves the activity open.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;

import com.android.volley.VolleyError;

public class TextbookSaveResponseListener extends BasicResponseListener {

    final TextbookSelectionActivity activity;
    
    public TextbookSaveResponseListener(
            TextbookSelectionActivity activity,
            Context context) {
        
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleSaveResponse((CommonResponseBean) response);
    }

    /**
     * The reply's content is not inspected: any response delivered to onSuccess, even null, is
     * treated as a saved textbook.
     */
    protected void handleSaveResponse(CommonResponseBean result) {
        
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        
        Toast.makeText(activity, "教材已修改", Toast.LENGTH_SHORT).show();
        
        TextbookSelectionActivity.getDataManager(activity).refreshTextbooks();
        activity.finish();
    }

    @Override
    protected void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        
        Toast.makeText(activity, "保存教材信息失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
