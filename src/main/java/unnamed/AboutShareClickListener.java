/*
 * Click handler that ignores the clicked view and asks the held fragment to show its share dialog.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.AboutFragment_;

public class AboutShareClickListener implements View.OnClickListener {

  final AboutFragment_ fragment;
  
  public AboutShareClickListener(AboutFragment_ fragment){
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    fragment.showShareDialog();
  }

}
