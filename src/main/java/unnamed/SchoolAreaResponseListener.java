/*
 * Completes a school change by filling the province, city and county of a UserSchoolInfoBean from
 * an area reply and then saving it through SchoolFragment. Every path dismisses the fragment's
 * loading dialog and then calls saveSchoolInfo, so the school is saved even when the area lookup
 * fails or finds nothing. In those cases the area fields simply keep their previous values.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SchoolAreaBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import com.android.volley.VolleyError;

public class SchoolAreaResponseListener extends BasicResponseListener {
    final SchoolFragment fragment;
    final UserSchoolInfoBean userSchoolInfo;

    public SchoolAreaResponseListener(SchoolFragment fragment, Context context, UserSchoolInfoBean schoolBean) {
        super(context);
        this.fragment = fragment;
        this.userSchoolInfo = schoolBean;
    }

    @Override
    protected void onSuccess(Object response) {
        SchoolAreaBean bean = (SchoolAreaBean) response;
        handleAreaInfo(bean);
    }

    protected void handleAreaInfo(SchoolAreaBean bean) {
        this.fragment.loadingDialog.dismiss();
        // Response number 0 marks success. The area map is keyed by the school id carried in
        // userSchoolInfo, and a missing key leaves the area fields untouched.
        if (bean != null && bean.getResponseNo() == 0) {
            SchoolAreaBean.AreaInfoBean areaInfo = bean.getAreaInfoList().get(userSchoolInfo.getSchoolId());
            if (areaInfo != null) {
                userSchoolInfo.setProvinceId(areaInfo.getProvinceId());
                userSchoolInfo.setProvinceName(areaInfo.getProvinceName());
                userSchoolInfo.setCityId(areaInfo.getCityId());
                userSchoolInfo.setCityName(areaInfo.getCityName());
                userSchoolInfo.setCountyId(areaInfo.getCountyId());
                userSchoolInfo.setCountyName(areaInfo.getCountyName());
            }
            SchoolFragment.saveSchoolInfo(this.fragment, userSchoolInfo);
        }
        else {
            SchoolFragment.saveSchoolInfo(this.fragment, userSchoolInfo);
        }
    }

    @Override
    protected void onError(VolleyError e) {
        this.fragment.loadingDialog.dismiss();
        SchoolFragment.saveSchoolInfo(this.fragment, userSchoolInfo);
        // The error may be null, so the stack trace is logged only when one exists; saving has
        // already happened by then.
        if (e != null)
            Log.e("SchoolFragment", Log.getStackTraceString(e));
    }
}
