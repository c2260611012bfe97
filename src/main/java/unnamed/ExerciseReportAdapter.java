/*
 * Lays out the exercise report as a fixed list of rows: difficulty bar, score, title, answer grid
 * and, when present, capacity changes. Each row is built by a static inflater on
 * ExerciseReportFragment, and the grid row gets an ExerciseAnswerAdapter owned by this adapter.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseReportFragment;
import cn.dorvemex.android.shuati.utils.Capacity;

public final class ExerciseReportAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ExerciseBean bean;

    private ExerciseAnswerAdapter answerAdapter;
    private Capacity capacity;

    public ExerciseReportAdapter(Fragment fragment, ExerciseBean bean) {
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.bean = bean;
        this.answerAdapter = new ExerciseAnswerAdapter(fragment);
        capacity = new Capacity(bean.getChapterInfo());
    }

    private boolean hasUpsOrDowns() {
        return capacity.getDowns().size() != 0 || capacity.getUps().size() != 0;
    }

    @Override
    public int getCount() {
        // The capacity row is last, so dropping the count from 5 to 4 hides it when Capacity lists
        // no ups and no downs.
        return hasUpsOrDowns() ? 5 : 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call builds a new view, and a position past the cases
        // yields null.
        switch (position){
            case 0:
                return ExerciseReportFragment.inflateDifficultBarView(inflater, bean);
            case 1:
                return ExerciseReportFragment.inflateScoreView(inflater, bean);
            case 2:
                return ExerciseReportFragment.inflateTitleView(inflater, bean);
            case 3:
                return ExerciseReportFragment.createGridView(inflater, answerAdapter, bean);
            case 4:
                return ExerciseReportFragment.inflateCapacityView(inflater, capacity);
        }
        return null;
    }
}
