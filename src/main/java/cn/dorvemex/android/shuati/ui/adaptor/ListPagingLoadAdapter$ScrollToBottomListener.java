/*
 * Callback a paging list invokes with the page it has loaded so far when it needs the next one.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

public interface ListPagingLoadAdapter$ScrollToBottomListener {
	public void onScrollToBottom(int currentPage);
}
