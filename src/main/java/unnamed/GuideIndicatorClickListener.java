/*
 * Adapts GuidePagerIndicator click events to a GuideActivity, keeping that activity in a field;
 * the clicked position it receives is not acted on here.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.activity.GuideActivity;
import cn.dorvemex.android.shuati.ui.views.GuidePagerIndicator;

public class GuideIndicatorClickListener implements GuidePagerIndicator.IndicatorClickListener {
	final GuideActivity activity;
	
	public GuideIndicatorClickListener (final GuideActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onIndicatorClicked(final int newPosition) {
	}
}
