/*
 * Records the clicked row's position as the adapter's selection, then reports it to the adapter's
 * item callback when one is set.
 */
package unnamed;

import android.view.View;

class TextbookClickListener2 implements View.OnClickListener {
    final TextbookAdapter adapter;
    final int index;

    TextbookClickListener2(TextbookAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = index;
        if (adapter.itemCallback != null)
            adapter.itemCallback.onItemSelected(adapter.selectedIndex);
    }
}
