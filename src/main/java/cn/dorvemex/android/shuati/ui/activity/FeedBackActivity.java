/*
 * Activity that shows FeedBackFragment in its fragment container. When the edit screen opened with
 * FBackEditActivity.REQUEST_CODE returns RESULT_CODE_CHANGED, it refreshes that fragment's list.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.FeedBackFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_personal_settings)
@Deprecated
public class FeedBackActivity extends BaseActivity {

    public static final int RESULT_CODE_CHANGED = 11;

    @AfterViews
    protected void afterViews() {

        // Adds the fragment only when the container is empty, so restored state or repeated view
        // setup does not stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FeedBackFragment feedBackFragment = FeedBackFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, feedBackFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Other requests and other results, including RESULT_OK (-1) and
        // RESULT_CANCELED (0), leave the list as it is; only 11 triggers doGetList.
        if (requestCode == FBackEditActivity.REQUEST_CODE) {
            if (resultCode == RESULT_CODE_CHANGED) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragment != null) {
                    // The cast depends on the container holding a FeedBackFragment; afterViews is
                    // the code here that adds one. Any other fragment type in that container would
                    // throw ClassCastException.
                    FeedBackFragment feedBackFragment = (FeedBackFragment) fragment;
                    feedBackFragment.doGetList();
                }
            }
        }

    }


}
