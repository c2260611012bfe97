/*
 * Caches a paper row's name and difficulty text views.
 */
package unnamed;

import android.widget.TextView;

final class PaperViewHolder{
    TextView nameView;
    TextView difficultyView;
}
