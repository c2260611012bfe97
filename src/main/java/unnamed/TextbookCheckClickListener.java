package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookCheckClickListener implements View.OnClickListener {
	final TextbookGroup group;
	final Dialog dialog;
	public TextbookCheckClickListener(TextbookGroup group, Dialog dialog) {
		this.group = group;
		this.dialog =dialog;
	}

	@Override
	public void onClick(View v) {
		// Ticks the group's visible check box again before closing the dialog, so choosing this
		// button leaves the switch in its checked state.
		TextbookGroup.getVisibleCheckBox(group).setChecked(true);
		dialog.dismiss();
	}

}
