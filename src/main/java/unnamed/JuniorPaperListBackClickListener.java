/*
 * Click listener that finishes JuniorPaperListActivity2, closing the paper list, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.JuniorPaperListActivity2;

public class JuniorPaperListBackClickListener implements OnClickListener{
	final JuniorPaperListActivity2 activity;
	
	public JuniorPaperListBackClickListener(final JuniorPaperListActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
