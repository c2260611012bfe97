/*
 * Click handler for one solution row. It flips that row's expanded flag in the adapter's shared
 * state map and shows or hides the detail view to match.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;

public class SolutionsExpandListener implements View.OnClickListener {

  final SolutionsListAdapter adapter;
  private CheckedTextView toggle;
  private View detailView;
  private int position;
  
  public SolutionsExpandListener(SolutionsListAdapter adapter, CheckedTextView toggle, View detailView, int position){
    this.adapter = adapter;
    this.toggle = toggle;
    this.detailView = detailView;
    this.position = position;
  }
  
  @Override
  public void onClick(View arg0) {
    boolean next = !adapter.checkedStates.get(position);
    adapter.checkedStates.put(position, next);
    toggle.setChecked(next);
    if(next){
      detailView.setVisibility(View.VISIBLE);
      // Only expanding asks the adapter to redraw; collapsing just hides the detail view.
      adapter.notifyDataSetChanged();
    }
    else{
      detailView.setVisibility(View.GONE);
    }
  }

}
