/*
 * Mutable per-row record for a textbook cover that holds the drawable, its load state, an index
 * and a source URL, each set through a plain accessor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;

public class CoverHolder {

  final UserTextbookListAdapter adapter;
  private Drawable cover;
  private CoverState state;
  private int index;
  private String url;

  public CoverHolder(UserTextbookListAdapter adapter) {
    this.adapter = adapter;
    // A new holder starts in NONE, with no cover, index 0 and no URL, until a load sets them.
    state = CoverState.NONE;
  }

  public Drawable getCover() {
    return cover;
  }

  public void setCover(Drawable cover) {
    this.cover = cover;
  }

  public CoverState getState() {
    return state;
  }

  public void setState(CoverState state) {
    this.state = state;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
