/*
 * Flushes the UserInfoLoader's finished requests to their waiting containers in one pass. Each
 * container with a listener gets either the user info and a non-immediate onSuccess, or the
 * request's error. Afterwards the finished map is cleared and the loader's flush runnable is reset
 * to null.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader$UserInfoContainer;

public class UserInfoBatchDeliverer implements Runnable {
	final UserInfoLoader loader;
	
	public UserInfoBatchDeliverer(UserInfoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		for(PendingUserInfo pui: UserInfoLoader.getFinishedRequests(loader).values()) {
			for(UserInfoLoader$UserInfoContainer container: PendingUserInfo.getContainers(pui)) {
				if(UserInfoLoader$UserInfoContainer.getListener(container) != null) {
					if(pui.getError() == null) {
						UserInfoLoader$UserInfoContainer.setUserInfo(container, pui.userInfo);
						UserInfoLoader$UserInfoContainer.getListener(container).onSuccess(container, false);
					} else {
						UserInfoLoader$UserInfoContainer.getListener(container).onErrorResponse(pui.getError());
					}
				}
			}
		}
		UserInfoLoader.getFinishedRequests(loader).clear();
		UserInfoLoader.setFlushRunnable(loader, null);
	}

}
