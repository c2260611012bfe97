/*
 * Click handler bound to one fixed row position. It ignores the clicked view and passes that
 * position to the adapter's callback.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.adaptor.SortedAreaAdapter;

public class SortedAreaClickListener implements View.OnClickListener {

  final SortedAreaAdapter adapter;
  final int position;
  
  public SortedAreaClickListener(SortedAreaAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View v) {
    SortedAreaAdapter.getCallBack(adapter).onItemClick(position);
  }

}
