/*
 * Holder for one stage row that looks up its title, subtitle, icon, title container and exam views
 * once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.adaptor.StageListAdapter;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

public class StageViewHolder {
  
  final StageListAdapter adapter;
  public View container;
  public TextView titleText;
  public TextView subtitleText;
  public JuniorExamView examView;
  public ImageView iconView;

  public StageViewHolder(StageListAdapter adapter, View view) {
    this.adapter = adapter;
    titleText = (TextView) view.findViewById(R.id.title);
    subtitleText = (TextView) view.findViewById(R.id.text);
    iconView = (ImageView) view.findViewById(R.id.icon);
    container = view.findViewById(R.id.title_container);
    // findViewById returns null when the row view has no such id, so any of these fields can be
    // null for a layout without that view.
    examView = (JuniorExamView) view.findViewById(R.id.exam);
  }
}
