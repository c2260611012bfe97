/*
 * Handles the result of an update check. Status 0 opens the update agent's dialog, and status 3
 * shows a "check failed" text in the fragment's update item. Every other status shows the "already
 * up to date" text.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.fragment.AboutFragment;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UpdateResponseListener implements UmengUpdateListener {
  
  final AboutFragment fragment;
  
  public UpdateResponseListener(AboutFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
    switch (updateStatus) {
    case 0: // has update
      UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateInfo);
      break;
    case 3:
      fragment.updateItem.getValueTextView().setText("检查更新失败...");
      break;
    default:
      fragment.updateItem.getValueTextView().setText("已经是最新版本");
      break;
    }
  }

}
