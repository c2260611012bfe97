/*
 * Horizontal bar filled from the left by a fraction of the view's width. The proportion and bar
 * color come from XML attributes or from the setters, and are read on every draw.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import cn.dorvemex.android.shuati.R;

public class ProportionBar extends View {

	Paint paint = new Paint();
	private float proportion = 0f;
	private int barColor = Color.BLUE;
	public ProportionBar(Context context) {
		super(context);
		paint.setStyle(Style.FILL);
	}
	public ProportionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setStyle(Style.FILL);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
		if(array != null ){ 
			// First and second attributes of the ProportionBar styleable, with 0 and blue as
			// defaults.
			proportion = array.getFloat(0,0f);
			barColor   = array.getColor(1, Color.BLUE);
		}
	}
 
	public ProportionBar(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(barColor);
		// The fill width is the view width times proportion: a 200-pixel view at 0.25 fills the
		// left 50 pixels.
		canvas.drawRect(0 ,0 , getWidth() * proportion, getHeight(), paint);
	}
	public float getProportion() {
		return proportion;
	}
	/**
	 * Only stores the value; the bar shows it on its next draw.
	 */
	public void setProportion(float proportion) {
		this.proportion = proportion;
	}
	public int getBarColor() {
		return barColor;
	}
	/**
	 * Only stores the color; it is applied to the paint on the next draw.
	 */
	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}
	
	
	
	
	
	
	
}
