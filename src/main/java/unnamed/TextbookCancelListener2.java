/*
 * When the dialog is cancelled, sets the TextbookGroup's visible checkbox back to checked, the
 * same as TextbookCheckClickListener does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookCancelListener2 implements DialogInterface.OnCancelListener {
	final TextbookGroup group;
	public TextbookCancelListener2(TextbookGroup group) {
		this.group = group;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		TextbookGroup.getVisibleCheckBox(group).setChecked(true);
	}

}
