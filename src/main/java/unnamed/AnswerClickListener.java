/*
 * Click handler tied to one row: it passes the list and position captured at construction to the
 * adapter's openGallery.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

class AnswerClickListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final ArrayList list;
    final int position;

    AnswerClickListener(QuestionAdapter adapter, ArrayList arraylist, int i) {
        this.adapter = adapter;
        list = arraylist;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.openGallery(list, position);
    }
}
