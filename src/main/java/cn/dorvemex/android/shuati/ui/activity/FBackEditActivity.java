/*
 * Activity that places FBackEditFragment in its fragment container. It also offers a helper that
 * opens the activity for a result with REQUEST_CODE, the code FeedBackActivity checks in
 * onActivityResult.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.content.Intent;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.FBackEditFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@Deprecated
@EActivity(R.layout.activity_personal_settings)
public class FBackEditActivity extends BaseActivity {

    public static final int REQUEST_CODE = 15;

    @AfterViews
    protected void afterViews() {
        // The null check stops a second fragment from being added when the container already holds
        // one, for example after the system recreates the activity and restores its fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, FBackEditFragment.newInstance()).commit();
        }
    }

    public static void startForResult(Activity activity) {
        // The intent targets FBackEditActivity_, the subclass whose onViewChanged calls
        // afterViews.
        Intent intent = new Intent(activity, FBackEditActivity_.class);
        activity.startActivityForResult(intent, REQUEST_CODE);

    }


}
