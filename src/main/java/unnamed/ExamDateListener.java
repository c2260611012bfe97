/*
 * Receives the exam-date reply during registration and saves the date into the user preferences
 * when the response number is 0. Other numbers and a null result are ignored without a message,
 * network failures show a toast, and every non-null error has its stack trace printed.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExamDateListener extends BasicResponseListener {

    final RegisterPasswordActivity activity;
    public ExamDateListener(RegisterPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object result) {
        saveExamDate((ExamDateBean) result);
    }

    protected void saveExamDate(ExamDateBean bean) {
        // Only response number 0 counts as success; anything else leaves the stored date
        // unchanged.
        if (bean != null && bean.getResponseNo() == 0) {
            activity.userInfoPref.juniorExamDate().put(bean.getDate());
        }
    }

    @Override
    protected void onError(VolleyError error) {
        // Only a NetworkError gets a user-visible message; other Volley errors are just printed.
        if (error instanceof NetworkError) {
            Toast.makeText(ChampionApplication.getContext(), activity.getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        }
        if (error != null) {
            error.printStackTrace();
        }
    }
}
