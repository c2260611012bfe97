/*
 * Draws an inline image from a URL, with a loading drawable shown until the bitmap is ready. Each
 * draw registers the image's box as a clickable region: the box sits at x, and its top is offset
 * from the baseline y by the cached box's top. While no image container is set and a source
 * exists, the draw asks the agent to fetch one. Once the container holds a bitmap, the whole
 * bitmap is scaled into that box.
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

public class ImageAtom extends Atom<ImageSpec> {
	protected Bitmap bitmap;
	/**
	 * Set by the agent's requestImage. Once non-null, no further requests are made, even before
	 * its bitmap arrives.
	 */
	private ImageContainer image;

	public ImageContainer getImage() {
		return image;
	}

	public void setImage(ImageContainer image) {
		this.image = image;
	}

	public ImageAtom(ImageSpec spec, Paint paint) {
		super(spec, paint);
	}

	@Override
	public void draw(Canvas canvas, float x, float y, DrawAgent agent,
			HasClickable hasClickable) {
		 Bounds bs = new Bounds(x, bounds.getTop() + y, bounds.getWidth(), bounds.getHeight());
		 ClickableBox clickableBox = new ClickableBox(this, bs);
		 hasClickable.registerClickableBox(clickableBox);
		 if (image == null && atom.getSource() != null) {
			 agent.requestImage(atom.getSource(), this);
		 }
		 if(bounds == null)
		 {
			 bounds = getBounds();
		 }
		 if (image != null && image.getBitmap() != null) {
			 bitmap = image.getBitmap();
			 canvas.drawBitmap(
					 bitmap,
					 new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					 new Rect((int) (x),(int)(bounds.getTop() +y),
							 (int) (x) + (int)bounds.getWidth(), (int) (bounds.getTop() + y) + (int)bounds.getHeight()), paint);
		 } else {
			 float ex = x + bounds.getLeft();
			 float ey = y + bounds.getTop();
			 Drawable loadingImage = agent.getLoadingImage();
			 loadingImage.setBounds((int) ex, (int) ey,
					 (int)ex + (int)bounds.getWidth(),
					 (int)ey + (int)bounds.getHeight());
			 loadingImage.draw(canvas);
		 }
	}
}
