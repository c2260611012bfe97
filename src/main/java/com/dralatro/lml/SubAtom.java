/*
 * Inline atom whose text is measured at half the text size of the given Paint, as subscript.
 * calcWidth and calcHeight halve the size, measure, then put the original size back, so the
 * caller's Paint is unchanged afterwards.
 */
package com.dralatro.lml;

import android.graphics.Paint;

import java.util.Map;

class SubAtom extends InLineAtom {
	public SubAtom(Map<String, String> attributes){
		super(attributes);
	}
	
	private String text;
	
	@Override
	public void setText(String _text){
		text=_text;
	}
	
	public String getText(){
		return text;
	}

	@Override
	public float calcWidth(Paint paint) {
		float result = 0;
		if (text != null && text.length() != 0) {
			// Size 40 measures at 20 and is then reset to 40; null or empty text measures 0.
			float originSize = paint.getTextSize();
			paint.setTextSize(originSize / 2);
			result = paint.measureText(text);
			paint.setTextSize(originSize);
		}
		return result;
	}

	@Override
	public float calcHeight(Paint paint) {
		float result = 0;
		if (text != null && text.length() != 0) {
			float originSize = paint.getTextSize();
			paint.setTextSize(originSize / 2);
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			result = fontMetrics.descent - fontMetrics.ascent;
			paint.setTextSize(originSize);
		}
		return result;
	}
}
