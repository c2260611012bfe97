/*
 * Runnable that calls start on the given PropertyAnimator whenever it is run.
 */
package unnamed;

class DeferredRunner implements Runnable {

    final PropertyAnimator animator;

    DeferredRunner(PropertyAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.start();
    }
}
