/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the API's handleIntent,
 * which calls back onReq or onResp on this activity. Requests are not handled and just close the
 * activity. An auth response is wrapped and passed to the login agent, while any other response is
 * treated as a share result, shown as a toast and recorded as a statistics event. Each branch of
 * onResp finishes the activity, since it only exists to receive the callback.
 */
package cn.dorvemex.android.shuati.wxapi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.dorvemex.android.shuati.share.platforms.weixin.WeiXin;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXCodeRspBean;

import com.baidu.mobstat.StatService;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without this call the SDK would not dispatch the result to onReq or onResp.
        WeiXin.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        
        finish();
    }

    @Override
    public void onResp(BaseResp rsp) {

        if (rsp instanceof SendAuth.Resp) {

            // ////////////////////////////////////////////////////////////////////
            // ///////////////////////////////Thirtparty login...
            // ///////////////////////////////////////
            // ////////////////////////////////////////////////////////////////////

            SendAuth.Resp sendAuthResp = (SendAuth.Resp) rsp;

            WXCodeRspBean codeRsp = new WXCodeRspBean(sendAuthResp);

            WXLoginAgent loginAgent = WXLoginAgent.getInstance();

            // If the agent is null the response is dropped and the activity still finishes.
            if (null != loginAgent)
                loginAgent.onLoginResp(codeRsp);

            finish();

        } else {

            // Set in every branch of the switch, including default, so the statistics call always
            // has a label.
            String statisticsMsg;

            switch (rsp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:

                    statisticsMsg = "Comm";

                    Toast.makeText(this, "数据传输异常：设备或者网络故障", Toast.LENGTH_SHORT).show();
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:

                    statisticsMsg = "Canceled";

                    Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
                    break;

                case BaseResp.ErrCode.ERR_SENT_FAILED:

                    statisticsMsg = "sent failed";

                    Toast.makeText(this, "发送失败：请确认网络连接良好", Toast.LENGTH_SHORT).show();
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED:

                    statisticsMsg = "Auth Denied";

                    Toast.makeText(this, "应用授权失败", Toast.LENGTH_SHORT).show();

                    break;

                case BaseResp.ErrCode.ERR_UNSUPPORT:

                    statisticsMsg = "Unsupported";
                    Toast.makeText(this, "当前微信版本不支持", Toast.LENGTH_SHORT).show();

                    break;

                case BaseResp.ErrCode.ERR_OK:

                    statisticsMsg = "Success";

                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    break;

                // Any code not listed above gets a generic failure toast and the Unhandled Resp
                // label.
                default:

                    statisticsMsg = "Unhandled Resp";

                    Toast.makeText(this, "抱歉，分享失败，小刷子也不知道怎么啦>_<", Toast.LENGTH_SHORT).show();
                    break;
            }

            // One event name is shared by all results; the label from the switch tells them apart.
            StatService.onEvent(this, "WXEntryActivity Shared CallBack", statisticsMsg);

            finish();
        }
    }

}
