/*
 * Tablet course list in which one row at a time can be highlighted. setSelection records the
 * position and refreshes. update replaces the data and resets the selection to -1, which matches
 * no row. The selected row has its own view type, so it is recycled apart from the others. getView
 * shows the content marker and the colored background only for that type.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;

import unnamed.KeyPointTree2Holder;

public class CourseAdapter2 extends AbsCourseAdapter {
	private UserTextbookBean[] beans;
	private int selectedPosition = -1;
	private Context context;
	/**
	 * Both colors are resolved once, in the constructor.
	 */
	private final int unselectedColor, selectedColor;

	public CourseAdapter2(Context context, UserTextbookBean[] result) {
		this.beans = result;
		this.context = context;
		unselectedColor = Color.WHITE;
		selectedColor = context.getResources().getColor(
				R.color.learning_key_point_title);
	}

	@Override
	public void setSelection(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public void update(UserTextbookBean[] result) {
		selectedPosition = -1;
		beans = result;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return beans != null ? beans.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return beans != null ? beans[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return beans != null ? position : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With selection 2, position 2 is type 1 and every other position is type 0.
		return position == selectedPosition ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserTextbookBean bean = beans[position];
		KeyPointTree2Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.course_list_item2, null);
			holder = new KeyPointTree2Holder(null);
			holder.rootView = convertView
					.findViewById(R.id.course_item_root_view);
			holder.contentView = convertView
					.findViewById(R.id.key_point_tree_title_content);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.course_title);
			convertView.setTag(holder);
		} else {
			holder = (KeyPointTree2Holder) convertView.getTag();
		}

		// INVISIBLE rather than GONE keeps the marker's space, so highlighted and plain rows keep
		// the same layout.
		holder.contentView.setVisibility(getItemViewType(position) == 0 ? View.INVISIBLE
				: View.VISIBLE);
		holder.titleView.setText(bean.getCourseName() + "("
				+ bean.getPublisherName() + ")");
		holder.rootView
				.setBackgroundColor(getItemViewType(position) == 0 ? unselectedColor
						: selectedColor);

		return convertView;
	};

}
