/*
 * Binds chapter beans from a tree state manager into the rows of a chapter tree. For each row,
 * updateView finds the next visible node to decide whether the row closes a top-level group. That
 * flag drives the tree indicator, the choice between divider and connecting line, and the
 * background selector. Giant-only chapters show the title view and hide the rating and action
 * button. Other chapters show the rating and an action button whose listener gets this adapter and
 * the chapter id.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean.ChapterBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.TreeIndicator;

import org.quanqi.treelistview.AbstractTreeViewAdapter;
import org.quanqi.treelistview.TreeNodeInfo;
import org.quanqi.treelistview.TreeStateManager;

import unnamed.KeyPointDetailHolder3;
import unnamed.KeyPointTree3ClickListener;

/**
 * Tablet chapter tree: same rows as KeyPointTreeAdapter2, but only the action button opens a
 * chapter.
 */
public class KeyPointTreeAdapter3 extends
		AbstractTreeViewAdapter<ChapterBean> {

	/**
	 * Fetched once from the DataManager2 singleton and handed out only through the static
	 * getDataManager.
	 */
	private IDataManager dataManager;
	private Context context;

	public static IDataManager getDataManager(KeyPointTreeAdapter3 adapter) {
		return adapter.dataManager;
	}

	public KeyPointTreeAdapter3(Activity activity,
			TreeStateManager<ChapterBean> treeStateManager, int numberOfLevels) {
		super(activity, treeStateManager, numberOfLevels);
		dataManager = DataManager2.getInstance(activity);
		context = activity;
	}

	@Override
	public View getNewChildView(TreeNodeInfo<ChapterBean> treeNodeInfo,
			int position, ViewGroup parent) {
		LayoutInflater inf = getActivity().getLayoutInflater();
		// Inflated without a parent and then bound at once through updateView, so new and recycled
		// rows share one binding path.
		View view = inf.inflate(R.layout.key_point_tree_item, null);
		updateView(view, treeNodeInfo, position, parent);
		return view;
	}

	@Override
	public View updateView(View view, TreeNodeInfo<ChapterBean> treeNodeInfo,
			int position, ViewGroup parent) {
		ChapterBean bean = treeNodeInfo.getId();
		// The last row has no next node and counts as followed by a top-level node. Example: for
		// levels 0,1,1,0, the row at index 2 sees level 0 next, so isNextTopLevel is true: its
		// divider shows and its line is hidden.
		TreeNodeInfo<ChapterBean> nextNodeInfo = position != getCount() - 1 ? getTreeNodeInfo(position + 1)
				: null;
		boolean isNextTopLevel = nextNodeInfo == null
				|| nextNodeInfo.getLevel() == 0;
		boolean isGiantOnly = bean.isGiantOnly();

		KeyPointDetailHolder3 holder;
		// The holder is built once per view and cached in the tag, so later bindings skip every
		// findViewById lookup.
		if (view.getTag() == null) {
			holder = new KeyPointDetailHolder3(null);
			holder.divider = view.findViewById(R.id.key_point_tree_item_divider);
			holder.treeIndicator = (TreeIndicator) view
					.findViewById(R.id.key_point_tree_indicator);
			holder.lineView = view.findViewById(R.id.key_point_line_view);
			holder.countView = (TextView) view.findViewById(R.id.key_point_count_view);
			holder.ratingBar = (RatingBar) view.findViewById(R.id.key_point_rating_bar);
			holder.titleView = (TextView) view.findViewById(R.id.key_point_title_view);
			holder.actionButton = (ImageButton) view.findViewById(R.id.action_button);
			holder.rootLayout = (ViewGroup) view.findViewById(R.id.root_layout);
			view.setTag(holder);
		} else {
			holder = (KeyPointDetailHolder3) view.getTag();
		}

		// Both branches set all three views, so a recycled row keeps no visibility from its
		// previous chapter.
		if (isGiantOnly) {
			holder.ratingBar.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.actionButton.setVisibility(View.GONE);
		} else {
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.titleView.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.VISIBLE);
		}

		holder.treeIndicator.setUp(treeNodeInfo, isNextTopLevel);
		// Divider and connecting line are exclusive: the divider shows only at the end of a
		// top-level group, and the line shows everywhere else.
		holder.divider.setVisibility(isNextTopLevel ? View.VISIBLE : View.GONE);
		holder.lineView.setVisibility(isNextTopLevel ? View.GONE : View.VISIBLE);
		// The chapter name goes into countView, not titleView.
		holder.countView.setText(bean.getChapterName());
		holder.ratingBar.setRating(bean.getCapacity());
		// A new listener is attached on every bind, so a recycled row's button always carries the
		// current chapter's id.
		holder.actionButton.setOnClickListener(new KeyPointTree3ClickListener(this, bean.getChapterId()));
		holder.rootLayout.setBackgroundResource(getBackgroundResId(
				treeNodeInfo.getLevel() == 0, isNextTopLevel));
		return view;
	}

	/**
	 * Every row reports id 0, so item ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Picks one of four theme attributes from the two flags and resolves it against the context's
	 * theme through ThemeUtlis.getResId. Example: a top chapter followed by another top chapter
	 * gets selector_knowledge_main; a child row followed by more children gets
	 * selector_knowledge_third_bf.
	 */
	private int getBackgroundResId(boolean isTopChapter, boolean isNextTopChapter) {
		if (isTopChapter) {
			return ThemeUtlis.getResId(context, isNextTopChapter ? R.attr.selector_knowledge_main
					: R.attr.selector_knowledge_sec);
		}
		return ThemeUtlis.getResId(context, isNextTopChapter ? R.attr.selector_knowledge_third_after
				: R.attr.selector_knowledge_third_bf);
	}

}
