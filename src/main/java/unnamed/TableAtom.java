package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dralatro.lml.LmlView;

public class TableAtom extends ImageAtom {

	public TableAtom(ImageSpec atom, Paint paint) {
		super(atom, paint);
	}
	
	@Override
	public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent agent,
			LmlView.HasClickable clickable) {
	
		// Until the image container is set, each draw only asks the agent for the table
		// image, and only for http or https sources; nothing is drawn until the bitmap arrives.
		if( this.getImage() == null ){
			//request bitmap using URL
			if( atom.getSource()!=null && (atom.getSource().startsWith("http://")|| atom.getSource().startsWith("https://")) ){
				agent.requestTable( atom.getSource(),	this );
			}
		}
		else if (this.getImage().getBitmap() != null) {
			bitmap = getImage().getBitmap();
			// Scales the whole bitmap into the box rectangle, offset by the box's y within its
			// line.
			canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), 
					                  new Rect((int) x, (int) (getBounds().getTop() + y ), (int) x + (int) getBounds().getWidth(), (int) (getBounds().getTop() + y) + (int) getBounds().getHeight()), paint);
		}
	}
}
