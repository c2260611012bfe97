/*
 * A two-tab container for common problems and feedback. It supplies the two tab titles, and
 * showContent fills a given container for the selected index. Each tab reuses the fragment it
 * finds by tag in the child fragment manager and otherwise creates one, then replaces the
 * container's content with it.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FBackTabFragment extends SimpleTabFragment {

    public static Fragment newInstance() {
        return new FBackTabFragment();
    }

    @Override
    String getLeftTitle() {
        return "常见问题";
    }

    @Override
    String getRightTitle() {
        return "问题反馈 ";
    }

    @Override
    void showContent(int select, int containerId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Index 0 shows ProblemFragment. Any other value, including negative ones, shows
        // FBackFragment.
        if (select == 0) {
            showProblemTab(fragmentManager, containerId);
        } else {
            showFeedbackTab(fragmentManager, containerId);
        }
    }

    private void showProblemTab(FragmentManager fragmentManager, int containerId) {
        String tag = "ProblemFragment";
        // Reusing the fragment found by tag keeps its instance and state when switching back. A
        // new one is created only when none is registered under that tag.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ProblemFragment.newInstance();
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state. The cost is that the change can be lost if the activity is then recreated.
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    private void showFeedbackTab(FragmentManager fragmentManager, int containerId) {
        String tag = "FBackFragment";
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FBackFragment.newInstance();
        }

        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
