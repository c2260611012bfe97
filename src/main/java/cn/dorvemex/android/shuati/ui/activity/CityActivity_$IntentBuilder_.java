/*
 * Builds launch intents for CityActivity_, with typed setters for the "initial" flag and the
 * "province" SchoolBean, and launches them through the Context, framework Fragment or support
 * Fragment that created the builder. The fragment constructors take their context from
 * fragment.getActivity(), so the fragment must be attached when the builder is made.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.dorvemex.android.shuati.data.bean.SchoolBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CityActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CityActivity_$IntentBuilder_>
{

    /**
     * The matching fragment constructor sets at most one of these. Both stay null for the Context
     * constructor.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CityActivity_$IntentBuilder_(Context context) {
        super(context, CityActivity_.class);
    }

    public CityActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CityActivity_.class);
        fragment_ = fragment;
    }

    public CityActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CityActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Written under the key that CityActivity_.INITIAL_EXTRA reads back. When the extra is left
     * out, initial stays false.
     */
    public CityActivity_$IntentBuilder_ initial(boolean initial) {
        return super.extra("initial", initial);
    }

    /**
     * Written under "province". The activity reads it back with getSerializable, so the bean must
     * travel as a Serializable.
     */
    public CityActivity_$IntentBuilder_ mProvince(SchoolBean mProvince) {
        return super.extra("province", mProvince);
    }

}
