/*
 * Click handler bound to one tree row position that starts a key-point exercise for the current
 * course and grade ids.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.adaptor.KeyPointTreeAdapter3;
import cn.dorvemex.android.shuati.utils.ClickFilter;

public class KeyPointTree3ClickListener implements View.OnClickListener {

	public KeyPointTree3ClickListener(KeyPointTreeAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	final KeyPointTreeAdapter3 adapter;
	final int position;
	
	@Override
	public void onClick(View v) {
		// Returns early when the shared click filter intercepts the click (queried with 1000), so
		// intercepted repeat taps launch nothing.
		if (ClickFilter.getInstance().isIntercept(1000)) {
			return;
		}
		// Both ids come from the adapter's data manager when the click happens, so they reflect
		// the current course and grade.
		final int cid = KeyPointTreeAdapter3.getDataManager(adapter).getCurrentCourseId();
		final int gid = KeyPointTreeAdapter3.getDataManager(adapter).getCurrentGradeId();
		ExerciseActivity.startKeyPointExercise(adapter.getActivity(), cid, gid, position);
	}

}
