/*
 * Callback the host activity implements to receive the chosen grade and its position.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.GradeBean;

public interface NavigationFragment$ItemClickListener {
	public void onGradeSelected(GradeBean grade,int position);
}
