/*
 * Wraps a sync of the NavigationFragment's drawer toggle in a Runnable, so the sync can run later.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;

public class DrawerSyncRunnable implements Runnable {

    final NavigationFragment fragment;

    public DrawerSyncRunnable(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // syncState makes the toggle's indicator match whether the drawer is currently open.
        NavigationFragment.getDrawerToggle(fragment).syncState();
    }
}
