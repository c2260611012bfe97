/*
 * Shows a title-less dialog built from the dialog_comment layout, with a cancel button and a
 * select button whose click listeners each receive this fragment. The host activity becomes the
 * listener in onAttach only if it implements CommentDialogFragment$CommentDialogListener, and
 * onDetach clears it again. The field is therefore null for a host that does not implement the
 * interface and whenever the fragment is detached. The static accessor hands the field to code
 * that holds the fragment.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.dorvemex.android.shuati.R;

import unnamed.CommentCancelListener;
import unnamed.CommentSelectListener;

/**
 * 评论幕: 请用户去市场评分. The host activity receives the choice when it implements the listener.
 */
public class CommentDialogFragment extends DialogFragment {

	private CommentDialogFragment$CommentDialogListener commentDialogListener;

	public static CommentDialogFragment newInstance() {
		return new CommentDialogFragment();
	}

	/**
	 * Returns null for a host that does not implement the interface, and null once onDetach has
	 * run.
	 */
	public static CommentDialogFragment$CommentDialogListener getCommentDialogListener(CommentDialogFragment fragment) {
		return fragment.commentDialogListener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof CommentDialogFragment$CommentDialogListener) {
			commentDialogListener = (CommentDialogFragment$CommentDialogListener) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		commentDialogListener = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title feature has to be requested before the dialog's content is set, and
		// onCreateView runs before that happens.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_comment, container, false);
		// Both click listeners are given the fragment rather than the listener, so they can read
		// the current listener when the click happens.
		view.findViewById(R.id.comment_cancel).setOnClickListener(new CommentCancelListener(this));
		view.findViewById(R.id.comment_select).setOnClickListener(new CommentSelectListener(this));
		return view;
	}
}
