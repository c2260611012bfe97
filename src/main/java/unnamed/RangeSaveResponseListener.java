/*
 * Handles the server's reply to saving the chosen exam ranges. The loading dialog is dismissed
 * first on every path. On success, the selected-region count given at construction is saved to the
 * user preferences, set on the view and shown in its count label. A failed response or a Volley
 * error only shows a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class RangeSaveResponseListener extends BasicResponseListener {

	public RangeSaveResponseListener(JuniorExamView view, Context context,
			int number) {
		super(context);
		this.view = view;
		this.selectedCount = number;
	}

	final JuniorExamView view;
	final int selectedCount;

	@Override
	protected void onSuccess(Object response) {
		handleResult((CommonResponseBean) response);
	}

	protected void handleResult(CommonResponseBean result) {
		JuniorExamView.getLoadingDialog(view).dismiss();
		if (result != null && result.getSuccess()) {
			Toast.makeText(JuniorExamView.getContextFrom(view), "出题范围保存成功~",
					Toast.LENGTH_SHORT).show();
			// The count is stored only after the server confirms, so the preference, the view
			// field and the label keep their old value when saving fails.
			JuniorExamView.getUserPref(view).juniorRangeNumber().put(selectedCount);
			JuniorExamView.assignRangeNumber(view, selectedCount);
			// With selectedCount 3, %d yields (已选择3个地区的题目).
			JuniorExamView.getRangeCountTextFrom(view).setText(
					String.format("(已选择%d个地区的题目)", selectedCount));
		} else {
			Toast.makeText(JuniorExamView.getContextFrom(view), "出题范围保存失败，请重试~",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onError(VolleyError error) {
		JuniorExamView.getLoadingDialog(view).dismiss();
		// A NetworkError uses the shared loading-failed string; any other error reuses the
		// failed-save message.
		if (error instanceof NetworkError) {
			Toast.makeText(JuniorExamView.getContextFrom(view),
					JuniorExamView.getContextFrom(view).getString(R.string.tip_loading_failed),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(JuniorExamView.getContextFrom(view), "出题范围保存失败，请重试~",
					Toast.LENGTH_SHORT).show();
		}
	}

}
