/*
 * On a click, passes the clicked view's id to the pop-up window's item listener if one is set,
 * then dismisses the window. The window is dismissed even when there is no listener.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.AbsOpPopWindow;

public class PopWindowClickListener implements View.OnClickListener {

	final AbsOpPopWindow window;
	
	private PopWindowClickListener(AbsOpPopWindow window) {
		this.window = window;
	}

	public PopWindowClickListener(AbsOpPopWindow window, SyntheticTag tag) {
		this(window);
	}


	@Override
	public void onClick(View v) {
        if (AbsOpPopWindow.getItemSelectedListener(window) != null)
        	AbsOpPopWindow.getItemSelectedListener(window).onOptionItemSelected(v.getId());
        window.dismiss();
	}

}
