/*
 * Logs each push broadcast delivered through the LeanCloud SDK. It reads the action, the channel
 * and the JSON payload from the intent and writes every key and value of that payload to the debug
 * log.
 */
package cn.dorvemex.android.shuati.leancloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.avos.avoscloud.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.log.d("LeanCloudPushReceiver", "Get Broadcat");
		
        try {
            String action = intent.getAction();
            String channel = intent.getExtras().getString("com.avos.avoscloud.Channel");
            // The payload arrives as a JSON string. A malformed payload ends in the catch below,
            // which logs only the exception message, so the receiver never rethrows.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));

            Log.d("LeanCloudPushReceiver", "got action " + action + " on channel " + channel + " with:");
            // keys() yields a raw Iterator, which is why each key is cast to String.
            Iterator itr = json.keys();
            while (itr.hasNext()) {
              String key = (String) itr.next();
              Log.d("LeanCloudPushReceiver", "..." + key + " => " + json.getString(key));
            }
          } catch (JSONException e) {
            Log.d("LeanCloudPushReceiver", "JSONException: " + e.getMessage());
          }

	}
}
