/*
 * Holder for one user textbook row. It looks up the container, title, subtitle and cover views
 * from the row view, and looks up the textbook group only on tablets, so the group stays null on
 * phones.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;
import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

public class UserTextbookViewHolder {
  final UserTextbookListAdapter adapter;
  public CheckableLinerLayout container;
  public ImageView coverView;
  public TextView titleText;
  public TextView subtitleText;
  public TextbookGroup group;
  
  public UserTextbookViewHolder(UserTextbookListAdapter adapter, View view){
    this.adapter = adapter;
    container = (CheckableLinerLayout)view.findViewById(R.id.container);
    titleText = (TextView)view.findViewById(R.id.title);
    subtitleText = (TextView)view.findViewById(R.id.subtitle);
    // A failing cover lookup, such as a cast error, is caught and logged. This leaves coverView
    // null, so callers must check it before use.
    try {
      coverView = (ImageView) view.findViewById(R.id.cover);
    }
    catch (Exception e) {
      coverView = null;
      Log.e(UserTextbookListAdapter.TAG, "no such view: cover");
    }
    if(ChampionApplication.isTablet()){
      group = (TextbookGroup)view.findViewById(R.id.textbook_group);
    }
  }
}
