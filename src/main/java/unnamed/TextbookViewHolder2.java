/*
 * Caches a textbook row's image, check mark, press name and description views.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class TextbookViewHolder2 {
    public ImageView imageView;
    public CheckedTextView checkBox;
    public TextView pressNameView;
    public TextView descriptionView;
}
