/*
 * Shows a difficulty value as text over an image and slides along a bar by animating its own right
 * margin. The caller sets the bar length, then calls startAnimation with min, max and current
 * values. The computed target is kept in targetPosition so reverseAnimation can animate from it
 * back to 0. ObjectAnimator reaches the margin through the "position" property, that is, through
 * getPosition and setPosition.
 */
package com.dralatro.common.widget.DifficultBar;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.DifficultyItemAnimationListener;

public class DifficultyItem extends RelativeLayout {

	private ImageView icon;
	private TextView valueText;
	private int targetPosition;
	/**
	 * Bar width in pixels. It is 0 until setDifficultyBarLength is called, and startAnimation
	 * derives the padding and travel from it.
	 */
	private int barLength;
	
	public DifficultyItem(Context context) {
		super(context);
		initViews(context);
	}

	public DifficultyItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DifficultyItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/** 
	 * Init the item by inflating the layout and instancing subviews as well
	 *
	 * @param context Context to inflate the layout
	 */
	private void initViews(Context context){
		LayoutInflater.from(context).inflate(R.layout.item_difficulty ,this, true);
		icon = (ImageView) findViewById(R.id.bg);
		valueText = (TextView) findViewById(R.id.value);
	}
	
	protected void resetBackground(int resId){
		icon.setImageResource(resId);
	}
	
	/**
	 * Reset text size of difficulty item.
	 * @param size new text size
	 */
	protected void resetTextSize(int size){
		valueText.setTextSize(size);
	}
	
	protected void resetTextColor(int color){
		valueText.setTextColor(color);
		
	}
	
	/**
	 * Disable click event of the difficulty item.
	 */
	protected void disableClick(){
		setEnabled(false);
	}
	
	/**
	 * Enable click event of the difficulty item.
	 */
	public void enableClick(){
		setEnabled(true);
	}
	
	protected int getPosition(){
		// The cast requires the parent to be a RelativeLayout.
		return ((RelativeLayout.LayoutParams)this.getLayoutParams()).rightMargin;
	}
	
	protected void reverseAnimation(){
		startAnimation(0);
	}
	
	/**
	 * Set the length of difficulty bar.
	 * @param length
	 */
	protected void setDifficultyBarLength(int length){
		barLength = length;
	}
	
	protected void setDifficultyValue(double value){
		// Rounds to one decimal: 3.46 becomes 34.6, then 35, then 3.5.
		double temp = (double)Math.round(value*10)/10;
		valueText.setText(Double.toString(temp));
	}
	
	protected void setDifficultyText(Editable text){
		valueText.setText(text);
	}
	
	protected void setPosition(int position){
		RelativeLayout.LayoutParams params = (LayoutParams) this.getLayoutParams();
		// Moving leftMargin opposite to rightMargin keeps their sum the same; for example, left
		// 10, right 0 and position 30 give left -20, right 30.
		params.setMargins(params.leftMargin - (position - this.getPosition()), 
				params.topMargin, position, params.bottomMargin);
		this.setLayoutParams(params);
	}
	
	protected void startAnimation(double minValue, double maxValue, double currentValue){
		if(maxValue <= minValue){
			
		}else{
			double allChanged = maxValue - minValue;
			int paddingLength = (int) Math.round(barLength*0.1); 
			int changedLength = barLength - paddingLength*2 - icon.getWidth();
			if(currentValue >= maxValue){
				targetPosition = paddingLength;
			}else if(currentValue <= minValue){
				targetPosition = paddingLength + changedLength;
			}else{
				// Higher values mean smaller right margins. Example: barLength 200 and icon width
				// 40 give padding 20 and travel 120; with min 0, max 10 and value 2.5 the target
				// is 7.5/10*120+20 = 110, while values at or past the ends clamp to 20 and 140.
				targetPosition = (int) ((maxValue - currentValue)/allChanged * changedLength + paddingLength);
			}
			startAnimation(targetPosition);
		}
	}
	
	protected void startAnimation(int position){
		ObjectAnimator animator;
		// Zero, as sent by reverseAnimation, animates from targetPosition down to 0; any other
		// value animates from the current margin to that target.
		if(position != 0){
			animator = ObjectAnimator.ofInt(this, "position", position);
		}else{
			animator = ObjectAnimator.ofInt(this, "position", targetPosition, 0);
		}
		animator.setDuration(300);
		animator.start();
		animator.addListener(new DifficultyItemAnimationListener(this));
	}
}
