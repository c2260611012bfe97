/*
 * Closes the answer-card confirm dialog on click, first reporting false to the fragment's action
 * listener if one is set.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment;

public class AnswerCardCloseListener2 implements View.OnClickListener {
final QuestionAnswerCardFragment fragment;
	public AnswerCardCloseListener2(QuestionAnswerCardFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		if (QuestionAnswerCardFragment.getActionListener(fragment) != null) {
			QuestionAnswerCardFragment.getActionListener(fragment).action(false);
		}

		// isShowing is cleared after the dismiss, so the fragment's flag matches the closed
		// dialog.
		fragment.confirmDialog.dismiss();
		fragment.isShowing = false;
	}
}
