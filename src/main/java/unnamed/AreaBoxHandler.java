/*
 * Schedules showing and hiding of an AreaBox through messages on this Handler's looper. A show
 * request first removes any queued hide. scheduleHide queues a hide after the box's duration, and
 * cancelHide can withdraw it before it runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.dorvemex.android.shuati.ui.views.indexlist.app.AreaBox;

public final class AreaBoxHandler extends Handler {
	final AreaBox box;

	private AreaBoxHandler(AreaBox box) {
		super();
		this.box = box;
	}

	public AreaBoxHandler(AreaBox box, AreaBoxHandlerAccess tag) {
		this(box);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 273:
			AreaBox.showBox(box);
			break;
		case 291:
			AreaBox.dismissBox(box);
			break;
		default:
			break;
		}
	}
	
	public void requestShow() {
		// Dropping a pending hide keeps an earlier scheduleHide from closing the box that is just
		// being shown.
		removeMessages(291);
		sendEmptyMessage(273);
	}
	
	public void requestHide() {
		sendEmptyMessage(291);
	}
	
	public void cancelHide() {
		removeMessages(291);
	}
	
	public void scheduleHide() {
		sendEmptyMessageDelayed(291, 
				AreaBox.getDuration(box));
	}

}
