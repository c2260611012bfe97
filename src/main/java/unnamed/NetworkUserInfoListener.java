/*
 * Shows a user's nickname in a NetworkUserView once user info loads. A failed request shows the
 * view's error text, and an unsuccessful reply shows its default text; either becomes empty text
 * when unset. An immediate result with postResult set is redelivered through view.post as a
 * non-immediate one, so the text is applied on a later pass of the view's message queue.
 */
package unnamed;

import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;
import cn.dorvemex.android.shuati.ui.views.netuserview.NetworkUserView;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoListener;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader$UserInfoContainer;

import com.android.volley.VolleyError;

public class NetworkUserInfoListener implements
		UserInfoListener {
	final NetworkUserView view;
	final boolean postResult;
	
	public NetworkUserInfoListener(NetworkUserView view, boolean postResult) {
		this.view = view;
		this.postResult = postResult;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(NetworkUserView.getErrorText(view) != null) {
			view.setText(NetworkUserView.getErrorText(view));
		} else {
			view.setText(null);
		}
	}
	
	@Override
	public void onSuccess(final UserInfoLoader$UserInfoContainer container,
			boolean immediate) {
		if(!immediate || !postResult) {
			MOtherUserInfoResp resp = container.getUserInfo();
			if(resp != null && resp.isSuccess()) {
				view.setText(resp.getNickName());
			} else {
				if(NetworkUserView.getDefaultText(view) != null) {
					view.setText(NetworkUserView.getDefaultText(view));
				} else {
					view.setText(null);
				}
			}
		} else {
			view.post(new UserInfoSuccessTask(this, container));
		}
	}
}
