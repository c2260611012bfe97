/*
 * Click handler that flips one question's analysis section between shown and hidden. The expanded
 * state is kept in the fragment's analysisExpandedStates, keyed by list position rather than by
 * view, and the checkbox is set to match it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

class AnalysisToggleListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    private CheckedTextView checkBox;
    private View analysisView;
    private int position;

    public AnalysisToggleListener(QuestionAdapter adapter, CheckedTextView checkBox, View analysisView, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.analysisView = analysisView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean flag;
        if (!adapter.fragment.analysisExpandedStates.get(position))
            flag = true;
        else
            flag = false;
        adapter.fragment.analysisExpandedStates.put(position, flag);
        checkBox.setChecked(flag);
        // Only expanding asks the adapter to rebind its rows; collapsing just hides this row's
        // analysis view.
        if (flag) {
            analysisView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        } else {
            analysisView.setVisibility(View.GONE);
            return;
        }
    }
}
