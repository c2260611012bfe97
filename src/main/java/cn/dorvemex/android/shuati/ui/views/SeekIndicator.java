/*
 * Page indicator that pairs a seek bar with a text showing the 1-based page number, kept in step
 * with a ViewPager. setViewPager makes this view the pager's page-change listener, sizes the seek
 * bar to the page count and attaches a SeekBarListener to it. Page selections move the seek bar,
 * and applyIndex moves the pager and updates the text. A listener set through
 * setOnPageChangeListener receives every pager event forwarded from here, and onLayout keeps the
 * text centered over the seek bar thumb.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.PageIndicator;

import cn.dorvemex.android.shuati.R;

import unnamed.SeekBarListener;

public class SeekIndicator extends LinearLayout implements PageIndicator{
	private final static String TAG = SeekIndicator.class.getSimpleName();
	private ViewPager viewPager;
	private AdaptedSeekBar seekBar;
	private TextView indexText;
	private ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * Static entry so that code outside the class can run applyIndex.
	 */
	public static void dispatchIndex(SeekIndicator indicator, int index) {
		indicator.applyIndex(index);
	}

	public SeekIndicator(Context context) {
		this(context, null, 0);
	}
	public SeekIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public SeekIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflates into this layout, so both children can be found right away in the constructor.
		LayoutInflater.from(context).inflate(R.layout.view_seek_indicator,this,true);
		indexText = (TextView) findViewById(R.id.index_text);
		seekBar   = (AdaptedSeekBar) findViewById(R.id.seek_bar);
	}

	@Override
	public void setViewPager(ViewPager view) {
		setViewPager(view, 0);
	}

	@Override
	public void setViewPager(ViewPager viewPager, int initialPosition) {
		// For the same pager this returns without applying initialPosition.
		if(this.viewPager == viewPager) return ;
		if(this.viewPager != null)
			this.viewPager.setOnPageChangeListener(null);
		this.viewPager = viewPager;
		this.viewPager.setOnPageChangeListener(this);
		PagerAdapter adapter = this.viewPager.getAdapter();
		if(adapter!=null)
			seekBar.setMax(adapter.getCount()-1);	
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		seekBar.setProgress(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// Moves only the seek bar; what else follows is up to the seek bar's own listener.
		seekBar.setProgress(item); 
	}

	private void applyIndex(int index) {
		if(viewPager != null)
			viewPager.setCurrentItem(index);
		// The text is 1-based, so index 0 shows "1". requestLayout lets onLayout center the text
		// again over the moved thumb.
		indexText.setText(String.valueOf(index + 1));	
		requestLayout();
	}
	
	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Stored only for forwarding, because this view itself takes the pager's single listener
		// slot.
		this.pageChangeListener = listener;	
	}

	@Override
	public void notifyDataSetChanged() {
		if( viewPager != null && viewPager.getAdapter() != null)
			seekBar.setMax(viewPager.getAdapter().getCount()-1);
		else 
			seekBar.setMax(0);
		// A progress beyond the new max is reset to the first page; for example progress 8 is
		// reset after the count drops to 5.
		if(seekBar.getProgress() > seekBar.getMax())
			seekBar.setProgress(0);		
		requestLayout();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if(pageChangeListener != null)
			pageChangeListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		if(pageChangeListener != null)
			pageChangeListener.onPageSelected(position);
		// Forwards the event first, then moves the seek bar to the selected page.
		seekBar.setProgress(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if(pageChangeListener != null)
			pageChangeListener.onPageScrollStateChanged(state);
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		final int width = indexText.getMeasuredWidth();
		// The left edge centers the text on the thumb: a thumb center of 120, a text width of 40
		// and a left padding of 8 give left 108 and right 148.
		int left = seekBar.getSeekBarThumb().getBounds().centerX() - width/2 + seekBar.getPaddingLeft();
		indexText.setLeft(left);
		indexText.setRight(width+left);
	}
	
	
}
