/*
 * Phone version of the chapter tree, binding each ChapterBean node into a key_point_tree_item row.
 * updateView caches the child views in a holder on the row's tag. It then styles the row from two
 * facts: whether the node is giant-only, and whether the next row starts a new top-level chapter
 * or no row follows. These decide which widgets show, whether the divider or the connecting line
 * appears, and which of four themed background selectors applies. Every action button gets a click
 * listener built from the chapter id, and so does the title area of each leaf that is not
 * giant-only.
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

import unnamed.KeyPointDetailHolder2;
import unnamed.KeyPointTree2ClickListener;

public class KeyPointTreeAdapter2 extends
		AbstractTreeViewAdapter<ChapterBean> {

	private IDataManager dataManager;
	private Context context;

	/**
	 * Static accessor for the manager obtained from DataManager2 in the constructor.
	 */
	public static IDataManager getDataManager(KeyPointTreeAdapter2 adapter) {
		return adapter.dataManager;
	}

	public KeyPointTreeAdapter2(Activity activity,
			TreeStateManager<ChapterBean> treeStateManager, int numberOfLevels) {
		super(activity, treeStateManager, numberOfLevels);
		dataManager = DataManager2.getInstance(activity);
		context = activity;
	}

	@Override
	public View getNewChildView(TreeNodeInfo<ChapterBean> treeNodeInfo,
			int position, ViewGroup parent) {

		// Inflated with no parent, then bound through updateView, so new and recycled rows share
		// one path.
		LayoutInflater inf = getActivity().getLayoutInflater();
		View view = inf.inflate(R.layout.key_point_tree_item, null);
		updateView(view, treeNodeInfo, position, parent);
		return view;
	}

	@Override
	public View updateView(View view, TreeNodeInfo<ChapterBean> treeNodeInfo,
			int position, ViewGroup parent) {

		ChapterBean bean = treeNodeInfo.getId();

		// The last row has no successor, which counts as the next row being top level.
		TreeNodeInfo<ChapterBean> nextNodeInfo = position != getCount() - 1 ? getTreeNodeInfo(position + 1)
				: null;
		boolean isLeaf = !treeNodeInfo.isWithChildren();
		boolean isNextTopLevel = nextNodeInfo == null
				|| nextNodeInfo.getLevel() == 0;

		boolean isGiantOnly = bean.isGiantOnly();

		KeyPointDetailHolder2 holder;
		if (view.getTag() == null) {
			holder = new KeyPointDetailHolder2(null);

			holder.divider = view.findViewById(R.id.key_point_tree_item_divider);
			holder.expandLayout = (ViewGroup) view
					.findViewById(R.id.key_point_tree_title_layout);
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
			holder = (KeyPointDetailHolder2) view.getTag();
		}

		// Both branches set every visibility, since a recycled row may carry the other kind's
		// settings.
		if (isGiantOnly) {
			holder.ratingBar.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.actionButton.setVisibility(View.GONE);
		} else {
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.titleView.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.VISIBLE);
		}

		// Expand Indicators
		holder.treeIndicator.setUp(treeNodeInfo, isNextTopLevel);

		// Divider
		holder.divider.setVisibility(isNextTopLevel ? View.VISIBLE : View.GONE);
		// Divider and line view are opposites: a row that ends its top-level group shows the
		// divider, and every other row shows the connecting line.
		holder.lineView.setVisibility(isNextTopLevel ? View.GONE : View.VISIBLE);

		holder.countView.setText(bean.getChapterName());
		holder.ratingBar.setRating(bean.getCapacity());

		holder.actionButton
				.setOnClickListener(newChapterClickListener(bean.getChapterId()));
		holder.rootLayout.setBackgroundResource(getBackgroundResId(
				treeNodeInfo.getLevel() == 0, isNextTopLevel));

		// Otherwise the listener and clickability are cleared, so a recycled row does not keep an
		// earlier chapter's click.
		if (isLeaf && !isGiantOnly) {
			holder.expandLayout
					.setOnClickListener(newChapterClickListener(bean.getChapterId()));
			holder.expandLayout.setClickable(true);
		} else {
			holder.expandLayout.setOnClickListener(null);
			holder.expandLayout.setClickable(false);
		}

		return view;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private View.OnClickListener newChapterClickListener(
			final int chapterId) {
		return new KeyPointTree2ClickListener(this, chapterId);
	}

	private int getThemeResId(int attr){
		return ThemeUtlis.getResId(context, attr);
	}
	
	/**
	 * Example: a top-level chapter followed by another top-level one uses the main selector, and
	 * one followed by a child row uses sec. A child row uses third_after when it ends its group
	 * and third_bf otherwise.
	 */
	private int getBackgroundResId(boolean isTopChapter,
			boolean isNextTopChapter) {
		if (isTopChapter) {
			if (isNextTopChapter)
				return getThemeResId(R.attr.selector_knowledge_main);
			else
				return getThemeResId(R.attr.selector_knowledge_sec);
		} else {
			if (isNextTopChapter)
				return getThemeResId(R.attr.selector_knowledge_third_after);
			else
				return getThemeResId(R.attr.selector_knowledge_third_bf);

		}
	}

}
