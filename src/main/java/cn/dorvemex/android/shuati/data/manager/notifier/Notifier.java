/*
 * Declares the four notifications: chapter, grades and textbook updates, plus a cancellation, each
 * carrying its event object. EventBusNotifier implements it by posting the event to a shared bus.
 */
package cn.dorvemex.android.shuati.data.manager.notifier;

import cn.dorvemex.android.shuati.data.manager.events.CanceledEvent;
import cn.dorvemex.android.shuati.data.manager.events.ChapterUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.GradesUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;

public interface Notifier {
	void notifyChapterUpdate(ChapterUpdateEvent2 e);
	void notifyGradesUpdate(GradesUpdateEvent2 e);
	void notifyTextbooksUpdate(TextbooksUpdateEvent2 e);
	void notifyCanceled(CanceledEvent e);
}
