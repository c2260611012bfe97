/*
 * The window holds the grade array, the selected index and the listener. Static accessors expose
 * them to the list adapter, which is built with this window.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment$ItemClickListener;

import unnamed.GradeListAdapter2;

/**
 * Grade list shown under the grade button of the main screen; a tap selects the grade and closes
 * the popup.
 */
public class GradeListPopWindow extends PopupWindow {
	private GradeBean[] grades;
	private int selectedIndex;
	private NavigationFragment$ItemClickListener gradeSelectedListener;

	public static GradeBean[] getGrades(GradeListPopWindow window) {
		return window.grades;
	}

	public static int getSelectedIndex(GradeListPopWindow window) {
		return window.selectedIndex;
	}

	/**
	 * Lets the adapter move the selection after a tap; nothing in this class redraws the list.
	 */
	public static void setSelectedIndex(GradeListPopWindow window, int index) {
		window.selectedIndex = index;
	}

	public static NavigationFragment$ItemClickListener getGradeSelectedListener(GradeListPopWindow window) {
		return window.gradeSelectedListener;
	}

	public GradeListPopWindow(Context context, GradeBean[] grades, int selectedIndex,
			NavigationFragment$ItemClickListener listener) {
		super(context);
		this.grades = grades;
		this.selectedIndex = selectedIndex;
		this.gradeSelectedListener = listener;
		ListView listView = new ListView(context);
		listView.setAdapter(new GradeListAdapter2(this, null));
		setContentView(listView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A background drawable is set, even a transparent one, so that together with focusable
		// and outside-touchable a tap outside dismisses the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
	}
}
