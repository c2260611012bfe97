/*
 * Runnable that invalidates a TrendView, so it can be posted to request a redraw later.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.coordinate.TrendView;

public class TrendViewInvalidator implements Runnable {
	final TrendView view;
	public TrendViewInvalidator(TrendView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.invalidate();
	}

}
