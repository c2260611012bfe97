/*
 * Expands or collapses a question's extra view when its CheckedTextView toggle is tapped,
 * switching the label between the collapse and expand texts.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.ui.views.ItemQuestion;

public class ItemQuestionToggleListener implements View.OnClickListener{
	final ItemQuestion question;

	public ItemQuestionToggleListener(ItemQuestion question) {
		this.question = question;
	}
	@Override
	public void onClick(final View v) {
		// Clicks on any other view type are ignored; GONE also frees the hidden view's layout
		// space.
		if (v instanceof CheckedTextView) {
			boolean state = !((CheckedTextView) v).isChecked();
			((CheckedTextView) v).setChecked(state);
			if (state) {
				ItemQuestion.getExpandableView(question).setVisibility(View.VISIBLE);
				((CheckedTextView) v).setText("收起");
			} else {
				ItemQuestion.getExpandableView(question).setVisibility(View.GONE);
				((CheckedTextView) v).setText("展开");

			}
		}
	}
}
