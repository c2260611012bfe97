/*
 * A styled dialog that lists grades with the current one checked. The constructor builds the list
 * at once, so the adapter and check mark exist before show is called. Tapping a different row
 * moves the selection in both the adapter and the dialog, then reports the grade and its index to
 * the navigation fragment's grade listener. Tapping any row closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.ui.adaptor.GradeListAdapter;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;

public class GradeSelectDialog extends Dialog implements AdapterView.OnItemClickListener {
	Context context;
	GradeBean[] grades;
	int selectedIndex;
	private GradeListAdapter adapter;
final NavigationFragment fragment;
	public GradeSelectDialog(NavigationFragment fragment, Context context, GradeBean[] grades, int selectedIndex) {
		// R.style.Dialog is passed to the Dialog superclass as the theme.
		super(context, R.style.Dialog);
this.fragment = fragment;
		this.context = context;
		this.grades = grades;
		this.selectedIndex = selectedIndex;
		initViews();
	}

	private void initViews() {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_grade_select, null);
		setContentView(v);
		ListView listView = (ListView) v.findViewById(R.id.grade_list);
		adapter = new GradeListAdapter(context, grades, selectedIndex);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The row at the incoming index is checked so the current grade is marked when the dialog
		// opens.
		listView.setItemChecked(selectedIndex, true);
	}

	@Override
	public void show() {
		super.show();
		getWindow().setWindowAnimations(R.style.GradeDialogAnimation);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Re-tapping the checked row skips the callback, so the listener hears only real changes;
		// e.g. selectedIndex 2 and a tap on row 2 just dismisses.
		if (selectedIndex != position) {
			selectedIndex = position;
			adapter.setSelection(position);
			// grades[position] relies on the list rows lining up one to one with the grades array
			// given to the adapter.
			NavigationFragment.getGradeListener(fragment).onGradeSelected(grades[position], position);
		}
		dismiss();
	}
}
