/*
 * Click handler for one user textbook row that acts only on a checkable container. It flips the
 * row's checked flag in the adapter and shows or hides its textbook group. On expanding, a cached
 * textbook array for the row is bound at once. Without one, the adapter starts a load whose
 * callback binds the group later.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class TextbookToggleListener implements View.OnClickListener {
  
  final UserTextbookListAdapter adapter;
  private int position;
  private UserTextbookBean book;
  private TextbookGroup group;
  
  public TextbookToggleListener(UserTextbookListAdapter adapter,
          int position, TextbookGroup group){
    this.adapter = adapter;
    this.position = position;
    this.group = group;
    // The user textbook is read from the adapter's array when the listener is built. Position must
    // be a valid index at that point, and the listener keeps this element even if the array slot
    // is replaced later.
    this.book = UserTextbookListAdapter.getUserTextbooks(adapter)[position];
  }

  @Override
  public void onClick(View v) {
    if(v instanceof CheckableLinerLayout){
      CheckableLinerLayout container = (CheckableLinerLayout)v;
      boolean next = !UserTextbookListAdapter.getCheckedStates(adapter).get(position);
      UserTextbookListAdapter.getCheckedStates(adapter).put(position, next);
      container.setChecked(next);
      if(next){
        group.setVisibility(View.VISIBLE);
        if(UserTextbookListAdapter.getTextbookGroups(adapter).get(position) == null){
          UserTextbookListAdapter.loadTextbooksFor(adapter, group, book, position);
        }
        else{
          group.bind(UserTextbookListAdapter.getContext(adapter), UserTextbookListAdapter.getTextbookGroups(adapter).get(position),
                  book.getCourseId(), book.getPublisherName(),
                  book);
        }
      }
      else{
        group.setVisibility(View.GONE);
      }
    }
  }
}
