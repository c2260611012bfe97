/*
 * Routes clicks on a question item's panels by view id. The collection panel toggles collection
 * for the bound question, the share panel marks the item current and opens a share dialog, and any
 * other id is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.share.ui.ShareDialog;
import cn.dorvemex.android.shuati.ui.adaptor.QuestionsListAdapter;

public class QuestionsClickListener implements View.OnClickListener {

	public QuestionsClickListener(QuestionsListAdapter adapter, int position, QuestionBean bean) {
		this.adapter = adapter;
		this.position = position;
		this.bean = bean;
	}
	
	final QuestionsListAdapter adapter;
	final int position;
	final QuestionBean bean;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collection_panel:
			// The clicked view is cast to CheckedTextView, so the collection panel must be that
			// type or the cast throws.
			QuestionsListAdapter.toggleCollectionFor(adapter, (CheckedTextView) v, position, bean);
			return;
		case R.id.share_panel:
			// The delegate's current item is set to this position before the share dialog is
			// shown.
			QuestionsListAdapter.getDelegate(adapter).setCurrentItem(position);
			ShareDialog dialog = new ShareDialog();
			dialog.setCancelable(true);
			dialog.show(QuestionsListAdapter.getFragmentManager(adapter), "share");
			return;
		default:
			return;
		}
	}

}
