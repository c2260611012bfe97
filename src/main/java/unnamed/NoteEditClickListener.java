/*
 * Click handler that opens the note editor for one question row. It passes the note, the
 * question's id and the row position, and starts the editor for a result with request code 4369.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity_;

class NoteEditClickListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final int position;
    final NoteBean note;

    NoteEditClickListener(QuestionAdapter adapter, int i, NoteBean notebean) {
        this.adapter = adapter;
        position = i;
        note = notebean;
    }

    @Override
    public void onClick(View view) {
        int questionId = adapter.fragment.questions.get(position).getId();
        // A question id of -1 is skipped, so no editor opens for that row.
        if (questionId != -1) {
            Intent intent = new Intent(adapter.fragment.getActivity(), EditNoteActivity_.class);
            intent.putExtra("note", note);
            intent.putExtra("question_id", questionId);
            intent.putExtra("position", position);
            adapter.fragment.startActivityForResult(intent, 4369);
        }
    }
}
