/*
 * Receives the result of saving a junior exam setting for JuniorExamSettingActivity. Both paths
 * dismiss the activity's loading dialog first; a successful CommonResponseBean hands the examBean
 * captured at construction to onSettingSaved, and a null or unsuccessful reply shows a failure
 * toast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.JuniorExamBean;
import cn.dorvemex.android.shuati.ui.activity.BaseActivity;
import cn.dorvemex.android.shuati.ui.activity.JuniorExamSettingActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class JuniorExamSaveResponseListener extends BasicResponseListener {
	final JuniorExamSettingActivity activity;
	
	final JuniorExamBean examBean;
	
	public JuniorExamSaveResponseListener(final JuniorExamSettingActivity activity, final Context context, final JuniorExamBean examBean) {
		super(context);
		this.activity = activity;
		this.examBean = examBean;
	}
	
	@Override
	protected void onSuccess(final Object responseObject) {
		handleResponse((CommonResponseBean)responseObject);
	}
	
	protected void handleResponse(final CommonResponseBean response) {
		// loadingDialog is used without a null check, so it must have been created before the save
		// request was sent.
		activity.loadingDialog.dismiss();
		if(response != null && response.getSuccess()) {
			JuniorExamSettingActivity.onSettingSaved(activity, examBean);
		}
		else {
			Toast.makeText(activity, "中考设置失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onError(final VolleyError error) {
		activity.loadingDialog.dismiss();
		// The full stack trace is logged under BaseActivity.TAG before the user message is chosen.
		Log.e(BaseActivity.TAG, Log.getStackTraceString(error));
		// NetworkError gets the connectivity string from resources; every other Volley error gets
		// the same failure text as an unsuccessful reply.
		if(error instanceof NetworkError) {
			Toast.makeText(activity, activity.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(activity, "中考设置失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
}
