/*
 * States of the history list's footer row: absent, loading, failed or cancelled.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

public enum HistoryListAdapter$FootState {
	NotAdded, Loading, Failed, Cancel
}
