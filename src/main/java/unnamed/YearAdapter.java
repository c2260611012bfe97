/*
 * List adapter over the exam view's year list. Each row shows a year followed by 年 and is checked
 * when it equals the view's current year. A tap hands the row's position to the view through
 * YearClickListener. Callers notify this adapter after the current year changes so that the check
 * moves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

public class YearAdapter extends BaseAdapter{

	final JuniorExamView view;
	LayoutInflater inflater;
	public YearAdapter(JuniorExamView view) {
		super();
		this.view = view;
		inflater = LayoutInflater.from(JuniorExamView.getContextFrom(view));
	}

	@Override
	public int getCount() {
		// A null year list counts as empty.
		return JuniorExamView.getDateYears(view) != null ? JuniorExamView.getDateYears(view).size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return getYear(position);

	}
	
	public Integer getYear(int position) {
		// Returns 0 when the list is null instead of throwing; a position outside a non-null list
		// still throws.
		return JuniorExamView.getDateYears(view) != null ? JuniorExamView.getDateYears(view).get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YearViewHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (YearViewHolder) convertView.getTag();
		} else {
			holder = new YearViewHolder(this);
			convertView = inflater.inflate(R.layout.item_date, null);
			holder.yearView = (CheckedTextView)convertView.findViewById(R.id.year);
			convertView.setTag(holder);
		}
		int year = JuniorExamView.getDateYears(view).get(position);
		holder.yearView.setText((CharSequence) (year + "年"));
		// Only the row equal to the current year is checked, so a notify after the current year
		// changes moves the check.
		holder.yearView.setChecked(JuniorExamView.getCurrentYearFrom(view) == year);
		// A new listener on each bind, so a recycled row reports its new position.
		holder.yearView.setOnClickListener(new YearClickListener(this, position));
		return convertView;
	}

}
