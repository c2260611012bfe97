/*
 * Supplies one numbered cell per resolved answer of an exercise to a grid. updateBean stores the
 * bean and lets AnswerCalculator turn it into AnswerResult entries, which then drive each cell's
 * text colour, background and click target.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.AnswerResult;

public final class ExerciseAnswerAdapter extends BaseAdapter {
    Fragment fragment;
    private AnswerResult[] answers;
    ExerciseBean bean;

    ExerciseAnswerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run before the grid binds rows; nothing here notifies the grid, so the caller has to
     * trigger a refresh.
     */
    public void updateBean(ExerciseBean bean) {
        this.bean = bean;
        answers = AnswerCalculator.resolveAnswer(bean);
    }

    /**
     * Reports zero rows until updateBean has run, so getView never reads the null array.
     */
    @Override public int getCount() {
        return answers == null? 0 : answers.length;
    }

    @Override public Object getItem(int i) {
        return answers == null? null : answers[i];
    }

    @Override public long getItemId(int i) { return i; }

    @Override public View getView(int i, View view, ViewGroup viewgroup) {
        AnswerViewHolder holder;
        if (view == null) {
            holder = new AnswerViewHolder(this);
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_exercise_report_answer, null);
            holder.textView = (TextView) view.findViewById(R.id.blank);
            view.setTag(holder);
        } else {
            holder = (AnswerViewHolder) view.getTag();
        }
        holder.textView.setTextColor(fragment.getActivity().getResources().getColor(
                AnswerCalculator.resolveTextColor(answers[i])));
        holder.textView.setBackgroundResource(AnswerCalculator.resolveBack(answers[i]));
        // Labels are one-based: the cell at index 0 shows 1.
        holder.textView.setText((i + 1) + "");
        // A new listener is set on every bind because a recycled view may now sit at a different
        // index.
        holder.textView.setOnClickListener(new AnswerItemClickListener(this, i));
        return view;
    }
}
