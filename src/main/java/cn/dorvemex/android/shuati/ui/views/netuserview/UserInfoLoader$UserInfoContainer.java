package cn.dorvemex.android.shuati.ui.views.netuserview;

import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;

import unnamed.PendingUserInfo;

/**
 * Handle one caller holds for one uid request; userInfo stays null until the response arrives.
 */
public class UserInfoLoader$UserInfoContainer {
    /**
     * The most relevant UserInfo associated with this container.
     */
    private MOtherUserInfoResp userInfo;
    /**
     * The listener of the request associated with this container.
     */
    private final UserInfoListener listener;

    /**
     * The uid associated with this container.
     */
    private final String uid;

    final UserInfoLoader loader;

    public static MOtherUserInfoResp setUserInfo(UserInfoLoader$UserInfoContainer container, MOtherUserInfoResp userInfo) {
        container.userInfo = userInfo;
        return userInfo;
    }

    public static UserInfoListener getListener(UserInfoLoader$UserInfoContainer container) {
        return container.listener;
    }

    public UserInfoLoader$UserInfoContainer(UserInfoLoader loader, MOtherUserInfoResp userInfo, String uid,
                                            UserInfoListener listener) {
        this.loader = loader;
        this.userInfo = userInfo;
        this.listener = listener;
        this.uid = uid;
    }

    /**
     * Cancels the request by removing this container from the in-flight request
     * or from the request batched for delivery.
     */
    public void cancelRequest() {
        // A container without a listener was never registered and has nothing to cancel.
        if (listener == null) {
            return;
        }
        PendingUserInfo request = loader.requests.get(uid);
        if (request != null) {
            boolean canceled = request.removeContainer(this);
            // The pending request is dropped only when removeContainer reports it canceled.
            if (canceled) {
                loader.requests.remove(uid);
            }
        } else {
            // check to see if it is already batched for delivery.
            request = (PendingUserInfo) UserInfoLoader.getFinishedRequests(loader).get(uid);
            if (request != null) {
                request.removeContainer(this);
                // Removes the batched entry once no container remains, so delivery skips it.
                if (PendingUserInfo.getContainers(request).size() == 0) {
                    UserInfoLoader.getFinishedRequests(loader).remove(uid);
                }
            }
        }

    }

    public MOtherUserInfoResp getUserInfo() {
        return userInfo;
    }

    public String getUid() {
        return uid;
    }
}
