/*
 * Inline atom whose text is measured at half the text size of the given Paint, as superscript.
 * calcWidth and calcHeight each halve the size, measure, then restore it, so the caller's Paint
 * keeps its size after either call.
 */
package com.dralatro.lml;

import android.graphics.Paint;

import java.util.Map;

class SupAtom extends InLineAtom {
	public SupAtom(Map<String, String> attributes){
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
			float report_size = paint.getTextSize();
			paint.setTextSize(report_size / 2);
			result = paint.measureText(text);
			paint.setTextSize(report_size);
		}
		return result;
	}
	
	@Override
	public float calcHeight(Paint paint) {
		float result = 0;
		if (text != null && text.length() != 0) {
			// Height is descent minus ascent at half size; null or empty text gives 0 without
			// touching the paint.
			float report_size = paint.getTextSize();
			paint.setTextSize(report_size / 2);
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			result = fontMetrics.descent - fontMetrics.ascent;
			paint.setTextSize(report_size);
		}
		return result;
	}
}
