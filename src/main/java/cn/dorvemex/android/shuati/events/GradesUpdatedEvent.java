/*
 * Event that records whether a grades update succeeded; the flag is fixed at construction.
 */
package cn.dorvemex.android.shuati.events;

public class GradesUpdatedEvent {

	public final boolean isSucceed;

	public GradesUpdatedEvent(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}
}
