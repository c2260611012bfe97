/*
 * Combines unread-message counts from a local check and a remote check into one total on the
 * navigation fragment, and toggles the message badge. Each completion callback replaces only its
 * own count, recomputes the sum, and shows the badge only when the sum is positive. resetCounts
 * zeroes both parts.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgChecker;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;

public class MessageBadgeCallback implements NewMsgChecker.CallBack {

	/**
	 * Each count holds only the latest result of its check; the two are never added to earlier
	 * values.
	 */
	private int localCount;
	private int remoteCount;
final NavigationFragment fragment;
	private MessageBadgeCallback(NavigationFragment fragment) {
this.fragment = fragment;
	}

	public MessageBadgeCallback(NavigationFragment fragment, SyntheticTag tag) {
		this(fragment);
	}

	public void resetCounts() {
		localCount = 0;
		remoteCount = 0;
	}

	private int refreshMessageCount() {
		// The sum is stored on the fragment and read back, so the badge follows the stored value;
		// e.g. local 2 and remote 3 give 5.
		NavigationFragment.setUnreadMsgCount(fragment, localCount + remoteCount);
		return NavigationFragment.getUnreadMsgCount(fragment);
	}

	private void updateBadgeVisibility(int count) {
		if (count > 0) {
			fragment.personalMessages.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the badge's layout space.
			fragment.personalMessages.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void checkLocalNewMsgComplete(int newMsgCount) {
		localCount = newMsgCount;
		int count = refreshMessageCount();
		updateBadgeVisibility(count);
	}

	@Override
	public void checkRemoteNewMsgComplete(int newMsgCount) {
		remoteCount = newMsgCount;
		int count = refreshMessageCount();
		updateBadgeVisibility(count);
	}

	/**
	 * Failures change nothing, so the last counts and badge state remain.
	 */
	@Override
	public void checkNewMsgFailed(String errorMsg) {
	}
}
