/*
 * Click handler that asks the textbook group to request its textbook list again, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookGroupClickListener implements View.OnClickListener {

	public TextbookGroupClickListener(TextbookGroup group) {
		super();
		this.group = group;
	}

	final TextbookGroup group;

	@Override
	public void onClick(View view) {
		TextbookGroup.requestTextbooks(group);
	}

}
