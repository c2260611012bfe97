/*
 * Holds script text given as source and measures it at half the paint's text size. Each
 * measurement restores the size afterwards, so the shared paint ends unchanged. Null or empty text
 * measures 0 by 0.
 */
package unnamed;

import android.graphics.Paint;

import java.util.Map;

class ScriptSpec extends AtomSpec {

	private String text;

	public ScriptSpec(Map<String, String> attributes) {
		super(attributes);
	}

	@Override
	public void setSource(String src) {
		this.text = src;
	}
	
	public String getText() {
		return this.text;
	}

	@Override
	public float getWidth(Paint paint) {
		float width = 0;
		if(text != null && text.length()!= 0)
		{
			float size = paint.getTextSize();
			paint.setTextSize(size / 2);
			width = paint.measureText(text);
			paint.setTextSize(size);
		}
		return width;
	}

	@Override
	public float getHeight(Paint paint) {
		float height = 0;
		if(text != null && text.length()!= 0)
		{
			float size = paint.getTextSize();
			paint.setTextSize(size / 2);
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Height is the half-size descent minus ascent; for size 20 it is the line height of
			// 10-point text.
			height = (fm.descent - fm.ascent);
			paint.setTextSize(size);
		}
		return height;
	}

}
