/*
 * Only clicks on the view with id reload_button make the activity retry; clicks from any other
 * view sharing this listener are ignored.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.activity.BaseAsyncActivity;

/**
 * “重试”点击事件监听器
 */
public class RetryClickListener implements View.OnClickListener {
	
	final BaseAsyncActivity activity;
	
	public RetryClickListener(BaseAsyncActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reload_button:
			activity.retry();
			break;

		default:
			break;
		}

	}
}
