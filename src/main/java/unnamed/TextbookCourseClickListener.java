/*
 * Item-click handler for a textbook list. It gets the clicked row's item from the list's adapter,
 * casts it to a textbook bean and passes it to the fragment's courseSelected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSettingsFragment_;

public class TextbookCourseClickListener implements
		AdapterView.OnItemClickListener {

	final TextbookSettingsFragment_ fragment;
	
	public TextbookCourseClickListener(
			TextbookSettingsFragment_ fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The adapter must return UserTextbookBean items; any other type makes this cast throw.
		UserTextbookBean b = (UserTextbookBean) parent.getAdapter()
				.getItem(pos);
		fragment.courseSelected(b);
	}


}
