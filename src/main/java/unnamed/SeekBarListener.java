/*
 * Forwards every seek bar progress change, whether from the user or from code, to the indicator as
 * its new index; touch start and stop need no handling.
 */
package unnamed;

import android.widget.SeekBar;

import cn.dorvemex.android.shuati.ui.views.SeekIndicator;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	public SeekBarListener(SeekIndicator indicator) {
		super();
		this.indicator = indicator;
	}

	final SeekIndicator indicator;

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		SeekIndicator.dispatchIndex(indicator, progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
