/*
 * Picks between tablet and phone adapter classes for the chapter tree and the course list. The
 * device check runs once, when the class loads. Both factory methods read that cached flag, so a
 * tablet gets KeyPointTreeAdapter3 and CourseAdapter2, and any other device gets
 * KeyPointTreeAdapter2 and CourseAdapter.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.app.Activity;
import android.content.Context;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean.ChapterBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.utils.TabletUtil;

import org.quanqi.treelistview.AbstractTreeViewAdapter;
import org.quanqi.treelistview.TreeStateManager;

public class AdapterFactory {

	/**
	 * Being static final, this is fixed for the life of the process.
	 */
	private static final boolean isTablet = TabletUtil.isTablet();

	static public AbstractTreeViewAdapter<ChapterBean> keyPointTreeAdapter(
			Activity activity, TreeStateManager<ChapterBean> stateManager,
			int numberOfLevels) {
		return isTablet ? new KeyPointTreeAdapter3(activity, stateManager,
				numberOfLevels) : new KeyPointTreeAdapter2(activity,
				stateManager, numberOfLevels);
	}

	static public AbsCourseAdapter courseAdapter(Context context, UserTextbookBean[] result) {
		// Both choices share AbsCourseAdapter, so callers can use update and setSelection without
		// knowing which class they got.
		return isTablet ? new CourseAdapter2(context, result) : new CourseAdapter(
				context, result);
	}

}
