/*
 * Shows an array of message beans as list rows, each with a new-message dot, a title and a
 * creation time. setMessages swaps the array without calling notifyDataSetChanged, so the list
 * redraws only when something else notifies it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.feedback.database.MsgBean;

public final class MsgListAdapter extends BaseAdapter {

	/**
	 * Replaced by reference in setMessages.
	 */
	MsgBean[] messages;

	public void setMessages(MsgBean[] messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		// A null array counts as empty, so the list shows no rows before setMessages is called.
		return messages == null ? 0 : messages.length;
	}

	@Override
	public Object getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgViewHolder holder;

		// Rows are inflated once and their child views are cached in a holder stored as the view
		// tag; recycled views reuse that holder instead of looking the views up again.
		if (convertView == null) {
			holder = new MsgViewHolder();

			convertView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_message, null);
			holder.dotView = convertView.findViewById(R.id.msg_dot);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.msg_title);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.msg_time);
			convertView.setTag(holder);
		} else {
			holder = (MsgViewHolder) convertView.getTag();
		}

		// Only an isNew value of exactly 1 counts as new; any other value hides the dot while
		// keeping its space.
		boolean isNew = messages[position].getIsNew() == 1;
		holder.dotView.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
		holder.titleView.setText(messages[position].getTitle());
		holder.timeView.setText(messages[position].getCreateTime());
		return convertView;
	}
}
