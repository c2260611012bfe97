/*
 * Handles a tap in the TitleListDialog's list. It marks the row as checked, reports the grade at
 * that position and its index to the dialog's listener if there is one, and then dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.dorvemex.android.shuati.ui.views.TitleListDialog;

/**
 * Checks the tapped grade, tells the dialog's listener, if one is set, and closes the dialog.
 */
public class TitleListItemClickListener implements AdapterView.OnItemClickListener {

	final TitleListDialog dialog;
	final ListView listView;

	public TitleListItemClickListener(TitleListDialog dialog, ListView listView) {
		this.dialog = dialog;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listView.setItemChecked(position, true);
		if (TitleListDialog.getItemClickListener(dialog) != null) {
			// The position indexes the dialog's grades array directly, so the list rows must match
			// that array one to one.
			TitleListDialog.getItemClickListener(dialog).onTitleItemClicked(TitleListDialog.getGrades(dialog)[position], position);
		}
		// The dialog is dismissed whether or not a listener is set.
		dialog.dismiss();
	}
}
