/*
 * An image view that shows a themed frame list one frame at a time through a separate animator,
 * and does not start the AnimationDrawable itself. Construction loads the frames and builds the
 * animator; startMagic sets the running flag and starts from frame 0. The static accessors give
 * the animator the frame count, frame duration and loop count, a way to show one frame, and a way
 * to change the running flag.
 */
package cn.dorvemex.android.shuati.ui.views.shuashuaview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;

import unnamed.ImageAnimator;

public class ShuaShuaImageView extends ImageView {
	private AnimationDrawable drawable;
	private ImageAnimator animator;

	private int frameCount;
	private int frameDuration;
	/**
	 * Fixed at two, so getDuration covers two passes through the frames.
	 */
	private int loopCount = 2;

	private boolean running;

	// Static accessors used by the animator
	public static int getFrameCount(ShuaShuaImageView view) {
		return view.frameCount;
	}

	public static void displayFrame(ShuaShuaImageView view, int frameNumber) {
		view.showFrame(frameNumber);
	}

	public static boolean setRunning(ShuaShuaImageView view, boolean running) {
		view.running = running;
		return running;
	}

	public static int getLoopCount(ShuaShuaImageView view) {
		return view.loopCount;
	}

	public static int getFrameDuration(ShuaShuaImageView view) {
		return view.frameDuration;
	}

	public ShuaShuaImageView(Context context) {
		super(context);
		init();
	}

	public int getDuration() {
		// Example: 10 frames at 100 ms each over 2 loops give 2000 ms; the frame length is read
		// from frame 0 alone.
		return frameCount * frameDuration * loopCount;
	}

	public ShuaShuaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ShuaShuaImageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public void startMagic() {
		running = true;
		animator.startFrom(0);
	}

	public boolean isRunning() {
		return running;
	}

	public void clear() {
		animator.stop();
	}

	private void init() {
		// The cast requires the themed attribute to resolve to an animation list; any other
		// drawable throws here.
		drawable = (AnimationDrawable) ThemeUtlis.getDrawable(getContext(),
				R.attr.chick_animlist);
		frameCount = drawable.getNumberOfFrames();
		frameDuration = drawable.getDuration(0);
		animator = new ImageAnimator(this);
	}

	private void showFrame(int frameNumber) {
		setImageDrawable(drawable.getFrame(frameNumber));
	}
}
