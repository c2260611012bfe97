/*
 * Caches an answer cell's TextView so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.TextView;

class AnswerViewHolder {
    final ExerciseAnswerAdapter adapter;
    public TextView textView;
    AnswerViewHolder(ExerciseAnswerAdapter adapter) {
        this.adapter = adapter;
    }
}
