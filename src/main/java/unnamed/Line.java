/*
 * Holds one row of renderables placed side by side and recomputes its box from theirs on every
 * getBounds call. The box's top is the smallest child top, capped at 0. Its height runs from there
 * to the lowest child bottom. Its width is the left padding plus all child widths plus the right
 * padding. draw moves the baseline down by that top so the highest child starts at the given y,
 * and it advances x by each child's width.
 */
package unnamed;

import android.graphics.Canvas;

import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

import java.util.ArrayList;
import java.util.List;

/**
 * A line consists of atoms that will easily fit side by side in the line box
 * 
 */
class Line extends Element {
    private List<Renderable> children = new ArrayList<Renderable>();
    private Bounds bounds;
    private float paddingRight, paddingLeft;
    
    public Line() {

    }
    
    public Line(TextLine textLine) {
    	
	}

	public void add(Renderable r) {
        children.add(r);
    }
	
    public Bounds getBounds() {
        float width = Float.valueOf(paddingLeft);
        float bottom = Float.valueOf(0);
        float top = Float.valueOf(0);

        for (Renderable a : children) {
            Bounds bs = a.getBounds();
            bottom = Math.min(bottom, bs.getTop());
            width += bs.getWidth();
        }

        for (Renderable a : children) {
            Bounds bs = a.getBounds();
            // For children with tops -10 and -6 and heights 10 and 8, the top is -10 and the
            // height is max(0, 10, 12) = 12, measured from the highest top down to the lowest
            // bottom.
            top =  Math.max(top, bs.getTop() + bs.getHeight() - bottom);
        }

        bounds = new Bounds(0, bottom, width + paddingRight, top);

        return bounds;
    }
    
    public void draw(Canvas canvas, float x, float y, DrawAgent agent,
            HasClickable hasClickable) {
        x += paddingLeft;
        // Subtracting the non-positive top moves the baseline down, so the line's highest point
        // lands at the given y.
        y -= getBounds().getTop();
        for (Renderable n : children) {
            n.draw(canvas, x, y, agent, hasClickable);
            x += n.getBounds().getWidth();
        }
    }

	public void setPaddingRight(float paddingRight) {
		this.paddingRight = paddingRight;
	}
	
	public void setPaddingLeft(float paddingLeft) {
		this.paddingLeft = paddingLeft;
	}
}
