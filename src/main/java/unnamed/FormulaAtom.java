/*
 * Draws a formula as a bitmap fetched through the draw agent, with the agent's loading drawable
 * shown until the bitmap is present. A draw with no image container and a non-null source asks the
 * agent for one. The agent stores the container through setImage, and a later redraw takes its
 * bitmap. The bitmap is scaled into the cached box at x, with its top offset from the baseline y
 * by the box's top.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.dralatro.lml.LmlView.DrawAgent;
import com.dralatro.lml.LmlView.HasClickable;

public class FormulaAtom extends Atom<Formula> {

	public void setImage(ImageContainer image) {
		this.image = image;
	}

	public FormulaAtom(Formula atom, Paint paint) {
        super(atom, paint);
    }
	
	/**
	 * Set by the agent's requestFormula. With ImageDrawAgent it stays null while no image loader
	 * exists, so every draw repeats the request.
	 */
	ImageContainer image;
	private Bitmap bitmap;
	private Bounds cachedBounds;
	
	@Override
	public void draw(Canvas canvas, float x, float y, DrawAgent agent, HasClickable hasClickable) {
        if (image == null && atom.getSource() != null) {
            agent.requestFormula(atom.getSource(), this);
        }
        if(cachedBounds == null)
        {
        	cachedBounds = getBounds();
        }
        if (image != null && image.getBitmap() != null) {
            bitmap = image.getBitmap();
            canvas.drawBitmap(
                    bitmap,
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new Rect((int) (x),(int)(cachedBounds.getTop() +y),
                            (int) (x) + (int) cachedBounds.getWidth(), (int) (cachedBounds.getTop() + y) + (int) cachedBounds.getHeight()), paint);
        } else {
        	float ex = x + cachedBounds.getLeft();
            float ey = y + cachedBounds.getTop();
            Drawable loadingImage = agent.getLoadingImage();
            loadingImage.setBounds((int) ex, (int) ey,
                    (int)ex + (int)cachedBounds.getWidth(),
                    (int)ey + (int)cachedBounds.getHeight());
            loadingImage.draw(canvas);
        }
    }

}
