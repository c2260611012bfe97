/*
 * Stores the clicked row as the image adapter's selectedIndex and passes it to the item callback
 * when one is set; no rebind happens here.
 */
package unnamed;

import android.view.View;

class TextbookItemClickListener implements View.OnClickListener {
	final TextbookImageAdapter adapter;
	final int position;
	
	TextbookItemClickListener(TextbookImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.selectedIndex = position;
		if(adapter.callback != null) {
			adapter.callback.onItemSelected(adapter.selectedIndex);
		}
	}

}
