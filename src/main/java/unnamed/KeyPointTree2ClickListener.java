/*
 * Click handler bound to one tree row position that starts a key-point exercise for the current
 * course and grade ids.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.adaptor.KeyPointTreeAdapter2;
import cn.dorvemex.android.shuati.utils.ClickFilter;

public class KeyPointTree2ClickListener implements View.OnClickListener {

	public KeyPointTree2ClickListener(KeyPointTreeAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	final KeyPointTreeAdapter2 adapter;
	final int position;
	
	@Override
	public void onClick(View v) {
		// Returns early when the shared click filter intercepts the click (queried with 1000), so
		// intercepted repeat taps start no exercise.
		if (ClickFilter.getInstance().isIntercept(1000)) {
			return;
		}
		// Both ids are read from the adapter's data manager when the click happens, not when the
		// listener is built.
		final int cid = KeyPointTreeAdapter2.getDataManager(adapter).getCurrentCourseId();
		final int gid = KeyPointTreeAdapter2.getDataManager(adapter).getCurrentGradeId();
		ExerciseActivity.startKeyPointExercise(adapter.getActivity(), cid, gid, position);
	}

}
