/*
 * Builds the selector layout and maps tab positions to its title text views and indicator views. A
 * tablet flag fixed at construction picks the mapping. A tablet has five tabs with an extra tab at
 * position 1, which shifts the tab_me, tab_more and tab_reminder tabs one place right. A phone has
 * four tabs and hides indicator_exam.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

public final class TabViewHelper {
	public TabViewHelper(boolean isTablet) {
		super();
		this.tablet = isTablet;
	}

	private final boolean tablet;
	public View createView(Context context) {
		// Inflated without a parent, so the caller has to attach the returned view itself.
		View contentView = LayoutInflater.from(context).inflate(R.layout.selector_layout, null);
		View secondDivider = contentView.findViewById(R.id.second_divider);
		TextView mistakePracticeView, historyView, favoritesView, notesView, paperPracticeView;
		mistakePracticeView = (TextView) contentView.findViewById(R.id.my_mistake);
		historyView = (TextView) contentView.findViewById(R.id.my_success);
		notesView = (TextView) contentView.findViewById(R.id.my_collect);
		favoritesView = (TextView) contentView.findViewById(R.id.my_successive);
		paperPracticeView = (TextView) contentView.findViewById(R.id.tvPaperExercise);
		// The five entry titles are set here in code, overriding whatever text the layout holds.
		mistakePracticeView.setText("错题练习");
		historyView.setText("练习记录");
		notesView.setText("题目笔记");
		favoritesView.setText("收藏题目");
		paperPracticeView.setText("套卷练习");
		
		// The second divider is hidden on both tablets and phones.
		secondDivider.setVisibility(View.GONE);
		// 套卷练习 gets a listener only in the exam-stage layout (see getIndicatorView).
		contentView.findViewById(R.id.indicator_exam).setVisibility(tablet ? View.VISIBLE : View.GONE);
		return contentView;
	}
	
	/**
	 * The count matches the positions the two lookup methods resolve: 0 to 4 on a tablet, 0 to 3
	 * on a phone.
	 */
	public int getTabCount() {
		if (tablet) {
			return 5;
		} else {
			return 4;
		}
	}
	
	/**
	 * Position to title view; for example, position 2 is tab_me on a tablet but tab_more on a
	 * phone. Position 4 on a phone, and any position outside 0 to 4, returns null, so callers
	 * should stay below getTabCount.
	 */
	public TextView getTextView(View contentView, int pos) {
		TextView textView = null;
		switch (pos) {
		case 0:
			textView = (TextView) contentView.findViewById(R.id.tab_headline);
			break;
		case 1:
			if (tablet) {
				textView = (TextView) contentView.findViewById(R.id.home_menu_count2);
			} else {
				textView = (TextView) contentView.findViewById(R.id.tab_me);
			}
			break;
		case 2:
			if (tablet) {
				textView = (TextView) contentView.findViewById(R.id.tab_me);
			} else {
				textView = (TextView) contentView.findViewById(R.id.tab_more);
			}
			break;
		case 3:
			if (tablet) {
				textView = (TextView) contentView.findViewById(R.id.tab_more);
			} else {
				textView = (TextView) contentView.findViewById(R.id.tab_reminder);
			}
			break;
		case 4:
			if (tablet) {
				textView = (TextView) contentView.findViewById(R.id.tab_reminder);
			}
			break;
		}
		return textView;
	}
	
	public boolean isTablet() {
		return tablet;
	}

	/**
	 * Uses the same position shifts as getTextView but returns indicators, so the two switches
	 * have to change together for titles and indicators to stay paired.
	 */
	public View getIndicatorView(View contentView, int pos) {
		View indicator = null;
		switch (pos) {
		case 0:
			indicator = contentView.findViewById(R.id.indicator_headline);
			break;
		case 1:
			if (tablet) {
				indicator = contentView.findViewById(R.id.indicator_exam);
			} else {
				indicator = contentView.findViewById(R.id.indicator_me);
			}
			break;
		case 2:
			if (tablet) {
				indicator = contentView.findViewById(R.id.indicator_me);
			} else {
				indicator = contentView.findViewById(R.id.indicator_more);
			}
			break;
		case 3:
			if (tablet) {
				indicator = contentView.findViewById(R.id.indicator_more);
			} else {
				indicator = contentView.findViewById(R.id.indicator_reminder);
			}
			break;
		case 4:
			if (tablet) {
				indicator = contentView.findViewById(R.id.indicator_reminder);
			} 
			break;
		}
		return indicator;
	}
}
