/*
 * A Renderable for one line of text drawn with the paint of its run. getBounds measures the text
 * once and caches the box, taking the baseline as y 0. draw uses dy as that baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

/**
 * A piece of text that fits on one line, drawn with the paint of its run.
 */
class TextLine extends Renderable {

    public static final boolean DEBUG = false;
    private Paint paint;
    private WordSpec text;
    private int color;
    private Bounds rect;

    public TextLine(WordSpec text, Paint paint) {
        super();
        this.text = text;
        this.paint = paint;
    }

    @Override
    public Bounds getBounds() {
        if (text == null || text.getText() == null) {
            return new Bounds(0, 0, 0, 0);
        }

        // Measured once; later changes to the paint do not update the cached box.
        if (rect == null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float width = paint.measureText(text.getText());
            // With ascent -30 and descent 8 the box starts 30 above the baseline and is 38 high.
            rect = new Bounds(0, fm.ascent, width, fm.descent - fm.ascent);
        }
        return rect;
    }

    @Override
    public void draw(Canvas c, float dx, float dy, DrawAgent agent, HasClickable canvas) {
        // Null or empty text draws nothing.
        if (text != null && text.getText() != null && text.getText().length() != 0) {
            c.drawText(text.getText(), dx, dy, paint);
        }
    }
}
