/*
 * Shows grades as a single-choice list in a dialog placed at the top center of the window and
 * pushed down by a bar height. The adapter, any earlier selection and the window position are all
 * applied in onCreate, so setters called before it take effect when it runs; a selection set later
 * goes straight to the list.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.GradeBean;

import java.util.ArrayList;

import unnamed.TitleListItemClickListener;

@Deprecated
public class TitleListDialog extends Dialog {

    private GradeBean[] grades;
    private ListView listView;
    protected int mBarHeight;
    /**
     * -1 means no selection; a value set before onCreate is applied in initListView.
     */
    private int selectedIndex = -1;// 对话框显示时默认选中的item;
    private ItemClickListener itemClickListener;

    /**
     * Copies the list into an array; an empty list gives a dialog with no rows.
     */
    public TitleListDialog(Context context, ArrayList<GradeBean> list) {
        super(context, R.style.DreamCustomDialog);
        grades = new GradeBean[list.size()];
        list.toArray(grades);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_dialog);
        listView = (ListView) findViewById(R.id.list_view);
        initListView(listView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        applyWindowParams(params);
        getWindow().setAttributes(params);
    }

    private void initListView(ListView listView) {
        // The adapter is built from the array held at this moment, so a later setData does not
        // change the rows shown.
        listView.setAdapter(new ArrayAdapter<GradeBean>(getContext(), R.layout.simple_list_item_single_choice,  R.id.text1, grades));
        if (selectedIndex != -1) {
            listView.setItemChecked(selectedIndex, true);
        }
        listView.setOnItemClickListener(new TitleListItemClickListener(this,
                listView));
    }

    private void applyWindowParams(WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // mBarHeight is read only here, so setSelectorBarHeight must be called before the dialog
        // is first created.
        params.y = mBarHeight;
    }

    public void setOnTitleItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectorBarHeight(int height) {
        this.mBarHeight = height;
    }

    public void setData(GradeBean[] gradeBeans) {
        this.grades = gradeBeans;
    }

    /**
     * Static so code holding a dialog reference can read its private listener.
     */
    public static ItemClickListener getItemClickListener(
            TitleListDialog titleListDialog) {
        return titleListDialog.itemClickListener;
    }

    public static GradeBean[] getGrades(
            TitleListDialog titleListDialog) {
        return titleListDialog.grades;
    }

	public void setSelectionByGradeId(int gradeId) {
		if (grades == null || grades.length == 0) {
			return;
		}
		// The first grade with a matching id wins; with no match selectedIndex keeps its old
		// value.
		for(int i = 0;i < grades.length;i ++) {
			if(grades[i].getGradeId() == gradeId) {
				selectedIndex = i;
				if(listView != null) {
					listView.setSelection(selectedIndex);
					listView.setItemChecked(selectedIndex, true);
				}
				break;
			}
		}
	}

    public interface ItemClickListener {

        void onTitleItemClicked(GradeBean gradeBean, int position);

    }
}
