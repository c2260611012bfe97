/*
 * Event that records whether a textbooks update succeeded; its flag is mutable.
 */
package cn.dorvemex.android.shuati.events;

public class TextbooksUpdatedEvent {

	public boolean isSucceed;

	public TextbooksUpdatedEvent(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}
}
