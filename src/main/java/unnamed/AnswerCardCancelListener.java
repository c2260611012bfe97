/*
 * Reports false to the answer-card fragment's action listener when the dialog is cancelled;
 * nothing happens when the fragment has no listener set.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment;

public class AnswerCardCancelListener implements DialogInterface.OnCancelListener {
/**
 * The fragment whose action listener is told about the cancel.
 */
final QuestionAnswerCardFragment fragment;
	public AnswerCardCancelListener(QuestionAnswerCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (QuestionAnswerCardFragment.getActionListener(fragment) != null) {
			QuestionAnswerCardFragment.getActionListener(fragment).action(false);
		}
	}
}
