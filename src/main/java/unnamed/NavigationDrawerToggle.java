/*
 * Drawer toggle for the navigation fragment. On the first drawer opening, it creates and shows the
 * navigation hint dialog unless that hint was already launched, and stores the dialog on the
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;
import cn.dorvemex.android.shuati.ui.hint.Hint;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Cleared after the first opening whether or not the dialog was shown, so later openings skip
     * the check; this flag belongs to each toggle instance.
     */
    private boolean pendingHint = true;
    final NavigationFragment fragment;

    public NavigationDrawerToggle(NavigationFragment fragment, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes,int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // super runs first, so the toggle's own opened handling happens before the hint.
        super.onDrawerOpened(drawerView);
        if (pendingHint) {
            if (!Hint.Navigation.isLaunched(fragment.getActivity())) {
                NavigationFragment.setHintDialog(fragment, Hint.Navigation.createHintDialog(fragment.getActivity(),NavigationFragment.getHintParent(fragment)));
                NavigationFragment.getHintDialog(fragment).show();
            }
            pendingHint = false;
        }
    }
}
