/*
 * Stores the exam date fetched for WelcomeActivity in its userInfoPref preference when the reply
 * carries response number 0; any other reply is ignored without a message. On a Volley error it
 * shows a network-error toast only for NetworkError and prints the stack trace of any non-null
 * error.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class WelcomeExamDateResponseListener extends BasicResponseListener {
    
    final WelcomeActivity activity;
    
    public WelcomeExamDateResponseListener(
            WelcomeActivity activity,
            Context context) {
        
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleExamDateResponse((ExamDateBean)response);
    }

    protected void handleExamDateResponse(ExamDateBean examDateBean) {
        if (examDateBean != null && examDateBean.getResponseNo() == 0) {
            // 保存考试时间
            activity.userInfoPref.juniorExamDate().put(examDateBean.getDate());
        }
    }

    @Override
    protected void onError(VolleyError error) {
        if (error instanceof NetworkError) {
            // The toast uses the application context, while its text is read from the activity's
            // resources.
            Toast.makeText(ChampionApplication.getContext(), 
                    activity.getString(R.string.err_network_error), 
                    Toast.LENGTH_SHORT).show();
        }
        
        // This null check guards printStackTrace; the instanceof test above is already false for
        // null.
        if (error != null) {
            error.printStackTrace();
        }
    }
    
}
