package com.dralatro.common.widget.DifficultBar;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;

/**
 * Collapsed bar whose item slides along the indicator image to show a difficulty value within a
 * range; each click on the item toggles expand and collapse.
 */
public class DifficultBar extends FrameLayout implements View.OnClickListener{
	
	private double difficultyValue ;
	private double minValue;
	private double maxValue;
	private Animation expandAnimation;
	private Animation collapseAnimation;
	
	private boolean expanded;
	
	private ImageView indicatorImage;
	private DifficultyItem difficultyItem;
	
	public DifficultBar(Context context) {
		super(context);
		initViews();
	}

	public DifficultBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public DifficultBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews(){ 
		// The numeric ids are resource ids; the inflated layout must contain the item and
		// indicator views looked up below, or the casts and later calls fail.
		LayoutInflater.from(getContext()).inflate(R.layout.view_difficult_bar, this);
		difficultyItem = (DifficultyItem) findViewById(R.id.difficultyItem);
		indicatorImage = (ImageView) findViewById(R.id.ivIndicator);
		expandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_expand);
		collapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_collapse);
		// Only the expand animation keeps its final frame; the collapse animation ends and the
		// indicator returns to its untransformed state.
		expandAnimation.setFillAfter(true);
		expandAnimation.setFillAfter(true);
	}
	
	/**
	 * Set up the DifficultBar. The DifficultBar is not expanded when it is initialized.
	 * @param value current value of difficulty
	 * @param min minimum value of difficulty
	 * @param max maximum value of difficulty
	 */
	public void setUp(double value, double min, double max){
		setUp(value, min, max, false);
	}
	
	/**
	 * Set up the DifficultBar. This DifficultBar can be expand or not according to the
	 * enable parameter when initialized.
	 * @param value current value of difficulty
	 * @param min minimum value of difficulty
	 * @param max maximum value of difficulty
	 * @param enable
	 */
	public void setUp(double value, double min, double max, boolean enable){
		// The range is stored even when invalid, but the click listener is attached only for a
		// valid range, so an invalid setup leaves the bar unclickable.
		setRange(value, min, max);
		// The label shows the value even when it falls outside the range.
		difficultyItem.setDifficultyValue(value);
		if(isValueInRange()){
			expanded = enable;
			difficultyItem.setOnClickListener(this);
		}	
	}
	
	/**
	 * Reset the content of difficulty which set at initialize.
	 * @param text new content
	 */
	public void resetDifficultyText(Editable text){
		difficultyItem.setDifficultyText(text);
	}
	
	/**
	 * Restet value of difficulty which setted in the begining.
	 * @param value new value of difficulty
	 * @param min new minimum value of difficulty
	 * @param max new maximum value of difficulty
	 */
	public void resetDifficultyValue(double value, double min, double max){
		// Unlike setUp, an invalid range is ignored here and the previous value, min and max stay
		// in effect; the label text is not refreshed.
		if(isValidRange(value, min, max)){
			setRange(value, min, max);
		}
	}
	
	/**
	 * Reset text size of difficult item.
	 * @param size new text size
	 */
	public void resetDifficultyTextSize(int size){
		difficultyItem.resetTextSize(size);
	}
	
	/**
	 * Reset text color of difficult item.
	 * @param color new text color
	 */
	public void resetDifficultyTextColor(int color){
		difficultyItem.resetTextColor(color);
	}
	
	/**
	 * Reset background for difficult item by source id of bitmap.
	 * @param resId resource id of bitmap
	 */
	public void resetDifficultyBackground(int resId){
		difficultyItem.resetBackground(resId);
	}
	
	/**
	 * Reset source id of bitmap for indicator image.
	 * @param resId resource id of new indicator image
	 */
	public void resetIndicatorImageResource(int resId){
		indicatorImage.setImageResource(resId);
	}
	
	private boolean isValueInRange(){
		return isValidRange(difficultyValue, minValue, maxValue);
	}
	
	/**
	 * Rejects negatives and empty or inverted ranges (min >= max) silently; only a value outside a
	 * valid range is logged. Both bounds are inclusive.
	 */
	private boolean isValidRange(double value, double min, double max){
		boolean result = false;
		if(value<0 || min<0 || max<0 || min>=max){
			
		}else if(value< min || value > max){
			Log.e("DifficultBar", "Enable value, min <= difficultyValue <= max is required");
		}else{
			result = true;
		}
		return result;
	}
	
	private void setRange(double value, double min, double max){
		difficultyValue = value;
		minValue = min;
		maxValue = max;
	}

	@Override
	public void onClick(View v) {
		// The indicator width is read at click time because it is zero until layout has run.
		updateBarLength();
		if(!expanded){
			expand();
		} else{
			collapse();
		}
		// The flag flips immediately, before the animation finishes; clicks are disabled meanwhile
		// and must be re-enabled through enableClick.
		expanded = !expanded;
	}
	
	private void updateBarLength(){
		difficultyItem.setDifficultyBarLength(indicatorImage.getWidth());
	}
	
	private void expand(){
		indicatorImage.startAnimation(expandAnimation);
		difficultyItem.startAnimation(minValue, maxValue, difficultyValue);
		difficultyItem.disableClick();
	}
	
	private void collapse(){
		indicatorImage.startAnimation(collapseAnimation);
		difficultyItem.reverseAnimation();
		difficultyItem.disableClick();
	}

}
