/*
 * Grade picker list with a single highlighted row. Grades can be given at construction together
 * with a starting selection. They can also arrive later through update, which also clears the
 * selection. getView marks the row whose view type is 1 by showing its content view and painting
 * the selected color, and it shows the grade name in every row.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.GradeBean;

import unnamed.KeyPointTree2SimpleHolder;

public class GradeListAdapter extends BaseAdapter {

	private GradeBean[] grades;
	private int selectedPosition = -1;
	private final int unselectedColor, selectedColor;

	/**
	 * Leaves grades null, so the list is empty until update is called.
	 */
	public GradeListAdapter(Context context) {
		unselectedColor = Color.WHITE;
		selectedColor = context.getResources().getColor(
				R.color.learning_key_point_title);
	}

	public GradeListAdapter(Context context, GradeBean[] grades,
			int selectedPosition) {
		this.grades = grades;
		this.selectedPosition = selectedPosition;
		unselectedColor = Color.WHITE;
		selectedColor = context.getResources().getColor(
				R.color.learning_key_point_title);
	}

	public void update(GradeBean[] grades) {
		this.grades = grades;
		this.selectedPosition = -1;
		notifyDataSetChanged();
	}

	/**
	 * There is no range check; a position outside the list highlights no row.
	 */
	public void setSelection(int selection) {
		this.selectedPosition = selection;
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return position == selectedPosition ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types keep the highlighted row's view apart from plain rows when the list recycles
		// views.
		return 2;
	}

	@Override
	public int getCount() {
		return grades == null ? 0 : grades.length;
	}

	@Override
	public GradeBean getItem(int position) {
		// Returns null only while no grades are set; an out-of-range position on a set array
		// throws.
		return grades == null ? null : grades[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyPointTree2SimpleHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.grade_list_item, null);
			holder = new KeyPointTree2SimpleHolder(null);
			holder.rootView = convertView
					.findViewById(R.id.root_layout);
			holder.contentView = convertView
					.findViewById(R.id.key_point_tree_title_content);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.grade_title);
			convertView.setTag(holder);
		} else {
			holder = (KeyPointTree2SimpleHolder) convertView.getTag();
		}

		boolean isSelected = getItemViewType(position) == 1;
		holder.contentView.setVisibility(isSelected ? View.VISIBLE
				: View.INVISIBLE);
		holder.rootView.setBackgroundColor(isSelected ? selectedColor
				: unselectedColor);
		holder.titleView.setText(getItem(position).getGradeName());

		return convertView;
	}
}
