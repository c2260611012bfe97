package com.dralatro.lml;

import android.graphics.Paint;

import java.util.Map;

class FormulaAtom extends InLineAtom {
    
    private String id;
    private double wRatio;
    private double hRatio;
    
    /**
     * Width and height are multiples of the text size; missing or non-numeric values throw, and
     * ClassMapper then returns null.
     */
    public FormulaAtom(Map<String, String> attributes) {
        super(attributes);
        wRatio = Double.parseDouble(attributes.get("width"));
        hRatio = Double.parseDouble(attributes.get("height"));
    }

    @Override
    public void setText(String text) {
        this.id = text;
    }

    @Override
    public float calcWidth(Paint paint) {
        return (float)(paint.getTextSize() * wRatio);
    }

    @Override
    public float calcHeight(Paint paint) {
        return (float)(paint.getTextSize() * hRatio);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
	
}
