/*
 * Sends a tapped answer-card cell to delegate.navigateToQuestion, adding a header offset when
 * answering with templates.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;

class AnswerCardClickListener implements View.OnClickListener {
	final AnswerCardAdapter adapter;
	final int position;

	AnswerCardClickListener(AnswerCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.delegate != null) {
			int offset = 0;
			if ((adapter.delegate instanceof ExerciseDelegate)
					&& adapter.countPerHeader != null) {
				int sum = 0;
				// The offset is one more than the index of the header holding the cell: counts [3,
				// 2] and position 4 give offset 2 and target 6, while a position past all counts
				// keeps offset 0.
				for (int i = 0; i < adapter.countPerHeader.size(); i++) {
					sum += adapter.countPerHeader.get(i);
					if (position < sum) {
						offset = i + 1;
						break;
					}
				}
			}
			adapter.delegate.navigateToQuestion(position + offset);
			return;
		}
	}
}
