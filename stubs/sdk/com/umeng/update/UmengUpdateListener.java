// Stand-in for Umeng update's UmengUpdateListener (not the real SDK).
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
