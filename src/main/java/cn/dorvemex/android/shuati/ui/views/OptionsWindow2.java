/*
 * Pop-up window whose content, item count, labels and click targets all come from an
 * AbsOptionsWindowAdapter. The constructor builds the root view from the adapter, gives each item
 * a click listener carrying its index, and fills in its text. An observer registered on the
 * adapter holds a reference to this window. show places the window just below a SelectorBar, and
 * the selection listener stored here is read through the static getItemSelectedListener.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import unnamed.AdapterDataObserver;
import unnamed.OptionItemClickListener;

public class OptionsWindow2 extends PopupWindow {
	private AbsOptionsWindowAdapter adapter;
	private OptionsWindow2$ItemSelectedListener itemSelectedListener;		
	View rootView ;

	/**
	 * Static entry so that code outside the class can run bindItems again.
	 */
	public static void refreshItems(OptionsWindow2 window) {
		window.bindItems();
	}

	public static OptionsWindow2$ItemSelectedListener getItemSelectedListener(OptionsWindow2 window) {
		return window.itemSelectedListener;
	}

	public OptionsWindow2(Context context, AbsOptionsWindowAdapter adapter) {
		super(context);
		this.adapter = adapter;
		// Registered before the first bind, and given this window.
		this.adapter.registerDataSetObserver(new AdapterDataObserver(this, null));
		// The adapter must already be able to build its view at this point; OptionsWindowAdapter
		// needs init() called first.
		rootView = this.adapter.getRootView(context);
		this.setContentView(rootView); 
		// The width is a fixed 540 pixels and the height follows the content.
		this.setWidth(540);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);	
		bindItems(); 
		// A background is set so that outside touches, enabled on the next line, dismiss the
		// window.
		super.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		super.setOutsideTouchable(true);
	}
	public void setItemSelectedListener(OptionsWindow2$ItemSelectedListener itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}
	
	/**
	 * For each index below the adapter's count, attaches a click listener carrying that index and
	 * sets the label. A null label shows as "?", so a freshly initialised OptionsWindowAdapter,
	 * whose labels are all null, shows "?" on every item.
	 */
	private void bindItems() {
		for(int idx = 0, count = adapter.getCount(); idx < count ; ++idx){
			View clickableItem = adapter.getClickableItem(rootView,idx);
			if(clickableItem != null)
				clickableItem.setOnClickListener(new OptionItemClickListener(this,idx));
			TextView textView = adapter.getItemTextView(rootView,idx);
			if(null != textView){
				String text  = adapter.getItemText(idx);
				if(null == text)
					text = "?";
				textView.setText(text);
			}
				
		}		
	}

	
	public void show(SelectorBar bar) {
		int[] location = new int[2];
		bar.getLocationOnScreen(location);
		// Screen y of the bar's bottom edge, so with top gravity the window opens right under the
		// bar; a bar at y 100 with height 48 gives 148.
		int y = location[1] + bar.getHeight();
		showAtLocation(bar, getGravity(), LayoutParams.WRAP_CONTENT , y);
	}

	/**
	 * Right and top by default; subclasses can override this to move the window.
	 */
	protected int getGravity() {
		return Gravity.RIGHT|Gravity.TOP;
	}
	
}
