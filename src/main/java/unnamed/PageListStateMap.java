/*
 * Maps each BottomFreshListView.State to a switch case number: Success to 1, Failed to 2, Loading
 * to 3, and any other state to 0.
 */
package unnamed;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;

// Switch lookup table for BottomFreshListView states.
public class PageListStateMap {
	public static final int[] $SwitchMap$com$dralatro$common$widget$pagelistview$BottomFreshListView$State = new int[BottomFreshListView.State.values().length];

	static {
		// Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
		// instead of failing class setup.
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
