/*
 * Supplies item views by index; getItemView may return null.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

public interface ItemViewProvider {
    boolean hasContent();

    @Nullable
    View getItemView(int index);
}
