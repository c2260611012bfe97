/*
 * Declares a share target that reports whether it is ready and shares a given ShareInfo.
 */
package cn.dorvemex.android.shuati.share;

import cn.dorvemex.android.shuati.share.data.ShareInfo;

public interface Shareable2 {
	boolean isReady();

	void share(ShareInfo shareInfo);
}
