/*
 * On click, closes MainActivity's common dialog and then opens the textbook settings screen.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.MainActivity;
import cn.dorvemex.android.shuati.ui.activity.TextbookSettingsActivity;

public class MainTextbookClickListener implements OnClickListener {
	final MainActivity activity;
	
	public MainTextbookClickListener(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		MainActivity.getCommonDialog(activity).dismiss();
		TextbookSettingsActivity.startActivity(activity);
	}
	
	
}
