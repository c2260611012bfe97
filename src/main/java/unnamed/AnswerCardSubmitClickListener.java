/*
 * Submits the answer card when its confirm button is clicked, passing the value captured at
 * construction to the fragment's submitAnswers.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment;

public class AnswerCardSubmitClickListener implements View.OnClickListener {
	/**
	 * Handed unchanged to submitAnswers.
	 */
	final String value;
final QuestionAnswerCardFragment fragment;
	public AnswerCardSubmitClickListener(QuestionAnswerCardFragment fragment, String value) {
		this.fragment = fragment;
		this.value = value;
	}


	@Override
	public void onClick(View v) {
		fragment.confirmDialog.dismiss();
		// The dialog is dismissed before submitting, and isShowing is cleared only after
		// submitAnswers returns.
		QuestionAnswerCardFragment.submitAnswers(fragment, value);
		fragment.isShowing = false;
	}
}
