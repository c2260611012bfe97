/*
 * A shorter report list than the full one: title, difficulty, answer grid and, when present,
 * capacity changes. Rows come from static inflaters on ExerciseReportFragment; Capacity is built
 * once from the bean's chapter info and the grid shares one ExerciseAnswerAdapter.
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

public final class ExerciseReportSimpleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ExerciseBean bean;

    private ExerciseAnswerAdapter answerAdapter;
    private Capacity capacity;

    public ExerciseReportSimpleAdapter(Fragment fragment, ExerciseBean bean) {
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
        // With no ups and no downs the count drops from 4 to 3, which hides the capacity row at
        // position 3.
        return hasUpsOrDowns() ? 4 : 3;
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
        // Each call inflates afresh and ignores convertView; positions outside 0 to 3 return null.
        switch (position){
            case 0:
                return ExerciseReportFragment.inflateTitleView(inflater, bean);
            case 1:
                return ExerciseReportFragment.inflateDifficultyView(inflater, bean);
            case 2:
                return ExerciseReportFragment.createGridView(inflater, answerAdapter, bean);
            case 3:
                return ExerciseReportFragment.inflateCapacityView(inflater, capacity);
        }
        return null;
    }
}
