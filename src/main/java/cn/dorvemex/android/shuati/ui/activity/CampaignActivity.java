package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 活动: the campaign page opened from the drawer and the main action bar.
 */
@EActivity(R.layout.activity_campaign)
public class CampaignActivity extends BaseActivity {

    @AfterViews
    protected void afterViews() {
        // Assumes the layout holds a selector bar; without one, mSelectorBar is null here.
        mSelectorBar.addTitle("活动");
    }
}
