/*
 * Holder of a sorted-area row's title and count views; the constructor stores only the adapter.
 */
package unnamed;

import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.adaptor.SortedAreaAdapter;

public class SortedAreaViewHolder {
  
  final SortedAreaAdapter adapter;
  public TextView titleText;
  public TextView countText;
  
  public SortedAreaViewHolder(SortedAreaAdapter adapter){
    this.adapter = adapter;
  }

}
