/*
 * Sends a click on its view to the answer-card fragment's submit method, ignoring the clicked
 * view.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment_;

public class SubmitClickListener implements View.OnClickListener {
final QuestionAnswerCardFragment_ fragment;
	public SubmitClickListener(QuestionAnswerCardFragment_ fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.submit();
	}
}
