/*
 * Reacts to an option being checked or unchecked in a question's option group. It first rebuilds
 * the group's selected index list from the answer the delegate already holds for this question. It
 * then applies the change: in multi-answer mode the option is toggled, otherwise only that option
 * stays selected. The result goes to the exercise delegate as a comma-joined answer. On phones,
 * picking an option in a single-answer question also moves on to the next question.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.ui.views.OptionGroup;
import cn.dorvemex.android.shuati.ui.views.OptionItem;
import cn.dorvemex.android.shuati.ui.views.OptionItem$OnCheckedChangeListener;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

public class OptionCheckedListener implements OptionItem$OnCheckedChangeListener {

	public OptionCheckedListener(OptionGroup group) {
		super();
		this.group = group;
	}

	final OptionGroup group;

	@Override
	public void onCheckedChanged(View checked, boolean isChecked) {
		// The list is rebuilt from the stored answer on every change, so the stored answer is the
		// starting point; for example, a stored "0,2" gives [0, 2] before this change is applied.
		OptionGroup.setSelectedIndexes(group, new ArrayList<Integer>());
		AnswerBean ab = OptionGroup.getDelegateOf(group).getUserAnswer(
				OptionGroup.getQuestionIdOf(group));
		if (ab != null && !TextUtils.isEmpty(ab.getAnswer())) {
			List<String> indexes = Splitter.on(",").splitToList(
					ab.getAnswer());
			if (indexes.size() > 0) {
				for (String i : indexes) {
					try {
						// A part that does not parse, such as the empty middle of "0,,2", is
						// logged and skipped while the other indexes still load.
						int n = Integer.parseInt(i);
						OptionGroup.getSelectedIndexes(group).add(n);
					} catch (Exception e) {
						Log.e("OptionGroup", Log.getStackTraceString(e));
					}

				}
			}
		}
		if (OptionGroup.isMultiAnswer(group)) {
			// The option's view id serves as its index, so ids must match the indexes used in
			// stored answers.
			int index = checked.getId();
			if (isChecked) {
				// Adding is guarded against duplicates, and removal uses Integer.valueOf so that
				// remove(Object) removes the value rather than the element at that position.
				if (!OptionGroup.getSelectedIndexes(group).contains(index)) {
					OptionGroup.getSelectedIndexes(group).add(index);
				}
			} else {
				OptionGroup.getSelectedIndexes(group).remove(Integer.valueOf(index));
			}
		} else {
			if (isChecked) {
				// Single-answer mode: every other OptionItem in the group is unchecked, and the
				// list is cut down to just the checked option's id.
				for (int i = 0; i < group.getChildCount(); i++) {
					View child = group.getChildAt(i);
					if (child instanceof OptionItem) {
						if (checked != child) {
							((OptionItem) child).setChecked(false);
						} else {
							OptionGroup.getSelectedIndexes(group).clear();
							OptionGroup.getSelectedIndexes(group).add(child.getId());
						}
					}
				}
			} else {
				OptionGroup.getSelectedIndexes(group).remove(Integer.valueOf(checked.getId()));
			}
		}
		if (group.getExerciseDelegate() != null) {
			// An empty selection is reported as null rather than "". Otherwise the ids are joined
			// in list order, so [2, 0] becomes "2,0".
			String ans = OptionGroup.getSelectedIndexes(group).size() > 0 ? Joiner.on(",").join(OptionGroup.getSelectedIndexes(group)) : null;
			group.getExerciseDelegate().onUserAnswerChanged(
					OptionGroup.getQuestionIdOf(group),
					ans);
			// Auto-advance needs a phone, single-answer mode and an option that is now checked,
			// not unchecked; the cast expects the changed view to be an OptionItem.
			if (!ChampionApplication.isTablet() && OptionGroup.getDelegateOf(group) != null && !OptionGroup.isMultiAnswer(group) && ((OptionItem)checked).isChecked()) {
				OptionGroup.getDelegateOf(group).toNextQuestion(OptionGroup.getQuestionIdOf(group));
			}
		}
	}
}
