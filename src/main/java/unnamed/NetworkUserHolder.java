/*
 * Holds a row's user view and its title, count and time text views; the constructor's tag argument
 * is ignored.
 */
package unnamed;

import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.views.netuserview.NetworkUserView;

public class NetworkUserHolder {

	private NetworkUserHolder() {
	}

	public NetworkUserHolder(Object tag) {
		this();
	}

	public NetworkUserView userView;
	public TextView titleView;
	public TextView countView;
	public TextView timeView;
	
}
