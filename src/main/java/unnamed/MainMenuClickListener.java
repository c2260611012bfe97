/*
 * Routes clicks on MainActivity's action bar views by view id. The menu toggles the navigation
 * fragment, the group bar opens a new options window, the rank entry opens the tablet or phone
 * rank screen, and the activity entry opens CampaignActivity_; any other id is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.activity.CampaignActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity;
import cn.dorvemex.android.shuati.ui.activity.RankActivity;
import cn.dorvemex.android.shuati.ui.activity.RankTabActivity;
import cn.dorvemex.android.shuati.ui.views.OptionsWindow2;

public class MainMenuClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	
	public MainMenuClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.menu:
			MainActivity.getNavigationFragment(activity).toggle();
			break;
		case R.id.group_actionbar:
			// A new OptionsWindow2 is built on every click and stored on the activity before
			// styling, because getOptionsWindow and showOptionsWindow read it from there.
			MainActivity.setOptionsWindow(activity, new OptionsWindow2(activity, MainActivity.getOptionsAdapter(activity)));
			MainActivity.getOptionsWindow(activity).setAnimationStyle(R.style.PopWindowAnimation);
			MainActivity.showOptionsWindow(activity);
			break;
		case R.id.action_bar_rank_entry:
			if (MainActivity.isTablet(activity)) {
				RankTabActivity.startActivity(activity);
			} else {
				RankActivity.startActivity(activity);
			}
			// Fade-in enter animation with no exit animation, applied right after the next screen
			// is started.
			activity.overridePendingTransition(R.anim.anim_fadein, 0);
			break;
		case R.id.activity_entry:
			activity.startActivity(new Intent(activity, CampaignActivity_.class));
			activity.overridePendingTransition(R.anim.anim_fadein, 0);
			break;
		default:
			break;
		}
	}
	
	
}
