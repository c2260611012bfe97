/*
 * Answers callbacks from a solution item view on one solution page. It opens the note editor for a
 * question, and it rebinds the item with a different display mode when review is toggled.
 */
package unnamed;

import android.content.Intent;

import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity_;
import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity_;
import cn.dorvemex.android.shuati.ui.activity.SolutionsReviewActivity_;
import cn.dorvemex.android.shuati.ui.fragment.OneSolutionPagerFragment;
import cn.dorvemex.android.shuati.ui.views.ItemSolution$Callback;

public class SolutionItemCallback implements ItemSolution$Callback {
final OneSolutionPagerFragment fragment;
	public SolutionItemCallback(OneSolutionPagerFragment fragment) {
		this.fragment = fragment;
	}
	// 查看我的笔记
	@Override
	public void startNoteActivity(NoteBean note, int questionId) {
		// The note and question id travel as intent extras to the note editor.
		Intent intent = new Intent(fragment.getActivity(), EditNoteActivity_.class);
		intent.putExtra("note", note);
		intent.putExtra("question_id", questionId);
		// The request code depends on the host activity: 3 for SolutionsActivity_ and 4369 for
		// SolutionsReviewActivity_; with any other host nothing is started.
		if (fragment.getActivity() instanceof SolutionsActivity_) {
			fragment.startActivityForResult(intent, 3);
		} else if (fragment.getActivity() instanceof SolutionsReviewActivity_) {
			fragment.startActivityForResult(intent, 4369);
		}
	}

	@Override
	public void openReview(boolean expand) {
		fragment.isReview = expand;
		// When expand is true, isReview is stored and the item is rebound with mode 4; when false,
		// with mode 2. In both cases null is passed in place of a note.
		int mode = expand ? 4 : 2;
		fragment.itemSolution.bind(fragment.question, fragment.userAnswer, fragment.title, fragment.position,
				fragment.totalSolutionNum, null, mode);
	}
}
