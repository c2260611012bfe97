package unnamed;

import android.graphics.Canvas;

import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

/**
 * Something laid out on a line: it reports its bounds relative to the baseline and draws itself.
 */
public abstract class Renderable {

    /**
     * Bounds are relative to the baseline, so a negative top reaches above it.
     */
    public abstract Bounds getBounds();

    /**
     * x and y are the parent's origin; each renderable adds its own bounds offset.
     */
    public abstract void draw(Canvas canvas, float x, float y, DrawAgent agent, HasClickable hasClickable);
}
