/*
 * Opens the grade pop-up window only once grade information has finished loading.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ui.activity.MainActivity;

public class MainGradeClickListener implements OnClickListener {
	final MainActivity activity;
	
	public MainGradeClickListener(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		// State 0 and -1 each show a toast instead; any other value counts as done and opens the
		// window.
		if (MainActivity.getGradeLoadState(activity) == 0) { // in_progress
			Toast.makeText(activity, "年级信息加载中", Toast.LENGTH_SHORT).show();
		} else if(MainActivity.getGradeLoadState(activity) == -1) { // error
			Toast.makeText(activity, "年级信息加载失败", Toast.LENGTH_SHORT).show();
		} else { // done
			MainActivity.showGradePopWindow(activity);
		}
	}
	
	
}
