/*
 * Positions the navigation hint window at the top, with its y offset equal to the avatar view's
 * bottom edge.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;

import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;
import cn.dorvemex.android.shuati.ui.hint.HintParent;

public class NavigationHintParent implements HintParent {
    final NavigationFragment fragment;

    public NavigationHintParent(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setUpHintLayoutParams(WindowManager.LayoutParams params) {
        params.gravity = Gravity.TOP;
        // getBottom is measured from the avatar's parent, so the hint lines up just below the
        // avatar only when that parent starts at the window top.
        params.y = fragment.mAvatarView.getBottom();
    }
}
