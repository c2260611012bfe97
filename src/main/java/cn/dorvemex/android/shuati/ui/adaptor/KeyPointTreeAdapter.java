/*
 * Tree list adapter for ChapterBean nodes that supplies ItemTreeKeyPoint rows. The tree state and
 * the level count go to BaseTreeAdapter through its constructor.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.app.Activity;
import android.view.View;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean.ChapterBean;
import cn.dorvemex.android.shuati.ui.views.ItemTreeKeyPoint;

import org.quanqi.treelistview.TreeStateManager;

public class KeyPointTreeAdapter extends BaseTreeAdapter<ChapterBean> {

    public KeyPointTreeAdapter(Activity activity, TreeStateManager<ChapterBean> manager, int numberOfLevels) {
        super(activity, manager, numberOfLevels);
    }

    @Override
    public View getItemView() {
        // Each call builds the row view from the adapter's activity.
        return ItemTreeKeyPoint.newInstance(getActivity());
    }
}
