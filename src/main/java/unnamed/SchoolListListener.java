/*
 * Handles the school list reply for the city fragment. A non-null body with response number 0 sets
 * the success state, stores the list in mAreas and calls showAreas. A null body, any other
 * response number or a request error sets the failed state and leaves mAreas untouched.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SchoolListBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

import com.android.volley.VolleyError;

public class SchoolListListener extends BasicResponseListener {

    final CityFragment fragment;

    public SchoolListListener(CityFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        handleSchoolList((SchoolListBean) obj);
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    }

    protected void handleSchoolList(SchoolListBean schoollistbean) {
        if (schoollistbean != null && schoollistbean.getResponseNo() == 0) {
            fragment.notifyState(BaseAsyncFragment.STATE_SUCCESS);
            fragment.mAreas = schoollistbean.getSchoolList();
            CityFragment.showAreas(fragment);
            return;
        } else {
            fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
            return;
        }
    }
}
