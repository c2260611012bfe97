/*
 * Reports a tap on one page's indicator view to the indicator's click listener with that page
 * number, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.GuidePagerIndicator;

public class PagerIndicatorClickListener implements View.OnClickListener {

	final GuidePagerIndicator indicator;
	final int page;
	
	public PagerIndicatorClickListener(GuidePagerIndicator indicator,int page){
		this.indicator = indicator;
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		if (GuidePagerIndicator.getOnIndicatorClickListener(indicator) != null) {
			GuidePagerIndicator.getOnIndicatorClickListener(indicator).onIndicatorClicked(page);
		}
	}
}
