package cn.dorvemex.android.shuati.ui.fragment;

//interface used for action callback
public interface NavigationFragment$InDrawerAction {
	/**
	 * Implemented by the host activity to receive drawer actions.
	 */
	public void onCourseSelected(int courseId, int publisherId, String name);
	public void onThemeChanged();
}
