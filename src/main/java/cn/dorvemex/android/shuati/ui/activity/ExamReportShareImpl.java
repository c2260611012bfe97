/*
 * Adds the Shareable2 contract to the exam report screen; share ignores its argument, and isReady
 * always returns false.
 */
package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.ShareInfo;

public class ExamReportShareImpl extends ExamReportActivity implements Shareable2 {

	@Override
	public void share(ShareInfo info) {

	}

	@Override
	public boolean isReady() {
		return false;
	}

}
