/*
 * List adapter over the exam view's range list. Each row shows a region name and two checkboxes
 * that both reflect and edit that range's user types. The list is read from the view on every
 * call, so callers change the view's list and then notify this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

public class RangeAdapter2 extends BaseAdapter {
	public RangeAdapter2(JuniorExamView jxv) {
		super();
		this.view = jxv;
		inflater = LayoutInflater.from(JuniorExamView.getContextFrom(jxv));
	}
	final JuniorExamView view;
	LayoutInflater inflater;
	
	@Override
	public int getCount() {
		// A null range list counts as empty, giving zero rows.
		return JuniorExamView.getRangeListFrom(view) != null ? JuniorExamView.getRangeListFrom(view).size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return JuniorExamView.getRangeListFrom(view) != null ? JuniorExamView.getRangeListFrom(view).get(position): null;
	}

	@Override
	public long getItemId(int position) {
		// The item id is the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RangeViewHolder2 holder;
		// A recycled row reuses the holder kept in its tag; a row without a tag is inflated fresh
		// and gets a new holder.
		if (convertView != null && convertView.getTag() != null) {
			holder = (RangeViewHolder2) convertView.getTag();
		} else {
			holder = new RangeViewHolder2(this);
			// Inflating with a null parent means the layout's root layout params are not applied.
			convertView = inflater.inflate(R.layout.item_range2, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.item_range_name);
			holder.firstCheckBox = (CheckBox)convertView.findViewById(R.id.first_grade_checkbox);
			holder.secondCheckBox = (CheckBox)convertView.findViewById(R.id.second_grade_checkbox);
			convertView.setTag(holder);
		}
		RangeListBean$RangeBean range = JuniorExamView.getRangeListFrom(view).get(position);
		holder.nameView.setText(range.getName());
		// Fresh listeners bound to this row's range replace any left from recycling. Because
		// setChecked below fires them whenever the state changes, binding a row can also run
		// UserTypeCheckedListener.
		holder.firstCheckBox.setOnCheckedChangeListener(new UserTypeCheckedListener(this, range));
		holder.secondCheckBox.setOnCheckedChangeListener(new UserTypeCheckedListener(this, range));
		// Mapping from the types: [1] checks only the first box, [2] only the second, any
		// two-element array both, and null or empty neither.
		int[] types = range.getUserType();
		if (types != null && types.length != 0) {
			if (types.length == 1) {
				if (types[0] == 1) {
					holder.firstCheckBox.setChecked(true);
					holder.secondCheckBox.setChecked(false);
				} else if (types[0] == 2) {
					holder.firstCheckBox.setChecked(false);
					holder.secondCheckBox.setChecked(true);
				}
			} else if (types.length == 2) {
				holder.firstCheckBox.setChecked(true);
				holder.secondCheckBox.setChecked(true);
			}
		} else {
			holder.firstCheckBox.setChecked(false);
			holder.secondCheckBox.setChecked(false);
		}
		return convertView;
	}

}
