/*
 * Holder for one textbook row that looks up the title and the main and sub toggles once, in its
 * constructor, from the given row view.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;

public class TextbookViewHolder {
  final TextbookListAdapter adapter;
  public TextView titleText;
  public CheckedTextView mainToggle;
  public CheckedTextView subToggle;

  public TextbookViewHolder(TextbookListAdapter adapter, View view) {
    this.adapter = adapter;
    titleText = (TextView) view.findViewById(R.id.title);
    mainToggle = (CheckedTextView) view.findViewById(R.id.toggle_main);
    subToggle = (CheckedTextView) view.findViewById(R.id.toggle_sub);
  }
}
