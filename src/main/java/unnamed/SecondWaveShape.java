/*
 * Shape that draws by calling the static com.pgyersdk.e.l.a with the drawer, the values from l.a
 * and l.c, the canvas and its index; the Paint argument is not used. It differs from WaveShape
 * only in taking l.c where that class takes l.b.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class SecondWaveShape extends Shape {

    final com.pgyersdk.e.l drawer;
    private final int index;

    public SecondWaveShape(com.pgyersdk.e.l drawer, int index) {
        this.drawer = drawer;
        this.index = index;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        com.pgyersdk.e.l.a(this.drawer, com.pgyersdk.e.l.a(drawer), canvas,
                com.pgyersdk.e.l.c(drawer), this.index);
    }
}
