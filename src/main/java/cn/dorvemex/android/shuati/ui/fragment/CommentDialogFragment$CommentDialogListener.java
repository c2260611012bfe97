package cn.dorvemex.android.shuati.ui.fragment;

/**
 * Implemented by the host activity to receive the choice made in the comment dialog.
 */
public interface CommentDialogFragment$CommentDialogListener {
	/**
	 * The host must implement both; neither callback carries data.
	 */
	public void onCommentDialogCancel();
	public void onCommentDialogSelect();
}
