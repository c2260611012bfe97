/*
 * Handles the server's reply to setting the exam year. The loading dialog is dismissed first. On a
 * successful response the year given at construction becomes the view's current year and is saved
 * to the user preferences; otherwise a failure toast appears. The year list adapter is refreshed
 * on every path so that its checked row follows the view's current year.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExamTimeResponseListener extends BasicResponseListener {

	public ExamTimeResponseListener(JuniorExamView jxv, Context context, int year) {
		super(context);
		this.view = jxv;
		this.year = year;
	}
	final JuniorExamView view;
	final int year;
	@Override
	protected void onSuccess(Object response) {
		handleResult((CommonResponseBean) response);

	}
	
	protected void handleResult(CommonResponseBean result) {
		JuniorExamView.getLoadingDialog(view).dismiss();
		if (result != null && result.getSuccess()){
			// The preference is written from the view's field after it is assigned, so both hold
			// the same year.
			JuniorExamView.assignCurrentYear(view, year);
			JuniorExamView.getUserPref(view).juniorExamYear().put(JuniorExamView.getCurrentYearFrom(view));
		} else {
			Toast.makeText(JuniorExamView.getContextFrom(view), "考试时间设置失败，请重试", Toast.LENGTH_SHORT).show();
		}
		// This runs on both outcomes; on failure the current year is unchanged, so redrawing puts
		// the check back on the previously stored year.
		JuniorExamView.getDateAdapter(view).notifyDataSetChanged();
	}

	@Override
	protected void onError(VolleyError error) {
		JuniorExamView.getLoadingDialog(view).dismiss();
		JuniorExamView.getDateAdapter(view).notifyDataSetChanged();
		// A NetworkError gets the shared loading-failed string; any other error gets the same
		// message as a failed response.
		if (error instanceof NetworkError) {
			Toast.makeText(JuniorExamView.getContextFrom(view),
					JuniorExamView.getContextFrom(view).getString(R.string.tip_loading_failed), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(JuniorExamView.getContextFrom(view), "考试时间设置失败，请重试", Toast.LENGTH_SHORT).show();
		}
		Log.e("JuniorExamView", Log.getStackTraceString(error));
	}



}
