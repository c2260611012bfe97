/*
 * Click handler for one row of the options window. It passes the clicked view's id and the row
 * position fixed at construction to the window's item-selected listener, if one is set, and then
 * dismisses the window in either case.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.OptionsWindow2;

public class OptionItemClickListener implements View.OnClickListener{
	public OptionItemClickListener(OptionsWindow2 window, int position) {
		super();
		this.window = window;
		this.position = position;
	}
	final OptionsWindow2 window;
	private final int position;
	@Override
	public void onClick(View anchorView) {
		// 在这里处理item点击事件
		if (OptionsWindow2.getItemSelectedListener(window) != null) {
			OptionsWindow2.getItemSelectedListener(window).onOptionItemSelected(anchorView.getId(), position);
		}
		window.dismiss();
	}
}
