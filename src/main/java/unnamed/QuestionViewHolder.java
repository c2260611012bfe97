/*
 * Holds the views of one question item, along with the owning adapter: title, status icon,
 * rendered content, option or gap-filling input groups, answer title and body, analysis, hint,
 * divider and collect box.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.adaptor.QuestionsListAdapter;
import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;
import cn.dorvemex.android.shuati.ui.views.OptionGroup;

import com.dralatro.lml.LmlView;

public class QuestionViewHolder {
	
	public QuestionViewHolder(QuestionsListAdapter adapter) {
		this.adapter = adapter;
	}
	
	final QuestionsListAdapter adapter;
	
	public TextView titleView;
	public ImageView statusIcon;
	public LmlView contentView;
	public OptionGroup optionGroup;
	public GapFillingGroup gapFillingGroup;
	public TextView answerTitle;
	public LmlView answerView;
	public TextView analysisView;
	public TextView hintView;
	public View divider;
	/**
	 * QuestionCollectListener reads this box's checked state to work out whether a collect or
	 * uncollect was requested.
	 */
	public CheckedTextView collectBox;
	
}
