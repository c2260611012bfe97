/*
 * Click listener that dismisses MainActivity's common dialog; the dialog is used directly, so it
 * must exist when clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.MainActivity;

public class MainDismissClickListener implements OnClickListener {
	final MainActivity activity;
	
	public MainDismissClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		MainActivity.getCommonDialog(activity).dismiss();
	}
}
