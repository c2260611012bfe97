package unnamed;

import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader;
import cn.dorvemex.android.shuati.ui.views.netuserview.UserInfoLoader$UserInfoContainer;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.LinkedList;

/**
 * One in-flight user info request of UserInfoLoader and the containers waiting for it; it holds
 * the reply or the error until the batch delivers them.
 */
public class PendingUserInfo {
	final UserInfoLoader loader;
	private final Request<MOtherUserInfoResp> request;
	MOtherUserInfoResp userInfo;
	private VolleyError error;
	/**
	 * The containers waiting on one request; it starts with the container that created it.
	 */
	private final LinkedList<UserInfoLoader$UserInfoContainer> containers = new LinkedList<UserInfoLoader$UserInfoContainer>();

	public PendingUserInfo(UserInfoLoader loader, Request<MOtherUserInfoResp> request, UserInfoLoader$UserInfoContainer container) {
		this.loader = loader;
		this.request = request;
		containers.add(container);
	}

	/**
	 * Returns the reply, so a caller can store and use it in one expression.
	 */
	public static MOtherUserInfoResp setResponse(PendingUserInfo pending, MOtherUserInfoResp userInfo) {
		pending.userInfo = userInfo;
		return userInfo;
	}

	public static LinkedList<UserInfoLoader$UserInfoContainer> getContainers(PendingUserInfo pending) {
		return pending.containers;
	}

	public void addContainer(UserInfoLoader$UserInfoContainer container) {
		containers.add(container);
	}

	/**
	 * The request is cancelled once no container waits for it; returns true then.
	 */
	public boolean removeContainer(UserInfoLoader$UserInfoContainer container) {
		// remove drops one occurrence only; a container added twice keeps the request alive after
		// one removal.
		containers.remove(container);
		// Cancelling waits until the last waiter has left; true tells the caller this entry is
		// finished.
		if (containers.size() == 0) {
			request.cancel();
			return true;
		}
		return false;
	}

	public void setError(VolleyError error) {
		this.error = error;
	}

	public VolleyError getError() {
		return error;
	}
}
