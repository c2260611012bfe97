package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.AbsOptionsDialog;

/**
 * Passes the tapped view's id to the dialog's listener, if one is set, then closes the dialog.
 */
public class OptionClickListener implements View.OnClickListener {

	final AbsOptionsDialog dialog;

	private OptionClickListener(AbsOptionsDialog dialog) {
		this.dialog = dialog;
	}

	public OptionClickListener(AbsOptionsDialog dialog, SyntheticTag tag) {
		this(dialog);
	}

	@Override
	public void onClick(View v) {
		// The view id names the option, so each option view needs its own id.
		if (AbsOptionsDialog.getItemSelectedListener(dialog) != null)
			AbsOptionsDialog.getItemSelectedListener(dialog).onOptionItemSelected(v.getId());
		// The dialog closes even when no listener is set.
		dialog.dismiss();
	}
}
