/*
 * Deprecated options pop-up that overrides the AbsOpPopWindow hooks for the layout, the clickable
 * ids, the data text ids and the gravity, choosing between two layouts with a flag fixed at
 * construction.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.view.Gravity;

import cn.dorvemex.android.shuati.R;

@Deprecated
public class OptionsWindow extends AbsOpPopWindow{
	/**
	 * Set once in the constructor; every override below reads it.
	 */
	private boolean useAlternateLayout;
	public OptionsWindow(Context context, boolean useAlternateLayout) {
		super(context);		
		this.useAlternateLayout = useAlternateLayout;
	}

	@Override
	int getLayoutId() {
		return useAlternateLayout ? R.layout.dialog_options_alternate : R.layout.dialog_options;
	}

	@Override
	int[] getClickableIds() {
		// The alternate layout makes all seven tab indicators clickable; the default one makes
		// only tabs 1, 4, 6 and 7 clickable.
		return useAlternateLayout ? new int[]{R.id.popwindow_tab_1_indicator,R.id.popwindow_tab_2_indicator,R.id.popwindow_tab_3_indicator,R.id.popwindow_tab_4_indicator,R.id.popwindow_tab_5_indicator,R.id.popwindow_tab_6_indicator,R.id.popwindow_tab_7_indicator} : new int[]{R.id.popwindow_tab_1_indicator,R.id.popwindow_tab_4_indicator,R.id.popwindow_tab_6_indicator,R.id.popwindow_tab_7_indicator};
	}

	/** Ids of the text views that show data. */
	@Override
	protected int[] getDataTextIds() {		
		// The same three ids are returned for both layouts.
		return new int[]{ R.id.popwindow_tab_2_tv,R.id.popwindow_tab_4_tv, R.id.popwindow_tab_6_tv};
	}

	@Override
	protected int getGravity() {
		// The alternate layout anchors to start and top; otherwise the base class gravity is kept.
		return useAlternateLayout ? (Gravity.START|Gravity.TOP) : super.getGravity();
	}
}
