package unnamed;

import android.widget.CheckedTextView;

/**
 * checkView is set only for grade type 1 and is null otherwise.
 */
class TextbookCheckViewHolder {
	final TextbookCheckAdapter adapter;
	public CheckedTextView nameView;
	public CheckedTextView descView;
	public CheckedTextView checkView;
	
	TextbookCheckViewHolder(TextbookCheckAdapter adapter) {
		this.adapter = adapter;
	}
}
