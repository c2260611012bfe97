/*
 * List item click handler that drops the adapter view, row view and row id and passes only the row
 * position to the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.fragment.AreaListFragment_;

public class AreaItemClickListener implements AdapterView.OnItemClickListener {

  final AreaListFragment_ fragment;
  
  public AreaItemClickListener(AreaListFragment_ fragment){
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    fragment.onItemClick(position);
  }

}
