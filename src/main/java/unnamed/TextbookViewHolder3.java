/*
 * Caches one image row's views so TextbookImageAdapter finds them on recycled rows without
 * repeated findViewById calls.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class TextbookViewHolder3 {
	final TextbookImageAdapter adapter;
	public ImageView imageView;
	public CheckedTextView checkView;
	public TextView nameView;
	public TextView descView;
	
	TextbookViewHolder3(TextbookImageAdapter adapter) {
		this.adapter = adapter;
	}
}
