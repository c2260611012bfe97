/*
 * Click handler for one stage row. It records its position as the adapter's selected position,
 * then notifies the adapter's callback if one is set.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.adaptor.StageListAdapter;

public class StageClickListener implements View.OnClickListener {

  final StageListAdapter adapter;
  final int position;
  
  public StageClickListener(StageListAdapter adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.selectedPosition = position;
    if (adapter.callback != null) {
      adapter.callback.onStageChanged(position);
    }
    return;
  }

}
