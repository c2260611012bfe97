/*
 * Click handler that passes the clicked view, its row position and its question to the adapter's
 * updateCollection. It must be set only on a CheckedTextView, or the cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.data.bean.QuestionBean;

class OptionCheckListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final int position;
    final QuestionBean question;

    OptionCheckListener(QuestionAdapter adapter, int i, QuestionBean questionBean) {
        this.adapter = adapter;
        position = i;
        question = questionBean;
    }

    @Override
    public void onClick(View view) {
        adapter.updateCollection((CheckedTextView) view, position, question);
    }
}
