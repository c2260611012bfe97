/*
 * Shared click handler for the navigation fragment's views. It dispatches on the clicked view's id
 * to the profile, night and day theme, ranking and campaign actions.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;

public class NavigationClickListener implements View.OnClickListener {

    final NavigationFragment fragment;

    public NavigationClickListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through the switch and are ignored, so one instance can be
        // attached to any of these views.
        switch (v.getId()) {
            case R.id.iv_avatar:
                fragment.toProfileSettings();
                break;
            case R.id.theme_night:
                fragment.changeToNight();
                break;
            case R.id.theme_day:
                fragment.changeToDay();
                break;
            case R.id.nav_bar_item_ranking:
                fragment.launchRanking();
                break;
            case R.id.nav_bar_item_campaign:
                fragment.launchCampaign();
                break;
        }
    }
}
