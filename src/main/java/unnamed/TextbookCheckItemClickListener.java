package unnamed;

import android.view.View;

/**
 * Stores the tapped position as selected and forwards it to the callback when present.
 */
class TextbookCheckItemClickListener implements View.OnClickListener {
	final TextbookCheckAdapter adapter;
	final int position;
	
	TextbookCheckItemClickListener(TextbookCheckAdapter adapter, 
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selected = position;
		if(adapter.callback != null) {
			adapter.callback.onItemSelected(position);
		}
	}

}
