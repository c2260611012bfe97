package cn.dorvemex.android.shuati.ui.fragment;

/**
 * Implemented by a host that handles stage choices needing more setup (key 4: the junior exam).
 */
public interface SelectStageFragment$InFragmentAction {
	/**
	 * Called with 4 when the junior exam row is tapped; the fragment itself does not switch the
	 * stage then.
	 */
	public void action(int key);
}
