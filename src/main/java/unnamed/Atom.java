/*
 * Turns an AtomSpec into a drawable element of a line and sizes its box. createAtom picks a
 * subclass by the spec's runtime type. It tests TableSpec before ImageSpec and throws
 * IllegalArgumentException for any other type. getBounds builds the box once from the spec's width
 * and height and the paint's font metrics. Later calls return the cached box, so changes made to
 * the paint or spec after the first call are not picked up.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

/**
 * Atoms render themselves from an AtomSpec.
 * 
 */
public class Atom<T extends AtomSpec> extends Renderable {
	/**
	 * Null until getBounds first runs, then reused; subclasses read it directly when drawing.
	 */
	protected Bounds bounds;
	public T atom;
	protected Paint paint;
	
	public static Atom createAtom(AtomSpec spec, Paint paint)
    {
		Atom atom;
        if(spec instanceof TableSpec)
            atom =  new TableAtom((ImageSpec) spec, paint);
        else
        if(spec instanceof ImageSpec)
            atom =  new ImageAtom((ImageSpec) spec, paint);
        else
        if(spec instanceof Formula)
            atom =  new FormulaAtom((Formula) spec, paint);
        else
        if(spec instanceof ScriptSpec)
            atom =  new ScriptAtom((ScriptSpec)spec, paint);
        else
        if(spec instanceof SpaceSpec)
        	atom =  new SpaceAtom((SpaceSpec)spec, paint);
        else
            throw new IllegalArgumentException("Unknown atom: " + spec.toString());
        return atom;
    }

    @SuppressWarnings("rawtypes")
	public Atom(T atom, Paint paint)
    {
        this.atom = atom;
        this.paint = paint;
    }
    
    @Override
    public Bounds getBounds() {
    	 if(bounds == null)
         {
    		 Paint.FontMetrics fm = paint.getFontMetrics();

    		 float height = (fm.descent - fm.ascent);
    		 float atomHeight = atom.getHeight(paint);
    		 // Sets the box's top relative to the baseline, read back through getTop. For text
    		 // size 20, descent 5 and atom height 10 it is -20 + (20 - 10) / 2 + 5 = -10, so the
    		 // atom spans from 10 above the baseline down to the baseline.
    		 float bottom = -paint.getTextSize() +  (paint.getTextSize() - atomHeight) / 2  + fm.descent;
    		 float width = atom.getWidth(paint);
    		 bounds = new Bounds(0, bottom, width, atomHeight);
         }
         return bounds;
    }

	@Override
	public void draw(Canvas canvas, float x, float y, DrawAgent agent,
			HasClickable hasClickable) {
		
	}
}
