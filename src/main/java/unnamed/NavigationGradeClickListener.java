package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;

/**
 * When clicked, opens a grade selection dialog for the given grades and index. The dialog is
 * stored as the fragment's loadingDialog and anchored near the top-start corner.
 */
public class NavigationGradeClickListener implements View.OnClickListener {

    final NavigationFragment fragment;
    final GradeBean[] beans;
    final int index;

    public NavigationGradeClickListener(NavigationFragment fragment, GradeBean[] beans, int index) {
        this.fragment = fragment;
        this.beans = beans;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog = new GradeSelectDialog(fragment,fragment.getActivity(), beans, index);
        // Removes the dimming behind the dialog, so the screen beneath stays visible.
        fragment.loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window's attributes object is edited in place before show, which sets top-start
        // gravity and offsets the dialog by two dimension resources given in pixels.
        WindowManager.LayoutParams attributes = fragment.loadingDialog.getWindow().getAttributes();
        attributes.gravity = Gravity.START | Gravity.TOP;
        attributes.x =fragment.getActivity().getResources().getDimensionPixelSize(R.dimen.session_bar_item_margin_start);
        attributes.y =fragment.getActivity().getResources().getDimensionPixelSize(R.dimen.grade_dialog_y_offset);
        fragment.loadingDialog.show();
    }
}
