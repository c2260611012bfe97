/*
 * Holds one textbook row's image drawable, its load stage and how many network loads were started,
 * beginning at NONE with no drawable. TextbookAdapter reads drawable and state directly and
 * increments retryCount before each request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import cn.dorvemex.android.shuati.ui.fragment.JuniorTextbookSelectionFragment;

public class TextbookItemState {
    final JuniorTextbookSelectionFragment fragment;
    Drawable drawable;
    ImageLoadState state;
    /**
     * TextbookAdapter compares this count against three to cap reloads of items that are not
     * SUCCESS.
     */
    private int retryCount;

    public TextbookItemState(JuniorTextbookSelectionFragment fragment) {
        this.fragment = fragment;
        this.state = ImageLoadState.NONE;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setState(ImageLoadState state) {
        this.state = state;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
