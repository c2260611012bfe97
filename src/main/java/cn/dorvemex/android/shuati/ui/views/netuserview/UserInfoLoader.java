/*
 * Loads other users' info on the main thread, with an LRU cache in front of Volley. get answers at
 * once with a container, filled from the cache or left empty. On a miss it either joins the
 * pending request for that uid or queues a new GET and records it in requests. Completion moves
 * the pending entry from requests into finishedRequests. One delayed Runnable is then posted on
 * the main handler to deliver everything that finished within the delay as a batch. Containers
 * cancel by removing themselves from whichever map holds their uid.
 */
package cn.dorvemex.android.shuati.ui.views.netuserview;

import android.os.Handler;
import android.os.Looper;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.LibUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;

import unnamed.UserInfoResponseListener2;
import unnamed.UserInfoErrorListener;
import unnamed.UserInfoRequest;
import unnamed.UserInfoBatchDeliverer;
import unnamed.PendingUserInfo;

public class UserInfoLoader {
    /**
     * Each request URL is this base followed by a slash and the uid.
     */
    private static final String USER_INFO_URL = Network.END_POINT_ACC + "/consumer/other";


    private final RequestQueue requestQueue;

    private final UserInfoCache cache;

    /**
     * 请求队列，key为完整的uid
     */
    final HashMap<String, PendingUserInfo> requests = new HashMap<String, PendingUserInfo>();

    /**
     * 回调队列。 回调为了优化将会被合并进行分发.
     */
    private final HashMap<String, PendingUserInfo> finishedRequests = new HashMap<String, PendingUserInfo>();

    /**
     * 运行在主线程中的Handler，用于延迟分发回调.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 标记是否有在等待执行的批量分发请求的flag。
     */
    private Runnable flushRunnable;

    /**
     * Results finishing within this many milliseconds of the first unflushed one are delivered
     * together.
     */
    private int flushDelayMs = 100;


    /**
     * Setting this back to null lets the next completion post a new flush; while it is non-null,
     * scheduleFlush only adds to the batch.
     */
    public static Runnable setFlushRunnable(UserInfoLoader loader, Runnable flushRunnable) {
        loader.flushRunnable = flushRunnable;
        return flushRunnable;
    }

    public static HashMap<String, PendingUserInfo> getFinishedRequests(UserInfoLoader loader) {
        return loader.finishedRequests;
    }

    /**
     * Static entry points through which code outside this class reaches the private completion
     * handlers.
     */
    public static void deliverSuccess(UserInfoLoader loader, String uid, MOtherUserInfoResp response) {
        loader.onResponse(uid, response);
    }

    public static void deliverError(UserInfoLoader loader, String uid, VolleyError error) {
        loader.onError(uid, error);
    }

    public UserInfoLoader(RequestQueue queue, UserInfoCache cache) {
        this.requestQueue = queue;
        this.cache = cache;
    }


    /**
     * Throws IllegalStateException off the main thread, since the maps here are plain HashMaps
     * used without locks.
     */
    private void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("UserInfoLoader must be invoked from the main thread.");
        }
    }


    public boolean isCached(String uid) {
        checkMainThread();
        UserInfoCache cache = this.cache;

        // LruCache.get also marks the entry as recently used.
        MOtherUserInfoResp cachedUserInfo = cache.get(uid);

        if (cachedUserInfo != null) {
            return true;
        }
        return false;
    }


    /**
     * 主线程中执行.
     */
    public UserInfoLoader$UserInfoContainer get(String uid, UserInfoListener userInfoListener) {
        checkMainThread();

        MOtherUserInfoResp cachedUserInfo = cache.get(uid);
        UserInfoLoader$UserInfoContainer callbackContainer;
        if (cachedUserInfo != null) {
            // Return loaded uid info immediately.
            callbackContainer = new UserInfoLoader$UserInfoContainer(this, cachedUserInfo, uid, userInfoListener);
            // Both branches call onSuccess synchronously, with isFromCache true, before get
            // returns. On a miss the container's user info is null, so listeners must accept an
            // empty result.
            userInfoListener.onSuccess(callbackContainer, true);
        } else {
            // Return an empty container immediately.
            callbackContainer = new UserInfoLoader$UserInfoContainer(this, null, uid, userInfoListener);
            userInfoListener.onSuccess(callbackContainer, true);

            // check to see if a request is already in-flight.
            PendingUserInfo request = requests.get(uid);
            // A second caller for an in-flight uid shares the one network request instead of
            // sending another.
            if (request != null) {
                // if it is, add this request to the list of listeners.

                request.addContainer(callbackContainer);
            } else {
                // The user info is not being retrieved. Create a new request and add it to the queue.
                Request<MOtherUserInfoResp> newRequest = buildRequest(uid);
                System.out.println("add request:" + USER_INFO_URL + "/" + uid);
                this.requestQueue.add(newRequest);
                // The first container travels with the new pending entry; later callers for this
                // uid are added to it.
                requests.put(uid, new PendingUserInfo(this, newRequest, callbackContainer));
            }
        }
        return callbackContainer;
    }

    /**
     * Returns the date string from LibUtils.getDate, followed by the MD5 of a fixed key's MD5
     * joined with that same date string.
     */
    public String createDefaultSign() {
        String secretKey = "cn.dorvemex.android.shuati";
        String hash = LibUtils.stringToMD5(secretKey);
        String localTime = LibUtils.getDate();
        String sign = hash + localTime;
        return localTime + LibUtils.stringToMD5(sign);
    }

    private Request<MOtherUserInfoResp> buildRequest(String uid) {
        // Both listeners are bound to this loader and the uid.
        UserInfoResponseListener2 userInfoResponseListener2 = new UserInfoResponseListener2(this, uid);
        UserInfoErrorListener errorListener = new UserInfoErrorListener(this, uid);
        UserInfoRequest request = new UserInfoRequest(this, MOtherUserInfoResp.class, Request.Method.GET, USER_INFO_URL + "/" + uid, userInfoResponseListener2, errorListener);
        return request;
    }

    private void onResponse(String uid, MOtherUserInfoResp response) {
        // Cached even when every waiting container has cancelled, so later gets for this uid are
        // answered at once.
        this.cache.put(uid, response);
        PendingUserInfo pendingUserInfo = requests.remove(uid);
        if (pendingUserInfo != null) {
            PendingUserInfo.setResponse(pendingUserInfo, response);
            scheduleFlush(uid, pendingUserInfo);
        }
    }


    private void onError(String uid, VolleyError error) {
        // Errors are not cached, so the next get for this uid sends a fresh request.
        PendingUserInfo pendingUserInfo = requests.remove(uid);
        if (pendingUserInfo != null) {
            pendingUserInfo.setError(error);
            scheduleFlush(uid, pendingUserInfo);
        }
    }


    private void scheduleFlush(String spec, PendingUserInfo request) {
        // A later completion for a uid already in the batch replaces its entry.
        finishedRequests.put(spec, request);
        // Only the first completion after a flush posts the runnable; later ones join the same
        // batch.
        if (flushRunnable == null) {
            flushRunnable = new UserInfoBatchDeliverer(this);
            mainHandler.postDelayed(flushRunnable, flushDelayMs);
        }
    }
}
