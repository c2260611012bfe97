/*
 * Click handler that opens the note screen for the question at its position through the adapter's
 * callback, passing the bound note bean, the question id and the position.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;

public class SolutionNoteClickListener implements View.OnClickListener {

    public SolutionNoteClickListener(SolutionsListAdapter adapter, int position, NoteBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }
    
    final SolutionsListAdapter adapter;
    final int position;
    final NoteBean bean;
    
    @Override
    public void onClick(View v) {
        // The question id is read from the adapter's question list at click time.
        final int qid = adapter.questions.get(position).getId();
        // Nothing happens when the id is -1 or when no callback is set.
        if (qid != -1) {
            if (adapter.callback != null) {
                adapter.callback.startNoteActivity(bean, qid, position);
            }
        }
    }

}
