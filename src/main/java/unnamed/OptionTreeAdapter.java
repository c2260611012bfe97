/*
 * Tree adapter whose row views are created by the owning option fragment. Each row is built from
 * the fragment's course id and grade id as they are when the view is requested.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;
import cn.dorvemex.android.shuati.ui.adaptor.BaseTreeAdapter;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.OptionFragment;

import org.quanqi.treelistview.TreeStateManager;

/**
 * 章节条目列表适配器
 *
 * @see cn.dorvemex.android.shuati.data.bean.BaseTreeBean
 */
public final class OptionTreeAdapter<E extends BaseTreeBean<E>> extends BaseTreeAdapter<E> {

	final OptionFragment fragment;
	
    public OptionTreeAdapter(OptionFragment fragment, Activity activity, TreeStateManager manager, int levels) {
    	super(activity, manager, levels);
		this.fragment = fragment;
	}

    /**
     * The course id and grade id are read on every call, so a later change shows up in rows built
     * afterwards.
     */
    @Override
    public View getItemView() {
        return fragment.getTreeItem(getActivity(), fragment.getCourseId(), fragment.getGradeId());
    }
}
