/*
 * List adapter that shows textbook choices as checkable rows for a TextbookGroup. Each row shows
 * the press name and description, and the row whose position equals selected is checked. A row
 * click goes to a TextbookCheckItemClickListener, which updates selected and calls the item
 * callback. The click does not rebind rows, so the check moves only when getView runs again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookCheckAdapter extends BaseAdapter {
	final TextbookGroup group;
	LayoutInflater inflater;
	private Context context;
	private TextbookBean[] items;
	/**
	 * Position of the checked row; -1 or any out-of-range value leaves every row unchecked.
	 */
	int selected;
	TextbookListAdapter.ItemCallback callback;

	public TextbookCheckAdapter(TextbookGroup group, Context context,
			TextbookBean[] items, int selected, TextbookListAdapter.ItemCallback callback) {
		super();
		this.group = group;
		this.context = context;
		this.items = items;
		this.selected = selected;
		this.callback = callback;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null? items.length: 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null? items[position]: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextbookCheckViewHolder holder;
		// A recycled view without a holder tag is inflated afresh rather than cast.
		if(convertView == null || convertView.getTag() == null) {
			holder = new TextbookCheckViewHolder(this);
			convertView = inflater.inflate(R.layout.item_textbook_check, null);
			holder.nameView = (CheckedTextView) convertView.findViewById(
					cn.dorvemex.android.shuati.R.id.textViewName);
			holder.descView = (CheckedTextView) convertView.findViewById(
					cn.dorvemex.android.shuati.R.id.textViewDesc);
			// Only grade type 1 uses the separate check mark view. Otherwise checkView stays null,
			// and the name and description views carry the checked state.
			if(TextbookGroup.getGradeType(group) == 1) {
				holder.checkView = (CheckedTextView) convertView.findViewById(
						cn.dorvemex.android.shuati.R.id.checkMark);
			}
			convertView.setTag(holder);
		} else {
			holder = (TextbookCheckViewHolder)convertView.getTag();
		}
		// Reads items directly, relying on getCount, which is 0 for null items, to keep getView
		// from being called without items.
		TextbookBean item = items[position];
		holder.nameView.setText(item.getPressName());
		holder.descView.setText(item.getDescription());
		boolean s = selected == position;
		if(holder.checkView == null) {
			holder.nameView.setChecked(s);
			holder.descView.setChecked(s);
		} else {
			holder.checkView.setChecked(s);
		}
		convertView.setOnClickListener(new TextbookCheckItemClickListener
				(this, position));
		return convertView;
	}

}
