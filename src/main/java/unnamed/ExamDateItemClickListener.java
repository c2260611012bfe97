/*
 * Item click handler for the exam date list that passes the tapped row's position to
 * ExamDateActivity_.dateSelected; only the position argument is used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity_;

public class ExamDateItemClickListener implements AdapterView.OnItemClickListener {
    final ExamDateActivity_ activity;

    public ExamDateItemClickListener(ExamDateActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dateSelected(position);
    }
}
