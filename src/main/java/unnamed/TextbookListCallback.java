/*
 * Response handler that loads the textbooks under one user textbook row. On success, a non-empty
 * array is cached in the adapter's textbook groups by row position. On success or error, the row's
 * group is bound to the result along with the course id and publisher name from the user textbook.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

import com.android.volley.VolleyError;

public class TextbookListCallback extends BasicResponseListener<TextbookBean[]> {

  final UserTextbookListAdapter adapter;
  final int position;
  final TextbookGroup group;
  final UserTextbookBean bean;

  public TextbookListCallback(UserTextbookListAdapter adapter, Context context, final int position, final TextbookGroup group, final UserTextbookBean bean) {
    super(context);
    this.adapter = adapter;
    this.position = position;
    this.group = group;
    this.bean = bean;
  }

  @Override
  protected void onSuccess(TextbookBean[] response) {
    showTextbooks(response);
  }

  protected void showTextbooks(TextbookBean[] books) {
    if (books != null && books.length > 0) {
      UserTextbookListAdapter.getTextbookGroups(adapter).put(position, books);
    }
    // Null or empty results are still bound but are not cached, so expanding the row again in
    // TextbookToggleListener starts another load.
    group.bind(UserTextbookListAdapter.getContext(adapter), books, bean.getCourseId(), bean.getPublisherName(), bean);
  }

  @Override
  protected void onError(VolleyError error) {
    group.bind(UserTextbookListAdapter.getContext(adapter), null, bean.getCourseId(), bean.getPublisherName(), bean);
  }

}
