/*
 * Builds the Intent that opens SchoolActivity_ and launches it from an Activity, a plain Context,
 * a framework Fragment or a support Fragment. The constructor used fixes which caller
 * startForResult goes through, checked in the order support fragment, framework fragment, context.
 * The two setters store the school name and the stage under the keys school_name and stage, which
 * SchoolActivity_ reads back.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SchoolActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SchoolActivity_$IntentBuilder_>
{

    /**
     * Only the field for the matching constructor is set; both are null for a Context-based
     * builder.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public SchoolActivity_$IntentBuilder_(Context context) {
        super(context, SchoolActivity_.class);
    }

    public SchoolActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment's host activity serves as the context, and the fragment is kept so a result
        // goes back to it.
        super(fragment.getActivity(), SchoolActivity_.class);
        fragment_ = fragment;
    }

    public SchoolActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SchoolActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Checked in order support fragment, framework fragment, context; options are passed only
        // on the framework-fragment and context paths.
        if (supportFragment_!= null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity context receives a result; otherwise the request code is
                // ignored and the activity is just started.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    public SchoolActivity_$IntentBuilder_ mSchoolName(String mSchoolName) {
        // The key is school_name, not the setter's name, and must stay equal to
        // SchoolActivity_.M_SCHOOL_NAME_EXTRA.
        return super.extra("school_name", mSchoolName);
    }

    public SchoolActivity_$IntentBuilder_ mStage(String mStage) {
        return super.extra("stage", mStage);
    }

}
