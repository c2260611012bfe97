/*
 * Caches a sticky header's title TextView in the header view's tag.
 */
package unnamed;

import android.widget.TextView;

class HeaderViewHolder {
	final AnswerCardAdapter adapter;
	
	HeaderViewHolder(AnswerCardAdapter adapter){
		this.adapter = adapter;
	}
	
	public TextView titleView;

}
