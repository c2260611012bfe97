/*
 * Routes a click on its view to the image fragment's delete method; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.OneImageFragment_;

public class DeleteClickListener implements View.OnClickListener {
final OneImageFragment_ fragment;
	public DeleteClickListener(OneImageFragment_ fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.delete();
	}
}
