/*
 * Opens the solutions screen for one answer cell when it is tapped, using the adapter's fragment
 * activity and exercise bean plus the cell's fixed position.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity;
import cn.dorvemex.android.shuati.utils.ClickFilter;

class AnswerItemClickListener implements View.OnClickListener {
    final ExerciseAnswerAdapter adapter;
    final int position;
    AnswerItemClickListener(ExerciseAnswerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Nothing opens when ClickFilter intercepts the click (called with 2000); adapter.bean is
        // already set because cells only exist after updateBean.
        if (!ClickFilter.getInstance().isIntercept(2000)) {
            SolutionsActivity.startSolutionsActivity(adapter.fragment.getActivity(), adapter.bean, position);
        }
    }
}
