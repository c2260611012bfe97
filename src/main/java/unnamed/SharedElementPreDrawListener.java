/*
 * Pre-draw listener for the support library's fragment shared-element transitions, which runs its
 * work on a single frame. On the first pre-draw it unregisters itself. Then, if a transition
 * object exists, it rebuilds the shared-name list from the transition state's nonExistentView and
 * the values of the shared-element map, and passes the list, the map and both fragments to the
 * BackStackRecord and FragmentTransitionCompat21 helpers.
 */
package unnamed;

import android.support.v4.app.BackStackRecord;
import android.support.v4.app.BackStackRecord.TransitionState;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionCompat21;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class SharedElementPreDrawListener implements
		ViewTreeObserver.OnPreDrawListener {

	final BackStackRecord backStackRecord;

	final View sharedView;

	final Object transition;

	final ArrayList sharedNames;

	final TransitionState transitionState;

	final boolean isPop;

	final Fragment firstFragment, secondFragment;

	public SharedElementPreDrawListener(
			BackStackRecord backStackRecord,
			View emptyView,
			Object sharedElementTransition,
			ArrayList nonExistentView,
			TransitionState transitionState, boolean isPop,
			Fragment inFragment, Fragment outFragment) {
		this.backStackRecord = backStackRecord;
		this.sharedView = emptyView;
		this.transition = sharedElementTransition;
		this.sharedNames = nonExistentView;
		this.transitionState = transitionState;
		this.isPop = isPop;
		this.firstFragment = inFragment;
		this.secondFragment = outFragment;
	}

	@Override
	public boolean onPreDraw() {
		// The listener removes itself first so this body runs only once; returning true lets the
		// current frame draw.
		sharedView.getViewTreeObserver()
				.removeOnPreDrawListener(this);
		if (transition != null) {
			FragmentTransitionCompat21.a(transition, sharedNames);
			// The same list object is cleared and refilled rather than replaced, and the
			// transition state's view is added ahead of the mapped values.
			sharedNames.clear();
			final ArrayMap sharedElements = BackStackRecord.a(
					backStackRecord, transitionState, isPop,
					firstFragment);
			sharedNames.add(transitionState.nonExistentView);
			sharedNames.addAll(sharedElements.values());
			FragmentTransitionCompat21.b(transition, sharedNames);
			BackStackRecord.a(backStackRecord, sharedElements, transitionState);

			BackStackRecord.a(backStackRecord, transitionState,
					firstFragment, secondFragment, isPop, sharedElements);
		}
		return true;
	}

}
