/*
 * Forwards a tap to the solution callback's openReview with false, and does nothing when no
 * callback is set.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.ItemSolution;

public class ItemSolutionReviewListener implements View.OnClickListener{

	final ItemSolution solution;

	public ItemSolutionReviewListener(ItemSolution solution) {
		this.solution = solution;
	}
	@Override
	public void onClick(View v) {
		if (ItemSolution.getCallbackOf(solution) != null) {
			ItemSolution.getCallbackOf(solution).openReview(false);
		}
	}
}
