/*
 * LRU cache of user info responses keyed by uid; with no sizeOf override, the limit counts
 * entries.
 */
package cn.dorvemex.android.shuati.ui.views.netuserview;

import android.util.LruCache;

import cn.dorvemex.android.shuati.data.bean.MOtherUserInfoResp;

public class UserInfoCache extends LruCache<String, MOtherUserInfoResp> {

    public UserInfoCache(int maxMemorySize) {
        super(maxMemorySize);
    }
}
