/*
 * Routes a click on its view to the image fragment's save method, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment_;

public class SaveClickListener implements View.OnClickListener {
final OneImageFragment_ fragment;
	public SaveClickListener(OneImageFragment_ fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.save();
	}
}
