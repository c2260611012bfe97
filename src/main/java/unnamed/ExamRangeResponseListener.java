/*
 * Fills a JuniorExamView's range list from a range response and refreshes its range adapter. A
 * network error, a null bean or an empty list marks the range load failed instead.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class ExamRangeResponseListener extends BasicResponseListener{

	final JuniorExamView view;
	
	public ExamRangeResponseListener(JuniorExamView view,Context context) {
		super(context);
		this.view = view;
	}

	@Override
	protected void onSuccess(Object response) {
		RangeListBean rangeListBean = (RangeListBean) response;
		handleRanges(rangeListBean);
	}
	
	protected void handleRanges(RangeListBean bean) {
		if (bean == null || bean.getRanges() == null
				|| bean.getRanges().size() <= 0) {
			JuniorExamView.applyViewState(view,ExamLoadState.RANGE_FAILED);
		} else {
			JuniorExamView.applyViewState(view,ExamLoadState.RANGE_SUCCESS);
			// The list is created lazily, then cleared and refilled in place rather than replaced,
			// so anything already holding this list object sees the new ranges.
			if (JuniorExamView.getRangeListFrom(view) == null) {
				JuniorExamView.assignRangeList(view,new ArrayList());
			}
			JuniorExamView.getRangeListFrom(view).clear();
			JuniorExamView.getRangeListFrom(view).addAll(bean.getRanges());
			// When the view is not editable, every range gets its own new {1, 2} user-type array.
			if (!JuniorExamView.isEditable(view)) {
				for (RangeListBean$RangeBean rangeBean : (ArrayList<RangeListBean$RangeBean>) JuniorExamView.getRangeListFrom(view)) {
					rangeBean.setUserType(new int[] {1,2});
				}
			}
			// Notified last, after the list contents and user types are final.
			JuniorExamView.getRangeAdapter(view).notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onError(VolleyError error) {
		JuniorExamView.applyViewState(view,ExamLoadState.RANGE_FAILED);
	}
}
