/*
 * Fills in the area of the user's school in the city fragment's flow. It dismisses the progress
 * dialog and looks up the school id in the reply's area info. If an entry is found, its province,
 * city and county ids and names are copied into the school info the listener was built with.
 * Errors, a null body, a nonzero response number or a missing entry skip the copy, yet the
 * unchanged info still goes on to onSchoolAreaLoaded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SchoolAreaBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

import com.android.volley.VolleyError;

public class SchoolAreaListener extends BasicResponseListener {

    final CityFragment fragment;
    final UserSchoolInfoBean schoolInfo;

    public SchoolAreaListener(CityFragment fragment, Context context, UserSchoolInfoBean userschoolinfobean) {
        super(context);
        this.fragment = fragment;
        schoolInfo = userschoolinfobean;
    }

    @Override
    protected void onSuccess(Object obj) {
        handleSchoolArea((SchoolAreaBean) obj);
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        CityFragment.getProgressDialog(fragment).dismiss();
        CityFragment.onSchoolAreaLoaded(fragment, schoolInfo);
        // A null error is passed on without logging; any other error is logged under the tag
        // AreaFragment.
        if (volleyerror != null)
            Log.e("AreaFragment", Log.getStackTraceString(volleyerror));
    }

    protected void handleSchoolArea(SchoolAreaBean schoolareabean) {
        CityFragment.getProgressDialog(fragment).dismiss();
        if (schoolareabean != null && schoolareabean.getResponseNo() == 0) {
            // The school id is the lookup key, so the area entry must be stored under that id; a
            // null result leaves every area field of the school info as it was.
            SchoolAreaBean.AreaInfoBean areainfobean = (SchoolAreaBean.AreaInfoBean) schoolareabean.getAreaInfoList().get(schoolInfo.getSchoolId());
            if (areainfobean != null) {
                schoolInfo.setProvinceId(areainfobean.getProvinceId());
                schoolInfo.setProvinceName(areainfobean.getProvinceName());
                schoolInfo.setCityId(areainfobean.getCityId());
                schoolInfo.setCityName(areainfobean.getCityName());
                schoolInfo.setCountyId(areainfobean.getCountyId());
                schoolInfo.setCountyName(areainfobean.getCountyName());
            }
        }
        CityFragment.onSchoolAreaLoaded(fragment, schoolInfo);
    }
}
