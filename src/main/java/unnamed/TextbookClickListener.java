/*
 * Click handler for one textbook row. It has the adapter record its position as current and, when
 * a callback is set, reports the selection with that position.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;

public class TextbookClickListener implements View.OnClickListener {
  final TextbookListAdapter adapter;
  final int position;
  
  public TextbookClickListener(TextbookListAdapter adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    TextbookListAdapter.updateCurrentPosition(adapter, position);
    if(TextbookListAdapter.getCallback(adapter) != null){
      TextbookListAdapter.getCallback(adapter).onItemSelected(position);
    }
    return;
  }
}
