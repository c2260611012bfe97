/*
 * Host activities implement this to receive the enable flag that EditNoteFragment computes after
 * edits.
 */
package cn.dorvemex.android.shuati.ui.fragment;

public interface EditNoteFragment$InFragmentAction
{
	void onAction(boolean noteBtnEnable);
}
