/*
 * A base for fragments that show a tree list of BaseTreeBean items. It keeps an in-memory tree
 * state manager, and cat flattens nested arrays depth-first into a TreeBuilder, setting each
 * node's level on the way.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.quanqi.treelistview.InMemoryTreeStateManager;
import org.quanqi.treelistview.TreeBuilder;
import org.quanqi.treelistview.TreeStateManager;
import org.quanqi.treelistview.TreeViewList;

@EFragment
public abstract class BaseTreeFragment<T extends BaseTreeBean<T>> extends BaseAsyncFragment {

    @ViewById(R.id.empty_view)
    public View examChapter;

    @ViewById(R.id.tree_view_list)
    public TreeViewList treeViewList;

    public TreeStateManager<T> treeStateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A state manager is created on a fresh start, and also after a restore if none is
        // present.
        if (savedInstanceState == null || treeStateManager == null) {
            treeStateManager = new InMemoryTreeStateManager<>();
        }
    }

    /**
     * Adds nodes in pre-order. For example, A with children B and C gives A at level 0, then B and
     * C at level 1. Level is restored after each recursion so siblings keep the same level, and a
     * null children array stops the descent.
     */
    public void cat(T[] datas, int level, TreeBuilder<T> treeBuilder) {
        for (T data : datas) {
            data.setLevel(level);
            treeBuilder.sequentiallyAddNextNode(data, level);
            if (data.getChildren() != null) {
                level++;
                cat(data.getChildren(), level, treeBuilder);
                level--;
            }
        }
    }
}
