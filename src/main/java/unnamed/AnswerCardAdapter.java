/*
 * Feeds a sticky-header grid of numbered question buttons for an exercise. The constructor runs
 * buildItems once. buildItems flattens the questions into questionMaps, one grid cell each, and
 * when the exercise has templates it counts how many cells fall under each template header in
 * countPerHeader. getView and bindNumberView then number and color each cell by whether its
 * question can be answered, was answered, was answered correctly and is collected. Each cell gets
 * an AnswerCardClickListener, which reads delegate and countPerHeader to move the delegate to a
 * question.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseDelegate;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsDelegate;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerCardAdapter extends BaseAdapter implements
		StickyGridHeadersBaseAdapter {
	final AnswerCard answerCard;
	/**
	 * Each entry is a one-entry map from the question's 0-based number to the question, and list
	 * order is grid order.
	 */
	private List<HashMap<Integer, QuestionBean>> questionMaps;
	private HashMap<Integer, UserAnswerBean> userAnswers;
	private ExerciseBean exercise;
	private List<ExerciseBean$TemplateBean> templates;
	private int[] questionIds;
	BaseDelegate delegate;
	private int questionNum;
	/**
	 * Holds the cells per template header, in template order; it is set only on the template path,
	 * so it stays null for exercises without templates.
	 */
	ArrayList<Integer> countPerHeader;

	public AnswerCardAdapter(AnswerCard answerCard, ExerciseBean exercise,
			BaseDelegate delegate) {
		this.answerCard = answerCard;
		this.exercise = exercise;
		this.delegate = delegate;
		this.questionNum = exercise.getQuestionNum();
		buildItems();
	}

	private void buildItems() {
		// An ExerciseDelegate supplies the answers being given now; every other delegate, or null,
		// falls back to the answers saved on the exercise.
		if (delegate instanceof ExerciseDelegate) {
			userAnswers = ((ExerciseDelegate) delegate).getUserAnswers();
		} else {
			userAnswers = exercise.getUserAnswer();
		}
		List<QuestionBean> list = exercise.getQuestions();
		if (questionMaps == null) {
			questionMaps = new ArrayList<HashMap<Integer, QuestionBean>>();
		}
		// Cleared before refilling so a rebuild does not append duplicate cells.
		questionMaps.clear();
		if (templates == null) {
			templates = new ArrayList<ExerciseBean$TemplateBean>();
		}
		templates.clear();
		templates.addAll(exercise.getTemplates());
		// Error mode keeps only questions that SolutionsDelegate.isError reports, and only for a
		// SolutionsDelegate of TYPE_ERROR.
		boolean errorMode = false;
		if ((delegate instanceof SolutionsDelegate)
				&& ((SolutionsDelegate) delegate).getType() == SolutionsDelegate.TYPE_ERROR) {
			errorMode = true;
		}
		// Without templates the grid has no headers, and each cell is keyed by the question's
		// position in the questions list.
		if (templates == null || templates.size() == 0) {
			if (errorMode) {
				for (final QuestionBean qb : list) {
					if (SolutionsDelegate.isError(userAnswers, qb)) {
						final HashMap<Integer, QuestionBean> map = new HashMap<Integer, QuestionBean>();
						map.put(list.indexOf(qb), qb);
						questionMaps.add(map);
					}
				}
			} else {
				for (final QuestionBean qb : list) {
					final HashMap<Integer, QuestionBean> map = new HashMap<Integer, QuestionBean>();
					map.put(list.indexOf(qb), qb);
					questionMaps.add(map);
				}
			}
		} else {
			countPerHeader = new ArrayList<Integer>();
			questionIds = exercise.getQuestionIds();
			// queIndex runs across all headers. For templates with counts 3 and 2 it covers 0-2
			// for the first header and 3-4 for the second, and it stops at the end of the id array
			// even if a template asks for more.
			int queIndex = 0;
			for (final ExerciseBean$TemplateBean tb : templates) {
				final int numbersOfQueCurrentHeader = tb.getQuestionCount();
				int countCurrentHeader = 0;
				for (int index = 0; index < numbersOfQueCurrentHeader
						&& questionIds != null && queIndex < questionIds.length; index++, queIndex++) {
					// An id of 0 adds no cell but still uses up a number and a template slot; ids
					// [11, 0, 12] under one template of 3 give cells numbered 1 and 3.
					if (questionIds[queIndex] == 0) {
						continue;
					}
					// This is a linear search: the first question with this id wins, and an id
					// with no matching question adds no cell.
					for (final QuestionBean tmp : list) {
						if (tmp.getId() == questionIds[queIndex]) {
							if (errorMode) {
								if (SolutionsDelegate.isError(userAnswers, tmp)) {
									final HashMap<Integer, QuestionBean> map = new HashMap<Integer, QuestionBean>();
									map.put(queIndex, tmp);
									questionMaps.add(map);
									countCurrentHeader++;
								}
							} else {
								final HashMap<Integer, QuestionBean> map = new HashMap<Integer, QuestionBean>();
								map.put(queIndex, tmp);
								questionMaps.add(map);
								countCurrentHeader++;
							}
							break;
						}
					}
				}
				// Records the cells actually added, which can be fewer than the template's count
				// when ids are 0, unmatched, not wrong in error mode, or run out.
				countPerHeader.add(countCurrentHeader);
			}
		}
	}

	@Override
	public int getCountForHeader(int header) {
		// Headers past the template list report no cells.
		if (templates == null || header >= templates.size()) {
			return 0;
		}
		return countPerHeader.get(header);
	}

	@Override
	public int getNumHeaders() {
		return templates == null ? 0 : templates.size();
	}

	@Override
	public View getHeaderView(int position, View view, ViewGroup parent) {
		if (templates == null || position >= templates.size()) {
			return null;
		}
		HeaderViewHolder holder = null;
		// Reuses the holder only when the recycled view was tagged by this method; otherwise it
		// inflates a fresh header and tags it.
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof HeaderViewHolder) {
			holder = (HeaderViewHolder) view.getTag();
		} else {
			holder = new HeaderViewHolder(this);
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.answer_card_header, null);
			holder.titleView = (TextView) view.findViewById(R.id.header);
			view.setTag(holder);
		}
		holder.titleView.setText(templates.get(position).getName());
		return view;
	}

	@Override
	public int getCount() {
		return questionMaps == null ? 0 : questionMaps.size();
	}

	@Override
	public Object getItem(int location) {
		return questionMaps == null || location >= questionMaps.size() ? null
				: questionMaps.get(location);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof ItemViewHolder) {
			holder = (ItemViewHolder) view.getTag();
		} else {
			holder = new ItemViewHolder(this);
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.answer_card_item, null);
			holder.numberView = (TextView) view.findViewById(R.id.index);
			view.setTag(holder);
		}
		bindNumberView(position, holder.numberView);
		return view;
	}

	/**
	 * Reads the cell's single map entry; an empty map leaves index at -1 and the view untouched.
	 */
	private void bindNumberView(int position, TextView numView) {
		int index = -1;
		QuestionBean qb = null;
		for (final Integer key : questionMaps.get(position).keySet()) {
			index = key;
			qb = questionMaps.get(position).get(key);
		}
		if (index <= -1 || qb == null) {
			return;
		}
		// Keys are 0-based, so key 4 shows as 5.
		numView.setText(String.valueOf(index + 1));
		boolean lastCollect = qb.isCollected();
		String correctAnswer = qb.getCorrectAnswer();
		// Questions that cannot be answered are always grey; the collected flag only swaps in the
		// marked variant of each background.
		if (!QuestionBean.canAnswer(qb.getType())) {
			numView.setTextColor(answerCard.getResources().getColor(
					R.color.text_hint));
			numView.setBackgroundResource(lastCollect ? R.drawable.answer_btn_not_answered_marked
					: R.drawable.answer_btn_not_answered);
		} else if (delegate instanceof ExerciseDelegate) {
			// While answering, any non-empty answer shows the right background without grading it.
			if (userAnswers.containsKey(qb.getId())
					&& userAnswers.get(qb.getId()).getAnswer() != null
					&& !userAnswers.get(qb.getId()).getAnswer().equals("")) {
				numView.setTextColor(answerCard.getResources().getColor(
						R.color.text_white));
				numView.setBackgroundResource(lastCollect ? R.drawable.answer_btn_right_marked
						: R.drawable.answer_btn_right);
			} else {
				numView.setTextColor(answerCard.getResources().getColor(
						R.color.text_answer_not_answered));
				numView.setBackgroundResource(lastCollect ? R.drawable.answer_btn_not_answered_marked
						: R.drawable.answer_btn_not_answered);
			}
		} else if (delegate == null || delegate instanceof SolutionsDelegate) {
			if (userAnswers.containsKey(qb.getId())
					&& userAnswers.get(qb.getId()).getAnswer() != null
					&& !"".equals(userAnswers.get(qb.getId()).getAnswer())) {
				numView.setTextColor(answerCard.getResources().getColor(
						R.color.text_white));
				final String userAnswer = userAnswers.get(qb.getId())
						.getAnswer();
				if (AnswerUtil.getInstance().isCorrect(userAnswer,
						correctAnswer, qb.getCorrectAnswerType())) {
					numView.setBackgroundResource(lastCollect ? R.drawable.answer_btn_right_marked
							: R.drawable.answer_btn_right);
				} else {
					numView.setBackgroundResource(lastCollect ? R.drawable.answer_btn_wrong_marked
							: R.drawable.answer_btn_wrong);
				}
			} else {
				numView.setTextColor(answerCard.getResources().getColor(
						R.color.text_answer_not_answered));
				numView.setBackgroundResource(lastCollect ? R.drawable.answer_btn_not_answered_marked
						: R.drawable.answer_btn_not_answered);
			}
		}
		// The listener is replaced on each bind because a recycled view may now show another
		// position.
		numView.setOnClickListener(new AnswerCardClickListener(this, position));
	}
}
