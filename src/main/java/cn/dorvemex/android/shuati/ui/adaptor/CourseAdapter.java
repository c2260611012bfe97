/*
 * Phone list of the user's textbooks, one row per bean, showing a subject icon and the course name
 * followed by the publisher in parentheses. The constructor resolves the icon for every known
 * course id against the context's theme once. getView then looks that map up by the bean's course
 * id. update swaps in a new array and refreshes the list; setSelection is accepted but has no
 * effect.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;

import java.util.HashMap;

import unnamed.CourseViewHolder;

public class CourseAdapter extends AbsCourseAdapter {
	private UserTextbookBean[] beans;
	private HashMap<Integer, Integer> iconResIds;
	private Context context;

	public CourseAdapter(Context context, UserTextbookBean[] result) {
		this.beans = result;
		this.context = context;
		// Must run after context is assigned, because every icon lookup resolves through it.
		initIconResIds();
	}

	/**
	 * Turns a theme attribute into a concrete resource id, using the context kept by the
	 * constructor.
	 */
	private int getThemeResId(int attr) {
		return ThemeUtlis.getResId(context, attr);
	}

	// course id -> themed subject icon
	private void initIconResIds() {
		iconResIds = new HashMap<Integer, Integer>();
		// Ids 1 to 27 cycle through the same nine subject attributes three times: id n uses the
		// subject at ((n - 1) mod 9) + 1, so id 11 gets the mathematics icon just like id 2.
		iconResIds.put(1, getThemeResId(R.attr.ic_course_chinese));
		iconResIds.put(2, getThemeResId(R.attr.ic_course_mathematics));
		iconResIds.put(3, getThemeResId(R.attr.ic_course_english));
		iconResIds.put(4, getThemeResId(R.attr.ic_course_physics));
		iconResIds.put(5, getThemeResId(R.attr.ic_course_chemistry));
		iconResIds.put(6, getThemeResId(R.attr.ic_course_biology));
		iconResIds.put(7, getThemeResId(R.attr.ic_course_history));
		iconResIds.put(8, getThemeResId(R.attr.ic_course_geography));
		iconResIds.put(9, getThemeResId(R.attr.ic_course_politics));
		iconResIds.put(10, getThemeResId(R.attr.ic_course_chinese));
		iconResIds.put(11, getThemeResId(R.attr.ic_course_mathematics));
		iconResIds.put(12, getThemeResId(R.attr.ic_course_english));
		iconResIds.put(13, getThemeResId(R.attr.ic_course_physics));
		iconResIds.put(14, getThemeResId(R.attr.ic_course_chemistry));
		iconResIds.put(15, getThemeResId(R.attr.ic_course_biology));
		iconResIds.put(16, getThemeResId(R.attr.ic_course_history));
		iconResIds.put(17, getThemeResId(R.attr.ic_course_geography));
		iconResIds.put(18, getThemeResId(R.attr.ic_course_politics));
		iconResIds.put(19, getThemeResId(R.attr.ic_course_chinese));
		iconResIds.put(20, getThemeResId(R.attr.ic_course_mathematics));
		iconResIds.put(21, getThemeResId(R.attr.ic_course_english));
		iconResIds.put(22, getThemeResId(R.attr.ic_course_physics));
		iconResIds.put(23, getThemeResId(R.attr.ic_course_chemistry));
		iconResIds.put(24, getThemeResId(R.attr.ic_course_biology));
		iconResIds.put(25, getThemeResId(R.attr.ic_course_history));
		iconResIds.put(26, getThemeResId(R.attr.ic_course_geography));
		iconResIds.put(27, getThemeResId(R.attr.ic_course_politics));
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void update(UserTextbookBean[] result) {
		beans = result;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null array counts as empty, so the list shows no rows.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder holder;
		// A view with no tag is inflated fresh rather than cast, so only views built here are
		// reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.course_list_item, parent, false);
			holder = new CourseViewHolder(this);
			convertView.setTag(holder);
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}

		// The child views are looked up on every call, even when the holder came from a recycled
		// view.
		holder.icon = (ImageView) convertView.findViewById(R.id.course_icon);
		holder.title = (TextView) convertView.findViewById(R.id.course_title);

		UserTextbookBean bean = beans[position];
		holder.icon.setImageResource(iconResIds.get(bean.getCourseId()));
		holder.title.setText(bean.getCourseName() + "(" + bean.getPublisherName()
				+ ")");

		return convertView;
	}

}
