/*
 * Keeps the label view of one answer-grid cell, so recycled cells skip findViewById.
 */
package unnamed;

import android.widget.TextView;

class AnswerGridHolder {
    
    final AnswerGridAdapter adapter;
    public TextView label;
    
    AnswerGridHolder(AnswerGridAdapter adapter ){
        this.adapter = adapter;
    }
    
}
