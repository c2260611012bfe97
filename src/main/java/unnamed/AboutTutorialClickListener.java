/*
 * Click handler that ignores the clicked view and passes every click to the held fragment's
 * gotToTutorial call.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.AboutFragment_;

public class AboutTutorialClickListener implements View.OnClickListener {

  final AboutFragment_ fragment;
  
  public AboutTutorialClickListener(AboutFragment_ fragment){
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    fragment.gotToTutorial();
  }

}
