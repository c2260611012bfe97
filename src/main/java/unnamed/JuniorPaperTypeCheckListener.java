/*
 * Switches JuniorPaperListActivity2 between imitation and official papers whenever a toggle's
 * checked state changes, then loads the list for the chosen type.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean$PaperType;
import cn.dorvemex.android.shuati.ui.activity.JuniorPaperListActivity2;

public class JuniorPaperTypeCheckListener implements OnCheckedChangeListener {

	final JuniorPaperListActivity2 activity;

	private JuniorPaperTypeCheckListener(final JuniorPaperListActivity2 activity) {
		this.activity = activity;
	}

	public JuniorPaperTypeCheckListener(final JuniorPaperListActivity2 activity, final JuniorPaperListBackClickListener ignored) {
		this(activity);
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Any open area box is closed first so it is not left over the list being replaced.
		JuniorPaperListActivity2.getPaperListView(activity).dismissAreaBoxIfShowing();
		// Checked selects ImitatePaper and unchecked OfficialPaper; the type is stored on the
		// activity before lazyLoad so both hold the same current type.
		JuniorPaperSummaryBean$PaperType type = isChecked ? JuniorPaperSummaryBean$PaperType.ImitatePaper : JuniorPaperSummaryBean$PaperType.OfficialPaper;
		JuniorPaperListActivity2.setPaperType(activity, type);
		activity.lazyLoad(type);
	}

}
