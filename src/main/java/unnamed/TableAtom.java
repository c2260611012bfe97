package com.dralatro.lml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class TableBox extends ImageBox {

	public TableBox(ImageAtom atom, Paint paint) {
		super(atom, paint);
	}
	
	@Override
	public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent agent,
			LmlView.HasClickable clickable) {
	
		// Before the image container is set, the first draw only asks the agent for the table
		// image, and only for http or https ids; nothing is drawn until the bitmap arrives.
		if( this.getImageContainer() == null ){
			//request bitmap using URL
			if( atom.getId()!=null && (atom.getId().startsWith("http://")|| atom.getId().startsWith("https://")) ){
				agent.requestTable( atom.getId(),	this );
			}
		}
		else if (this.getImageContainer().getBitmap() != null) {
			bitmap = getImageContainer().getBitmap();
			// Scales the whole bitmap into the box rectangle, offset by the box's y within its
			// line.
			canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), 
					                  new Rect((int) x, (int) (getRect().getY() + y ), (int) x + (int) getRect().getWidth(), (int) (getRect().getY() + y) + (int) getRect().getHeight()), paint);
		}
	}
}
