/*
 * Implements Notifier by posting each update or cancel event onto one static Guava EventBus.
 * Because the bus is static, every EventBusNotifier instance reaches the same subscribers. Objects
 * join with register and leave with unregister.
 */
package cn.dorvemex.android.shuati.data.manager.notifier;

import cn.dorvemex.android.shuati.data.manager.events.CanceledEvent;
import cn.dorvemex.android.shuati.data.manager.events.ChapterUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.GradesUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.utils.LogUtils;

import com.google.common.eventbus.EventBus;

public class EventBusNotifier implements Notifier {
	private static final EventBus eventBus = new EventBus();

	/**
	 * The bus delivers the event to matching subscriber methods before the log line runs, so the
	 * log entry follows delivery.
	 */
	private static void postEvent(Object event){
		eventBus.post(event);
		LogUtils.v(event,"EventBus post");
	}

	public static void register(Object object){
		eventBus.register(object);
	}

	public static void unregister(Object object){
		eventBus.unregister(object);
	}


	@Override
	public void notifyChapterUpdate(ChapterUpdateEvent2 e) {
		postEvent(e);
	}

	@Override
	public void notifyGradesUpdate(GradesUpdateEvent2 e) {
		postEvent(e);
	}

	@Override
	public void notifyTextbooksUpdate(TextbooksUpdateEvent2 e) {
		postEvent(e);
	}

	@Override
	public void notifyCanceled(CanceledEvent e) {
		postEvent(e);
	}

}
