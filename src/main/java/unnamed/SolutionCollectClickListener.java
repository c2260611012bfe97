/*
 * Click handler that passes the clicked view, its bound position and its question bean to the
 * adapter's collection toggle.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;

public class SolutionCollectClickListener implements View.OnClickListener {

    public SolutionCollectClickListener(SolutionsListAdapter adapter, int position, QuestionBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }
    
    final SolutionsListAdapter adapter;
    final int position;
    final QuestionBean bean;

	@Override
	public void onClick(View v) {
		// The view is cast to CheckedTextView, so attaching this listener to any other view type
		// throws on click.
		SolutionsListAdapter.toggleCollection(adapter, (CheckedTextView) v, position, bean);
	}

}
