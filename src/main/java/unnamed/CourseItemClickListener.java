/*
 * Forwards a tap on a course list row to the navigation fragment, passing only the row position;
 * the view and id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment_;

public class CourseItemClickListener implements AdapterView.OnItemClickListener {
final NavigationFragment_ fragment;
	public CourseItemClickListener(NavigationFragment_ fragment) {
	this.fragment = fragment;}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.courseListClicked(position);
	}
}
