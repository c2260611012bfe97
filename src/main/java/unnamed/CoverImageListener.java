/*
 * Image-load callback for one textbook cover. On each outcome it first checks that the holder
 * still sits at the same position in the adapter's image-state list. Only then does it record the
 * bitmap or the default cover, with the matching state, on the holder. Only a loaded bitmap makes
 * the adapter redraw.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public class CoverImageListener implements ImageListener {

  final UserTextbookListAdapter adapter;
  final int position;
  final CoverHolder holder;

  public CoverImageListener(UserTextbookListAdapter adapter, int position, CoverHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onResponse(ImageContainer response, boolean isImmediate) {
    // If the holder has moved or been removed, indexOf returns another index or -1, so the late
    // result is dropped.
    if (position == UserTextbookListAdapter.getImageStates(adapter).indexOf(holder)) {
      // A null bitmap is marked FAILED. This includes the immediate call that Volley's ImageLoader
      // makes before a network load finishes.
      if (response.getBitmap() == null) {
        holder.setCover(UserTextbookListAdapter.getContext(adapter).getResources().getDrawable(R.drawable.default_cover));
        holder.setState(CoverState.FAILED);
      } else {
        holder.setCover(new BitmapDrawable(UserTextbookListAdapter.getContext(adapter).getResources(), response.getBitmap()));
        holder.setState(CoverState.SUCCESS);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (position == UserTextbookListAdapter.getImageStates(adapter).indexOf(holder)) {
      holder.setCover(UserTextbookListAdapter.getContext(adapter).getResources().getDrawable(R.drawable.default_cover));
      holder.setState(CoverState.FAILED);
    }
  }
}
