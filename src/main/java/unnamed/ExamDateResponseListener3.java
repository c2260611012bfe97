/*
 * Handles the exam date response for a JuniorExamView. A response with responseNo 0 marks the date
 * loaded, saves the date in the user preferences and parses it into the view. Anything else,
 * including a null bean or a network error, marks it failed.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

import com.android.volley.VolleyError;

public class ExamDateResponseListener3 extends BasicResponseListener{

	final JuniorExamView view;
	
	public ExamDateResponseListener3(JuniorExamView view,Context context) {
		super(context);
		this.view = view;
	}

	@Override
	protected void onSuccess(Object response) {
		// The cast assumes the request was set up to return an ExamDateBean.
		ExamDateBean examDateBean = (ExamDateBean) response;
		handleExamDate(examDateBean);
	}
	
	protected void handleExamDate(final ExamDateBean bean) {
		if (bean != null && bean.getResponseNo() == 0) {
			JuniorExamView.applyViewState(view,ExamLoadState.DATE_SUCCESS);
			JuniorExamView.getUserPref(view).juniorExamDate().put(bean.getDate());
			JuniorExamView.parseExamDate(view, bean.getDate());
		} else {
			JuniorExamView.applyViewState(view,ExamLoadState.DATE_FAILED);
		}
	}
	
	@Override
	protected void onError(VolleyError error) {
		JuniorExamView.applyViewState(view,ExamLoadState.DATE_FAILED);
	}
}
