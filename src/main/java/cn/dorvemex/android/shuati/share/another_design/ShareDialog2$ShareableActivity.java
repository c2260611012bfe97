/*
 * Callback contract the share dialog calls on its host activity: one method for each fixed share
 * target and one for any other app, each given the exact component that should receive the share.
 */
package cn.dorvemex.android.shuati.share.another_design;

import android.content.ComponentName;

public interface ShareDialog2$ShareableActivity {
	void shareToQzone(ComponentName resolveInfo);

	void shareToWeiXin(ComponentName resolveInfo);

	void shareToWeiXinCircle(ComponentName resolveInfo);

	void shareToSina(ComponentName resolveInfo);

	void shareToQQ(ComponentName resolveInfo);

	void shareToOthers(ComponentName resolveInfo);
}
