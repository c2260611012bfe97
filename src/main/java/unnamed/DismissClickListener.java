/*
 * Click handler that closes the exam view's message dialog, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

public class DismissClickListener implements View.OnClickListener {

	public DismissClickListener(JuniorExamView view) {
		this.view = view;
	}

	final JuniorExamView view;
	@Override
	public void onClick(View clicked) {
		JuniorExamView.getMessageDialog(view).dismiss();
	}

}
