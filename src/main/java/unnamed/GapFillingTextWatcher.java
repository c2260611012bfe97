/*
 * Keeps one blank of a gap-filling answer in sync: after each edit it stores the text in its slot
 * of answers and reports the whole array as JSON to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;

import com.google.gson.Gson;

public class GapFillingTextWatcher implements TextWatcher {
	final String[] answers;
	final int index;
	final ExerciseDelegate delegate;
	final QuestionBean question;
	final GapFillingGroup group;
	public GapFillingTextWatcher(GapFillingGroup group, String[] answers, int index,
			ExerciseDelegate delegate, QuestionBean question) {
		this.group = group;
		this.answers = answers;
		this.index = index;
		this.delegate = delegate;
		this.question = question;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// index must lie inside answers; watchers sharing one array each fill their own slot, so
		// slots "3" and "5" are sent as ["3","5"].
		answers[index] = s == null ? null : s.toString();
		if (delegate != null) {
			delegate.onUserAnswerChanged(question.getId(),
					new Gson().toJson(answers));
		}
	}
}
