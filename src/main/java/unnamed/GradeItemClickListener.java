/*
 * Selects the tapped grade in the popup and passes that grade and its position to the popup's
 * listener if one is set, then closes the popup.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.GradeListPopWindow;

class GradeItemClickListener implements View.OnClickListener {
	final GradeListAdapter2 adapter;
	final int position;

	GradeItemClickListener(GradeListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GradeListPopWindow.setSelectedIndex(adapter.popWindow, position);
		if (GradeListPopWindow.getGradeSelectedListener(adapter.popWindow) != null) {
			GradeListPopWindow.getGradeSelectedListener(adapter.popWindow).onGradeSelected(GradeListPopWindow.getGrades(adapter.popWindow)[position],
					position);
		}
		// Dismissal happens even when no listener is set.
		adapter.popWindow.dismiss();
	}
}
