/*
 * Grid adapter that shows one numbered cell for each resolved answer of an exercise. setExercise
 * fills the answers array through AnswerCalculator. getView reuses cells through an
 * AnswerGridHolder stored as the view tag, and colours each cell from its answer's result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.AnswerResult;

public final class AnswerGridAdapter extends BaseAdapter {
    
    /**
     * Null until setExercise runs, and getCount then reports 0, so the grid draws no cells.
     */
    private AnswerResult[] answers;
    
    private AnswerGridAdapter() {
    }
    
    /**
     * The tag argument is ignored; construction only delegates to the private no-argument
     * constructor.
     */
    public AnswerGridAdapter(Object tag) {
        this();
    }
    
    /**
     * Replaces every cell at once, but sends no change notification, so callers must notify the
     * adapter themselves before the grid redraws.
     */
    public void setExercise(ExerciseBean ex) {
        this.answers = AnswerCalculator.resolveAnswer(ex);
    }
    
    @Override
    public int getCount() {
        return this.answers == null ? 0 : this.answers.length;
    }

    @Override
    public Object getItem(int position) {
        return this.answers == null ? null : this.answers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerGridHolder holder = null;
        if (convertView == null) {
            holder = new AnswerGridHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_answer_card_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.answer_card_item_label);
            convertView.setTag(holder);
        }else{
            holder = (AnswerGridHolder) convertView.getTag();
        }
        
        holder.label.setTextColor(parent.getContext().getResources().getColor(AnswerCalculator.resolveTextColor(answers[position])));
        holder.label.setBackgroundResource(AnswerCalculator.resolveBack(answers[position]));
        // Labels are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.label.setText((position + 1)+"");
        
        return convertView;
    }
}
