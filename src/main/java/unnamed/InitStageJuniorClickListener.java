/*
 * Click listener that forwards a tap on any view it is attached to into
 * InitStageActivity_.selectJunior on the activity it was built with.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.InitStageActivity_;

public class InitStageJuniorClickListener implements OnClickListener {
	
	final InitStageActivity_ activity;
	
	public InitStageJuniorClickListener (final InitStageActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.selectJunior(); 
	}

}
