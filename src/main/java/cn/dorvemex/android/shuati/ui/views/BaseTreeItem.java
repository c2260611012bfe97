/*
 * Base for tree-list row views: a FrameLayout whose subclasses draw one node of type T from its
 * data, its TreeNodeInfo and the expanded and selected flags given to bind.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.quanqi.treelistview.TreeNodeInfo;

public abstract class BaseTreeItem<T> extends FrameLayout {

    public BaseTreeItem(Context context) {
        super(context);
    }

    public BaseTreeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTreeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bind(T dataModel, TreeNodeInfo<T> nodeInfo, boolean expanded, boolean selected);
}
