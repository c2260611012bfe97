/*
 * Single-method action that CommandClient runs when a start passes its time filter.
 */
package cn.dorvemex.android.shuati.feedback.command;

public interface Command {
	public void startCommand();
}
