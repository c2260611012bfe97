/*
 * Opens the note editor for one question in the solutions list and passes the note, the question
 * id and the list position as extras. The activity is started for a result with request code 3, so
 * the result returns to the fragment under that code.
 */
package unnamed;

import android.content.Intent;

import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity_;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsFragment;

public class SolutionNoteCallback implements SolutionsListAdapter.Callback {

	final SolutionsFragment fragment;
	
	public SolutionNoteCallback(SolutionsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void startNoteActivity(NoteBean note, int questionId,
			int position) {
		Intent intent = new Intent(fragment.getActivity(), EditNoteActivity_.class);
        intent.putExtra("note", note);
        intent.putExtra("question_id", questionId);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, 3);
	}

}
