/*
 * Logs a user in through Network and reports the reply to the BasicResponseListener given at
 * construction. An account containing "@" goes to emailLogin and any other account goes to the
 * ordinary login.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;

public class DralatroLoginAgent {

  private Network network;
  private BasicResponseListener listener;
  private Context context;

  public DralatroLoginAgent(Context context) {

  }

  /**
   * Only this constructor creates the Network and stores the listener, and login uses both.
   */
  public DralatroLoginAgent(Context context, BasicResponseListener listener) {
    this.context = context;
    this.listener = listener;
    this.network = new Network(context);
  }

  public void login(String account, String pwd) {
    if(account.contains("@")){
      network.emailLogin(listener, account, pwd);
    }else{
      network.login(listener, account, pwd);
    }
  }

}
