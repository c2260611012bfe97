/*
 * Fills a notification detail screen from a system-message detail reply. The loading indicator is
 * hidden on both success and error. On error a short toast is shown and the trace printed.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SystemMsgDetailBean;
import cn.dorvemex.android.shuati.ui.fragment.NotifyDetailFragment;

import com.android.volley.VolleyError;

public class NotifyDetailResponseListener extends BasicResponseListener {
final NotifyDetailFragment fragment;
	public NotifyDetailResponseListener(NotifyDetailFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object result) {
		SystemMsgDetailBean response = (SystemMsgDetailBean) result;
		showDetail(response);
	}

	protected void showDetail(SystemMsgDetailBean response) {
		NotifyDetailFragment.hideLoading(fragment);
		// A null response keeps whatever detail the fragment already had, but the views are still
		// refreshed.
		if (response != null) {
			NotifyDetailFragment.setDetail(fragment, response);
		}
		NotifyDetailFragment.refreshViews(fragment);
	}

	@Override
	protected void onError(VolleyError error) {
		NotifyDetailFragment.hideLoading(fragment);
		Toast.makeText(fragment.getActivity(), "Resp error", Toast.LENGTH_SHORT).show();
		error.printStackTrace();
	}
}
