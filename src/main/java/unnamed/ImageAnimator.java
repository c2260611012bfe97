/*
 * Steps the view through its frames on the view's own message queue. startFrom resets the counter
 * and posts, each run shows one frame and reposts itself, and stop or the end of the last loop
 * clears the running flag.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.shuashuaview.ShuaShuaImageView;

/**
 * Shows the frames one after another, loop count times, each for the frame duration.
 */
public class ImageAnimator implements Runnable {

	final ShuaShuaImageView view;
	private int frame;

	public ImageAnimator(ShuaShuaImageView view) {
		this.view = view;
	}

	public void startFrom(int frame) {
		this.frame = frame;
		// Clears any earlier post so only one chain of frames runs.
		view.removeCallbacks(this);
		view.post(this);
	}

	public void stop() {
		view.removeCallbacks(this);
		ShuaShuaImageView.setRunning(view, false);
	}

	@Override
	public void run() {
		int frameCount = ShuaShuaImageView.getFrameCount(view);
		// For example, 4 frames and 2 loops run frames 0..7 and show 0..3 twice.
		if (frame >= frameCount * ShuaShuaImageView.getLoopCount(view)) {
			ShuaShuaImageView.setRunning(view, false);
			return;
		}
		ShuaShuaImageView.displayFrame(view, frame % frameCount);
		frame++;
		view.postDelayed(this, ShuaShuaImageView.getFrameDuration(view));
	}
}
