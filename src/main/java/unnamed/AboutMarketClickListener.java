/*
 * Click handler that ignores which view was clicked and asks the held fragment to go to the market
 * rating.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.AboutFragment_;

public class AboutMarketClickListener implements View.OnClickListener {

  final AboutFragment_ fragment;
  
  public AboutMarketClickListener(AboutFragment_ fragment){
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    fragment.goToMarketRate();
  }

}
