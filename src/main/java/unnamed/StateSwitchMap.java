/*
 * Builds a table from BottomFreshListView.State ordinals to fixed numbers: Success 1, Failed 2 and
 * Loading 3, with any other state left at 0. Each entry has its own try, so a constant missing at
 * run time leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

public class StateSwitchMap {
    public static final int[] $SwitchMap$com$dralatro$common$widget$pagelistview$BottomFreshListView$State = new int[BottomFreshListView.State.values().length];

    static {
        try {
            $SwitchMap$com$dralatro$common$widget$pagelistview$BottomFreshListView$State[BottomFreshListView.State.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dralatro$common$widget$pagelistview$BottomFreshListView$State[BottomFreshListView.State.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dralatro$common$widget$pagelistview$BottomFreshListView$State[BottomFreshListView.State.Loading.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
