/*
 * Posted by NetworkUserInfoListener to redeliver an immediate result later. It calls onSuccess
 * with immediate set to false, so the listener applies the text directly instead of posting again.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader$UserInfoContainer;

class UserInfoSuccessTask implements Runnable {
	final NetworkUserInfoListener listener;
	final UserInfoLoader$UserInfoContainer container;
	
	UserInfoSuccessTask(NetworkUserInfoListener listener, UserInfoLoader$UserInfoContainer container) {
		this.listener = listener;
		this.container = container;
	}

	@Override
	public void run() {
		listener.onSuccess(container, false);
	}

}
