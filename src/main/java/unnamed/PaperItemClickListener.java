/*
 * Passes the tapped row's position from a paper list to the fragment's own onItemClick; the view
 * and id are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.fragment.PaperListFragment_;

public class PaperItemClickListener implements AdapterView.OnItemClickListener {
final PaperListFragment_ fragment;
	public PaperItemClickListener(PaperListFragment_ fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.onItemClick(position);
	}
}
