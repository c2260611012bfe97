package cn.dorvemex.android.shuati.ui.fragment;

/**
 * Optional for the host. Without it the slide buttons do nothing.
 */
public interface SolutionsFragment$InFragmentAction
{
	/**
	 * 1 redoes the exercise's chapter, 2 closes the solutions and the report.
	 */
	void action(int actionId);
}
