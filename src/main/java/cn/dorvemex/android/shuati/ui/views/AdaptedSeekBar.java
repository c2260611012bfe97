/*
 * SeekBar that remembers the last drawable passed to setThumb and returns it from getSeekBarThumb,
 * or null if none was ever set.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class AdaptedSeekBar extends SeekBar {

    /**
     * Has no initializer, because SeekBar's own constructor can call setThumb before this class's
     * field initializers run, and an initializer would then wipe the stored drawable.
     */
    private Drawable thumb;

    public AdaptedSeekBar(Context context) {
        super(context);
    }

    public AdaptedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
        thumb = drawable;
    }

    public Drawable getSeekBarThumb() {
        return thumb;
    }
}
