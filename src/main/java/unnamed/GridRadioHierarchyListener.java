/*
 * Wires RadioButtons as they are added to or removed from a GridRadioGroup, then forwards every
 * hierarchy event to an optional delegate listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.dorvemex.android.shuati.ui.views.GridRadioGroup;

public class GridRadioHierarchyListener implements
		ViewGroup.OnHierarchyChangeListener {
	private ViewGroup.OnHierarchyChangeListener delegateListener;
	final GridRadioGroup radioGroup;

	private GridRadioHierarchyListener(GridRadioGroup radioGroup) {
		this.radioGroup = radioGroup;
	}

	public GridRadioHierarchyListener(GridRadioGroup radioGroup, GridRadioGroupAccess access) {
		this(radioGroup);
	}

	/**
	 * Static setter that returns the listener it stored; passing null turns forwarding off.
	 */
	public static ViewGroup.OnHierarchyChangeListener setDelegateListener(
			GridRadioHierarchyListener gridRadioHierarchyListener,
			ViewGroup.OnHierarchyChangeListener listener) {
		return gridRadioHierarchyListener.delegateListener = listener;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		if (parent == radioGroup && child instanceof RadioButton) {
			int id = child.getId();
			// A child without an id (-1) gets a generated one, from the group's helper below API
			// 17, where View.generateViewId is not available.
			if (id == -1) {
				id = Build.VERSION.SDK_INT < 17 ? GridRadioGroup.generateViewIdCompat()
						: View.generateViewId();
				child.setId(id);
			}
			((RadioButton) child).setOnCheckedChangeListener(GridRadioGroup
					.getChildOnCheckedChangeListener(radioGroup));
		}
		if (delegateListener != null) {
			delegateListener.onChildViewAdded(parent, child);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		// Removed buttons lose the group listener, so they no longer change its checked state.
		if (parent == radioGroup && child instanceof RadioButton) {
			((RadioButton) child).setOnCheckedChangeListener(null);
		}
		if (delegateListener != null) {
			delegateListener.onChildViewRemoved(parent, child);
		}
	}
}
