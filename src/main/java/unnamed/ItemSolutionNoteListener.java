/*
 * Opens the note screen for the solution's question through its callback, and does nothing when
 * the question id is -1 or no callback is set.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.ItemSolution;

public class ItemSolutionNoteListener implements View.OnClickListener{
	final ItemSolution solution;

	public ItemSolutionNoteListener(ItemSolution solution) {
		this.solution = solution;
	}
	@Override
	public void onClick(final View v) {
		if (ItemSolution.getQuestionId(solution) != -1) {
			if (ItemSolution.getCallbackOf(solution) != null) {
				ItemSolution.getCallbackOf(solution).startNoteActivity(ItemSolution.getNoteOf(solution), ItemSolution.getQuestionId(solution));
			}
		}
	}
}
