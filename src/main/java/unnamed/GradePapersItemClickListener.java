/*
 * Opens the exercise screen for the paper in the tapped row, passing the fragment's course id and
 * grade id along with that paper's info.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

public class GradePapersItemClickListener implements AdapterView.OnItemClickListener {
    final GradePapersFragment fragment;

    public GradePapersItemClickListener(GradePapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used unchanged as the paper index in the fragment's adapter.
        PaperInfoBean info = GradePapersFragment.getAdapter(fragment).getPaper(position);
        ExerciseActivity.startPaperExercise(fragment.getActivity(), GradePapersFragment.getCourseId(fragment),
                GradePapersFragment.getGradeId(fragment), info);
    }
}
