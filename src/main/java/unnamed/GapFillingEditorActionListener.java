/*
 * Moves the exercise on from a gap-filling question when the keyboard's Done action fires in one
 * of its fields; other actions are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;

public class GapFillingEditorActionListener implements TextView.OnEditorActionListener {
	final GapFillingGroup group;
	final ExerciseDelegate delegate;
	final QuestionBean question;
	public GapFillingEditorActionListener(GapFillingGroup group,
			ExerciseDelegate delegate, QuestionBean question) {
		this.group = group;
		this.delegate = delegate;
		this.question = question;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (delegate != null) {
				delegate.toNextQuestion(question.getId());
			}
		}
		// Returning false leaves the event unconsumed, so the TextView still applies its default
		// handling for the action.
		return false;
	}
}
