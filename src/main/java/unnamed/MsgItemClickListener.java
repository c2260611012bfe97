/*
 * Item click listener for the notification list that hands the tapped row's position to the
 * fragment's onMsgClicked, ignoring the view and id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.fragment.NotificationTabFragment_;

/**
 * Passes the tapped row position on to the notification list.
 */
public class MsgItemClickListener implements AdapterView.OnItemClickListener {
	final NotificationTabFragment_ fragment;

	public MsgItemClickListener(NotificationTabFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.onMsgClicked(position);
	}
}
