/*
 * Click handler that passes every click, whatever view sent it, to the held fragment's checkUpdate
 * call.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.AboutFragment_;

public class AboutCheckUpdateClickListener implements View.OnClickListener {

  final AboutFragment_ fragment;
  
  public AboutCheckUpdateClickListener(AboutFragment_ fragment){
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    fragment.checkUpdate();
  }

}
