/*
 * Closes the whole host activity, not just the fragment, when a confirmed single tap lands on the
 * zoomable image view.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class SingleTapFinishListener implements ImageViewTouch.OnImageViewTouchSingleTapListener {
final OneImageFragment fragment;
	public SingleTapFinishListener(OneImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSingleTapConfirmed() {
		fragment.getActivity().finish();
	}
}
