/*
 * Draws the expand and collapse icon and the connector lines for one row of a tree list. The
 * TreeNodeInfo overload feeds the int overload, treating a node without children as a leaf. The
 * icon comes from a theme attribute chosen by leaf and expanded state, and its image level is set
 * to the depth. A root row hides its top line and shows its bottom line only when expanded; a
 * deeper row hides its bottom line only when it is the last sibling.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;

import org.quanqi.treelistview.TreeNodeInfo;

public class TreeIndicator extends FrameLayout {
	
	private ImageView indicatorImage;
	private View lineTop;
	private View lineBottom;
	
	public TreeIndicator(Context context) {
		super(context);
		initViews();
	}
	
	public TreeIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public TreeIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		inflate(getContext(), R.layout.pad_indicator, this);
		lineTop = findViewById(R.id.line_top);
		lineBottom = findViewById(R.id.line_bottom);
		indicatorImage = (ImageView)findViewById(R.id.indicator_image);
	}
	
	public <T> void setUp(TreeNodeInfo<T> info, boolean isLast) {
		setUp(info.getLevel(), info.isExpanded(), !info.isWithChildren(), isLast);
	}
	
	public void setUp(int level, boolean expanded, boolean leaf, boolean isLast) {
		setUpIndicator(level, expanded, leaf);
		setUpLineTop(level);
		setUpLineBottom(level, expanded, isLast);
	}
	
	public void setUpIndicator(int level, boolean expanded, boolean leaf) {
		int resId = leaf ? ThemeUtlis.getResId(getContext(), R.attr.skin_book_leaf)
				: (expanded ? ThemeUtlis.getResId(getContext(), R.attr.skin_book_minus) 
				: ThemeUtlis.getResId(getContext(), R.attr.skin_book_add));
		indicatorImage.setImageResource(resId);
		// Passing the depth as the image level lets a level-list drawable vary with depth.
		indicatorImage.setImageLevel(level);
	}
	
	public void setUpLineTop(int level) {
		// INVISIBLE rather than GONE keeps the space the line takes, so icons stay aligned across
		// depths.
		if (level == 0) {
			lineTop.setVisibility(View.INVISIBLE);
		} else {
			lineTop.setVisibility(View.VISIBLE);
		}
	}
	
	public void setUpLineBottom(int level, boolean expanded, boolean isLast) {
		// A collapsed root has no children below it, so its bottom line is hidden; an expanded
		// root shows the line down to its first child.
		if (level == 0) {
			lineBottom.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
		} else {
			lineBottom.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
