/*
 * Lists the popup's grades as text rows. The row at the popup's selected index is drawn in the
 * primary color with white text, and the others use the theme's list colors.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.GradeListPopWindow;

public final class GradeListAdapter2 extends BaseAdapter {
	final GradeListPopWindow popWindow;

	public GradeListAdapter2(GradeListPopWindow popWindow, GradeListPopWindowAccess access) {
		this(popWindow);
	}

	private GradeListAdapter2(GradeListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	/**
	 * Type 1 marks the selected row and 0 the rest; with getViewTypeCount returning 2, the list
	 * recycles the two kinds separately.
	 */
	@Override
	public int getItemViewType(int position) {
		return position == GradeListPopWindow.getSelectedIndex(popWindow) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return GradeListPopWindow.getGrades(popWindow).length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView textView = null;
		// A new row stores its TextView as the tag, which recycled rows read back instead of
		// searching again.
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.grade_list_item2, null);
			textView = (TextView) view.findViewById(R.id.grade);
			view.setTag(textView);
		} else {
			textView = (TextView) view.getTag();
		}
		// Set on every bind because a recycled row can show another position.
		view.setOnClickListener(new GradeItemClickListener(this, position));
		textView.setText(GradeListPopWindow.getGrades(popWindow)[position].getGradeName());
		// Recomputed from the current selection on each bind, so both text color and background
		// are reset on a reused row.
		switch (getItemViewType(position)) {
		// normal
		case 0:
			textView.setTextColor(ThemeUtlis.getColor(parent.getContext(),
					R.attr.color_text_list_item));
			textView.setBackgroundResource(ThemeUtlis.getResId(
					parent.getContext(), R.attr.main_top_menu));
			break;
		// selected
		case 1:
			textView.setTextColor(ThemeUtlis.getColor(parent.getContext(),
					R.attr.color_text_white));
			textView.setBackgroundColor(ThemeUtlis.getColor(parent.getContext(),
					R.attr.color_primary));
			break;
		}
		return view;
	}
}
