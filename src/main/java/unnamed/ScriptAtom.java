package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

/**
 * Draws script text at half the text size, set on the shared paint only while drawing: on the
 * baseline, or raised for a superscript.
 */
class ScriptAtom extends Atom<ScriptSpec> {

	public ScriptAtom(ScriptSpec atom, Paint paint) {
		super(atom, paint);
	}
	
	@Override
	public Bounds getBounds() {
		if(bounds == null)
        {
			float size = paint.getTextSize();
			paint.setTextSize(size / 2);
			// The top is the half size plus the half-size ascent, which is negative. For example,
			// size 10 with ascent -9 gives 1.
			float bottom = paint.getTextSize() + paint.getFontMetrics().ascent;
			// A superscript is raised by the half size, its top at the full-size text's top.
			if (atom instanceof SupSpec) bottom -= paint.getTextSize();
			paint.setTextSize(size);
			float width = atom.getWidth(paint);
			float height = atom.getHeight(paint);
			bounds = new Bounds(0, bottom, width, height);
        }
        return bounds;
	}
	
	@Override
	public void draw(Canvas canvas, float x, float y, DrawAgent agent,
			HasClickable hasClickable) {
		if(this.atom != null && this.atom.getText() != null && this.atom.getText().length() != 0)
		{
			float size = paint.getTextSize();
			paint.setTextSize(size / 2);
			canvas.drawText(this.atom.getText(), x, y + this.getBounds().getTop(), this.paint);
			// The size is restored so that later atoms sharing this paint measure at full size.
			paint.setTextSize(size);
		}
	}
}
