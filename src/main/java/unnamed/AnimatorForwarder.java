/*
 * Relays the lifecycle callbacks of each running animation to the PropertyAnimator's optional
 * listener and, on every frame, applies that animation's property changes. The animation object is
 * the key into the animator's bundles map, so each update finds its own bundle. When an animation
 * ends, its bundle is removed, and the listener is dropped once no bundles are left.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

class AnimatorForwarder implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    final PropertyAnimator animator;

    AnimatorForwarder(PropertyAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animator.listener != null) {
            animator.listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (animator.listener != null) {
            animator.listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (animator.listener != null) {
            animator.listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animator.listener != null) {
            animator.listener.onAnimationEnd(animation);
        }

        // The bundle is removed only after the listener has been told. The listener is cleared
        // only when this was the last bundle, so other animations still running keep reporting to
        // it.
        animator.bundles.remove(animation);
        if (animator.bundles.isEmpty()) {
            animator.listener = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float pct = animation.getAnimatedFraction();

        PropertyBundle bundle = (PropertyBundle) animator.bundles.get(animation);

        // When any bit of 0x1ff is set in the bundle mask, the view is invalidated before the new
        // values are applied.
        if ((bundle.mask & 0x1ff) != 0) {
            View v = (View) animator.target.get();
            if (v != null) {
                v.invalidate();
            }
        }

        ArrayList propertyList = bundle.propertyList;
        if (propertyList != null) {
            int last = propertyList.size();
            for (int i = 0; i < last; i++) {
                PropertyChange propertyChange = (PropertyChange) propertyList.get(i);
                // Linear interpolation on the animated fraction: with startValue 10, delta 40 and
                // a fraction of 0.25, the property is set to 10 + 40 * 0.25 = 20.
                float value = propertyChange.startValue + propertyChange.delta * pct;
                animator.setPropertyValue(propertyChange.property, value);
            }
        }

        // The target may be gone by now, so null is checked before invalidating.
        View v = (View) animator.target.get();
        if (v != null) {
            v.invalidate();
        }
    }
}
