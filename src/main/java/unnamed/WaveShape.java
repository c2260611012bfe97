/*
 * Shape that draws by calling the static com.pgyersdk.e.l.a with the drawer, the values from l.a
 * and l.b, the canvas and its index, ignoring the Paint it is given. SecondWaveShape is the same
 * except that it takes l.c.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class WaveShape extends Shape {

    final com.pgyersdk.e.l drawer;
    private final int index;

    public WaveShape(com.pgyersdk.e.l drawer, int index) {
        this.drawer = drawer;
        this.index = index;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        com.pgyersdk.e.l.a(this.drawer, com.pgyersdk.e.l.a(drawer), canvas,
                com.pgyersdk.e.l.b(drawer), this.index);
    }
}
