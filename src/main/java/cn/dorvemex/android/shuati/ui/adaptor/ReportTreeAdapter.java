/*
 * Renders a chapter tree of exercise results for a tree list view. Each node's ExerciseChapterBean
 * supplies a title and a subtitle with the total, the number right and the correct ratio. The icon
 * depends on the node's level, whether it is a leaf and whether it is expanded. A connector view
 * is shown depending on level, expansion and whether the node ends its branch. updateView reuses a
 * view whose tag holds a CardViewHolder, and otherwise builds the holder first.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;

import java.text.DecimalFormat;

import org.quanqi.treelistview.AbstractTreeViewAdapter;
import org.quanqi.treelistview.TreeNodeInfo;
import org.quanqi.treelistview.TreeStateManager;

import unnamed.CardViewHolder;

public class ReportTreeAdapter extends AbstractTreeViewAdapter<ExerciseChapterBean> {

    /**
     * Keeps at least one integer digit and one decimal; for example, 2 right out of 3 is 66.666…
     * and prints as "66.7".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#0.0");

    public ReportTreeAdapter(Activity activity,
                             TreeStateManager<ExerciseChapterBean> treeStateManager, int numberOfLevels) {
        super(activity, treeStateManager, numberOfLevels);
    }

    @Override
    public View getNewChildView(TreeNodeInfo<ExerciseChapterBean> treeNodeInfo, int position, ViewGroup parent) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_all_chapter_report, null);
        return initChildView(view, treeNodeInfo, position);
    }

    /**
     * The holder is stored as the view's tag, so later updateView calls only rebind it.
     */
    private View initChildView(View view, TreeNodeInfo<ExerciseChapterBean> treeNodeInfo, int position) {
        CardViewHolder holder = new CardViewHolder();
        CardViewHolder.setImageView(holder, (ImageView) view.findViewById(R.id.icon));
        CardViewHolder.setView(holder, view.findViewById(R.id.sub_icon));
        CardViewHolder.setSubtitleView(holder, (TextView) view.findViewById(R.id.subtitle));
        CardViewHolder.setTitleView(holder, (TextView) view.findViewById(R.id.tvTitle));
        view.setTag(holder);
        // The node id is the chapter bean itself, and a node without children is treated as a
        // leaf.
        bindHolder(holder,
                treeNodeInfo.getId(),
                treeNodeInfo.isExpanded(),
                treeNodeInfo.getLevel(),
                !treeNodeInfo.isWithChildren(), isLastInBranch(position));
        return view;
    }

    @Override
    public View updateView(View view, TreeNodeInfo<ExerciseChapterBean> treeNodeInfo, int position, ViewGroup parent) {

        if (view == null) {
            view = getNewChildView(treeNodeInfo, position, parent);
        } else if (view.getTag() == null) {
            view = initChildView(view, treeNodeInfo, position);
        } else {
            CardViewHolder holder = (CardViewHolder) view.getTag();
            bindHolder(holder,
                    treeNodeInfo.getId(),
                    treeNodeInfo.isExpanded(),
                    treeNodeInfo.getLevel(),
                    !treeNodeInfo.isWithChildren(), isLastInBranch(position));
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    /**
     * A row ends its branch when it is the final row or the next row is top-level. For example, in
     * rows A(0), A1(1), A2(1), B(0), row A2 ends its branch and A1 does not.
     */
    private boolean isLastInBranch(int position) {

        TreeNodeInfo<ExerciseChapterBean> nextNode = null;

        if(position != (getCount()-1))
            nextNode = getTreeNodeInfo(position + 1);

        return ((nextNode == null) || (nextNode.getLevel() == 0));
    }

    private void bindHolder(CardViewHolder view, ExerciseChapterBean bean, boolean isExpanded,
                            int level, boolean isLeaf, boolean isLast) {

        // Leaves are never drawn as expanded, whatever the tree state says.
        isExpanded = isLeaf ? false : isExpanded;
        int total = bean.getTotal();
        int right = bean.getRight();
        // The ratio uses float division, so a total of 0 does not throw; it yields a non-finite
        // value that DecimalFormat prints as is.
        String subtitle = "共" + total + "题,答对" + right + "题,正确率" + decimalFormat.format(((float) right / (float) total) * 100) + "%";

        String title = bean.getChapterName();

        CardViewHolder.getTitleView(view).setText(title);
        CardViewHolder.getSubtitleView(view).setText(subtitle);

        // Non-leaf nodes get a collapsed or expanded icon, with separate drawables for top-level
        // and deeper nodes. Leaves get one icon each for level 0, level 1 and any deeper level.
        if(!isLeaf) {
            if (level == 0)
                CardViewHolder.getImageView(view).setImageResource(isExpanded ? R.drawable.utils_main_nor_plusimage_after : R.drawable.utils_main_nor_plusimage_before);
            else
                CardViewHolder.getImageView(view).setImageResource(isExpanded ? R.drawable.utils_main_sub_nor_plusimage_after : R.drawable.utils_main_sub_nor_plusimage_before);

        }
        else {
            if(level == 0)
                CardViewHolder.getImageView(view).setImageResource(R.drawable.utils_main_normal);
            else if(level == 1) {
                CardViewHolder.getImageView(view).setImageResource(R.drawable.utils_sub_main_normal);
            } else {
                CardViewHolder.getImageView(view).setImageResource(R.drawable.utils_son_normal);
            }
        }

        // A top-level node shows the connector only when it is expanded; a deeper node shows it
        // unless it ends its branch. INVISIBLE keeps the connector's space in the layout.
        boolean drawIndicator = ((level == 0) && isExpanded) || (level > 0 && !isLast);

        CardViewHolder.getView(view).setVisibility(drawIndicator ? View.VISIBLE : View.INVISIBLE);
    }
}
