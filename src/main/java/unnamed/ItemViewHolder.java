/*
 * Caches an answer-card cell's number TextView in the cell view's tag.
 */
package unnamed;

import android.widget.TextView;

class ItemViewHolder {

	final AnswerCardAdapter adapter;
	
	ItemViewHolder(AnswerCardAdapter adapter){
		this.adapter = adapter;
	}
	
	public TextView numberView;
}
