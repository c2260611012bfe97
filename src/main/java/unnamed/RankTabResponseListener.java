/*
 * Response listener for the rank board request. A non-null board is bound to the tablet rank
 * screen through its static helper, and any Volley error shows a short failure toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;

import com.android.volley.VolleyError;

/**
 * Hands the loaded board to the tablet rank screen.
 */
public class RankTabResponseListener extends BasicResponseListener<RankBean> {
    final RankTabActivity activity;

    public RankTabResponseListener(RankTabActivity activity, Context context) {
        // The context goes to the base listener; the activity is kept separately for binding and
        // toasts.
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RankBean bean) {
        // A null board is ignored, so the screen stays as it was with no message.
        if (bean != null) {
            RankTabActivity.bindRank(activity, bean);
        }
    }

    @Override
    protected void onError(VolleyError e) {
        Toast.makeText(activity, "加载失败了", Toast.LENGTH_SHORT).show();
    }
}
