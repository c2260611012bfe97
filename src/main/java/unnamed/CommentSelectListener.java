/*
 * Click handler that forwards a select click to the listener registered on the comment dialog
 * fragment, which it reads through a static accessor; when no listener is set the click is
 * ignored.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.CommentDialogFragment;

public class CommentSelectListener implements View.OnClickListener {

    final CommentDialogFragment fragment;

    public CommentSelectListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (CommentDialogFragment.getCommentDialogListener(fragment) != null)
            CommentDialogFragment.getCommentDialogListener(fragment).onCommentDialogSelect();
    }
}
