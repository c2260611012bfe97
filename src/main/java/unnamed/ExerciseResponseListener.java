/*
 * Receives the exercise request's result and moves the exercise fragment into a success, empty or
 * failed state. On success it stores the bean on the fragment and has it rebuild its content.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExerciseResponseListener extends BasicResponseListener {
    final ExerciseFragment fragment;
    public ExerciseResponseListener(ExerciseFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        // The raw result is cast to ExerciseBean, so a response of another type would throw here.
        loadExercise((ExerciseBean) data);
    }

    protected void loadExercise(ExerciseBean bean) {
        if (bean != null) {
            fragment.notifyState(BaseAsyncFragment.STATE_SUCCESS);
            fragment.mExerciseBean = bean;
            fragment.updateContentList();
            // The first-entry hint is shown only when the fragment is not in tablet mode.
            if (!fragment.mIsTablet)
                fragment.showHintWhenFirstEntry();
        } else {
            fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        // A null error still ends in the failed state; only a NetworkError also shows the
        // bad-network toast.
        if (error != null) {
            if (error instanceof NetworkError) {
                Toast.makeText(ChampionApplication.getContext(),
                        ChampionApplication.getContext().getString(R.string.bad_network_message), Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }
        fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    }
}
