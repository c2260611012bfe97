/*
 * Response handler for a request that returns an array of area papers. A success hands the array
 * to showPapers, which shows the no-record state on null or empty input and otherwise fills the
 * fragment's data list and refreshes the fragment. An error switches the fragment to its failed
 * state.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.AreaPaperBean;
import cn.dorvemex.android.shuati.ui.fragment.AreaListFragment;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;

public class AreaPaperCallback extends BasicResponseListener<AreaPaperBean[]> {
  
  final AreaListFragment fragment;

  public AreaPaperCallback(AreaListFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(AreaPaperBean[] response) {
    showPapers(response);
  }
  
  protected void showPapers(AreaPaperBean[] papers){
    if (papers == null || papers.length == 0) {
      fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
    }
    else{
      // The list is created on first use and cleared before adding, so a second response replaces
      // the earlier papers instead of appending to them.
      if (fragment.data == null) {
        fragment.data = new ArrayList<AreaPaperBean>();
      }
      fragment.data.clear();
      fragment.data.addAll(Arrays.asList(papers));
      AreaListFragment.refresh(fragment);
    }
  }
  
  @Override
  protected void onError(VolleyError error){
    fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    error.printStackTrace();
  }
  
}
