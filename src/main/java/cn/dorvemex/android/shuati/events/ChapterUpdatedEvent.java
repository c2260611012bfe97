/*
 * Event that records only whether a chapter update succeeded; its flag is mutable.
 */
package cn.dorvemex.android.shuati.events;

public class ChapterUpdatedEvent {
	public boolean isSucceed;

	public ChapterUpdatedEvent(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}
}
