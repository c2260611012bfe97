/*
 * Settings row with a key text, a value text, a small dot and a right arrow, laid out from
 * view_personal_setting_item. The four view fields are filled by the PersonalSettingItemView_
 * subclass, which then calls afterViews to push the stored labels into them. The labels default to
 * "key" and "value" until a constructor or setText changes them.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import cn.dorvemex.android.shuati.R;

@EViewGroup(R.layout.view_personal_setting_item)
public class PersonalSettingItemView extends LinearLayout{
	@ViewById(R.id.setting_item_tv1)
	protected TextView keyTextView;
	@ViewById(R.id.set_item_value_textView)
	protected TextView valueTextView;
	@ViewById(R.id.small_point_imageview)
	protected View smallPoint;
	@ViewById(R.id.arrow_right_imageView)
	protected ImageView arrowRight;
	private String keyLabel = "key";
	private String valueLabel = "value";
	public PersonalSettingItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	public PersonalSettingItemView(Context context) {
		this(context,null);
	}
	public PersonalSettingItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	/**
	 * The labels are only stored here; they reach the text views once the views are bound and
	 * afterViews runs.
	 */
	public PersonalSettingItemView(Context context,String keyText , String valueText) {
		this(context);
		this.keyLabel = keyText;
		this.valueLabel = valueText;
	}
	/**
	 * Runs once the fields are bound, so labels stored before binding are shown at that point.
	 */
	@AfterViews
	void afterViews(){
		updateLabels();
	}
	
	/**
	 * Needs the views to be bound, because updateLabels writes to both text views right away.
	 */
	public void setText(String keyLabel ,String valueLabel) {
		this.keyLabel = keyLabel;
		this.valueLabel = valueLabel;
		updateLabels();
	}
	
	/**
	 * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
	 */
	public void setSmallPointVisibility(int viibility) {
		smallPoint.setVisibility(viibility);
	}
	
	public void setArrowRightVisibility(int visibility) {
		arrowRight.setVisibility(visibility);
	}
	private void updateLabels() {		
		keyTextView.setText(keyLabel);
		valueTextView.setText(valueLabel);
	}
}
