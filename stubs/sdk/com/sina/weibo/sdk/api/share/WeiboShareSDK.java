// Stand-in for the Weibo SDK's WeiboShareSDK and its share API (not the real SDK): there is no
// Weibo here, so the API plays Weibo and takes every share. Like Weibo it answers by starting the
// sending activity again with the answer (success) in the intent's extras; handleWeiboResponse
// hands it to the handler.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {
    private static final String ERR_CODE = "_weibo_resp_errcode";
    private static final String TRANSACTION = "_weibo_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
                activity.startActivity(new Intent(activity, activity.getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(ERR_CODE, WBConstants.ErrorCode.ERR_OK)
                        .putExtra(TRANSACTION, request.transaction));
                return true;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(ERR_CODE, WBConstants.ErrorCode.ERR_FAIL);
                response.transaction = intent.getStringExtra(TRANSACTION);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
