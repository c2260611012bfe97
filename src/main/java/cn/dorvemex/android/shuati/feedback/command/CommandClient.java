/*
 * Runs a Command. While filtering is on, which is the default, it drops starts that come within
 * ten minutes of the last accepted one.
 */
package cn.dorvemex.android.shuati.feedback.command;

public final class CommandClient {
	private boolean filterable;
	private long lastStartTime;
	private Command command;

	public CommandClient(Command command) {
		this.command = command;
		lastStartTime = 0;
		filterable = true;
	}

	public void setFilterable(boolean filterable) {
		this.filterable = filterable;
	}

	/**
	 * Returns false only for a dropped start. For example, a filtered start at 1,000,000 ms after
	 * an accepted one at 700,000 ms is 300,000 ms apart, so it is dropped. Unfiltered starts leave
	 * lastStartTime unchanged. Because lastStartTime begins at 0, the first filtered start runs.
	 */
	public boolean start() {
		boolean success = true;

		if (!filterable) {
			command.startCommand();
		} else {
			long now = System.currentTimeMillis();
			// ignore starts within ten minutes of the last one
			if (now - lastStartTime < 600000L) {
				success = false;
			} else {
				lastStartTime = now;
				command.startCommand();
			}
		}
		return success;
	}
}
