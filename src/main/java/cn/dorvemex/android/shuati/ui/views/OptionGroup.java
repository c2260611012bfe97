/*
 * Builds one OptionItem row per option of a question and gives each row a display state. When
 * answers can be chosen, rows share one check listener and are pre-checked from the answer the
 * ExerciseDelegate holds for the question. Otherwise touches are intercepted and each row is
 * marked by comparing the user's answer with the correct answer, both as comma-separated option
 * indexes. The int-mode bind and the flag-based binds share this logic but decide selectability
 * and multiAnswer differently.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

import unnamed.OptionCheckedListener;

/**
 * 选项栏
 */
public class OptionGroup extends LinearLayout {
    /**
     * Question currently shown; also set as the tag of every row.
     */
    private int questionId;
    private String[] options;
    /**
     * When false, onInterceptTouchEvent takes every touch, so rows cannot be toggled.
     */
    private boolean selectable;
    private int optionsType;
    /**
     * The int-mode bind sets this when the correct answer holds a comma, while the flag binds copy
     * hasCache into it; each row receives it in its own bind.
     */
    private boolean multiAnswer;
    private List<Integer> selectedIndexes = new ArrayList<Integer>();
    private ExerciseDelegate exerciseDelegate;

    public OptionGroup(Context context) {
        super(context);
    }

    public OptionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static List<Integer> getSelectedIndexes(OptionGroup group) { return group.selectedIndexes; }
    public static void setSelectedIndexes(OptionGroup group, List<Integer> indexes) { group.selectedIndexes = indexes; }
    public static ExerciseDelegate getDelegateOf(OptionGroup group) { return group.exerciseDelegate; }
    public static int getQuestionIdOf(OptionGroup group) { return group.questionId; }
    public static boolean isMultiAnswer(OptionGroup group) { return group.multiAnswer; }

    public int getQuestionId() {
        return questionId;
    }

    /**
     * The cast holds because bind clears the layout and adds only OptionItem rows.
     */
    public void setFontSize(int fontSize) {
        for (int i = 0; i < getChildCount(); ++i) {
            ((OptionItem) getChildAt(i)).setFontSize(fontSize);
        }
    }

    public ExerciseDelegate getExerciseDelegate() {
        return exerciseDelegate;
    }

    public void setExerciseDelegate(ExerciseDelegate exerciseDelegate) {
        this.exerciseDelegate = exerciseDelegate;
    }

    /**
     * One listener instance is shared by all rows; rows are told apart by their id, which bind
     * sets to the option index.
     */
    OptionItem$OnCheckedChangeListener checkListener = new OptionCheckedListener(this);

    /**
     * Returns true while not selectable, so touches never reach the rows.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !selectable;
    }

    public void bind(QuestionBean question, String userAnswer, int[] optionsIndexes,
                     int[] correctAnswerIndexes, boolean selectable) {
        bind(question, userAnswer, optionsIndexes, correctAnswerIndexes, selectable, false);
    }

    /**
     * Mode q: 1 makes the options selectable, 4 shows every option in plain state 1 even when a
     * correct answer exists, and other values show the marked result.
     */
    public void bind(QuestionBean question, String userAnswer, int q) {
        setOrientation(VERTICAL);
        removeAllViews();
        this.questionId = question.getId();
        this.optionsType = question.getOptionsType();
        this.options = question.getOptions();
        this.selectable = (q == 1);
        String correctAnswer = question.getCorrectAnswer();
        // A correct answer of "0,2" makes this true, "1" false.
        multiAnswer = correctAnswer != null && correctAnswer.contains(",");
        boolean isDPanDuan = question.getType() == QuestionBean.TRUE_OR_FALSE;
        List<Integer> userIndexes = new ArrayList<Integer>();
        if (exerciseDelegate != null) {
            AnswerBean answer = exerciseDelegate.getUserAnswer(questionId);
            if (answer != null) {
                String answer_ = answer.getAnswer();
                if (answer_ != null && !"".equals(answer_)) {
                    // The stored answer is a comma-separated index list, so "0,2" becomes [0, 2];
                    // a non-numeric part throws NumberFormatException out of bind.
                    List<String> indexList = Splitter.on(',').splitToList(answer_);
                    for (int i = 0; i < indexList.size(); ++i) {
                        int index = Integer.parseInt(indexList.get(i));
                        userIndexes.add(index);
                    }
                }
            }
        }
        for (int i = 0; i < this.options.length; ++i) {
            String option = this.options[i];
            OptionItem optionView = (OptionItem) View.inflate(getContext(),
                    R.layout.item_option, null);
            // The id is the option index, so ids repeat across groups; the tag carries the
            // question id.
            optionView.setId(i);
            optionView.setTag(this.questionId);
            // Selectable rows keep -1; only read-only rows get a result state.
            int state = -1;
            if (selectable) {// 接受用户选择
                optionView.setListener(checkListener);
                if (userIndexes.contains(i)) {
                    optionView.setChecked(true);
                }
            } else {
                if (correctAnswer != null && q != 4) {
                    // correctIndexes is parsed from the user's answer and selectedIndexes from the
                    // correct answer; a null or empty userAnswer leaves correctIndexes null, so no
                    // row can get state 3 or 4.
                    List<Integer> correctIndexes = parseAnswerIndexes(userAnswer);
                    List<Integer> selectedIndexes = parseAnswerIndexes(question
                            .getCorrectAnswer());
                    // A correct option gets 4 when the question is multi-answer, the user picked
                    // it and the whole answer is judged wrong, else 2; any other option gets 3
                    // when the user picked it, else 1. With correct "0,2", user "0,1" and
                    // AnswerUtil judging it wrong, rows 0 to 3 get 4, 3, 2 and 1.
                    if (selectedIndexes.contains(i)) {
                        if (multiAnswer && correctIndexes != null
                                && correctIndexes.contains(i)
                                && !AnswerUtil.getInstance().isCorrect(userAnswer,
                                correctAnswer, question.getCorrectAnswerType())) {
                            state = 4;
                        } else {
                            state = 2;
                        }
                    } else {
                        if (correctIndexes != null && correctIndexes.contains(i)) {
                            state = 3;
                        } else {
                            state = 1;
                        }
                    }
                } else {
                    // With no correct answer, or in mode 4, every row is shown neutral.
                    state = 1;
                }
            }
            LayoutParams innerParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            innerParams.setMargins(0, 0, 0, 0);
            addView(optionView, innerParams);
            // The row is bound after being added, with its index, text, multiAnswer and computed
            // state.
            optionView.bind(i, option, multiAnswer, state, isDPanDuan);
        }
    }

    /**
     * 传入试题一些信息和考试状态后绑定数据
     */
    public void bind(QuestionBean question, String userAnswer, int[] optionsIndexes,
                     int[] correctAnswerIndexes, boolean selectable, boolean hasCache) {
        bind(question, userAnswer, optionsIndexes, correctAnswerIndexes, selectable, hasCache, false);
    }

    /**
     * Flag variant: selectable comes from the caller and multiAnswer from hasCache; isAnswerFaild
     * set shows every read-only row in state 1.
     */
    public void bind(QuestionBean question, String userAnswer, int[] optionsIndexes,
                     int[] correctAnswerIndexes, boolean selectable, boolean hasCache,
                     boolean isAnswerFaild) {
        removeAllViews();
        this.questionId = question.getId();
        this.optionsType = question.getOptionsType();
        this.options = question.getOptions();
        this.selectable = selectable;
        this.multiAnswer = hasCache;
        boolean isDPanDuan = question.getType() == QuestionBean.TRUE_OR_FALSE;
        setOrientation(LinearLayout.VERTICAL);

        // Same pre-check parsing of the delegate's stored answer as in the int-mode bind.
        List<Integer> userIndexes = new ArrayList<Integer>();
        if (exerciseDelegate != null) {
            AnswerBean answer = exerciseDelegate.getUserAnswer(questionId);
            if (answer != null) {
                String answer_ = answer.getAnswer();
                if (answer_ != null && !"".equals(answer_)) {
                    List<String> indexList = Splitter.on(',').splitToList(answer_);
                    for (int i = 0; i < indexList.size(); ++i) {
                        int index = Integer.parseInt(indexList.get(i));
                        userIndexes.add(index);
                    }
                }
            }
        }

        for (int i = 0; i < this.options.length; ++i) {
            String option = this.options[i];

            OptionItem optionView = (OptionItem) View.inflate(getContext(),
                    R.layout.item_option, null);
            optionView.setId(i);
            optionView.setTag(this.questionId);
            int state = -1;
            if (selectable) {// 接受用户选择
                optionView.setListener(checkListener);
                if (userIndexes.contains(i)) {
                    optionView.setChecked(true);
                }
            } else {
                // Same state rules as the int-mode bind, with isAnswerFaild taking the place of q
                // == 4.
                if (question.getCorrectAnswer() != null && !isAnswerFaild) {
                    List<Integer> correctIndexes = parseAnswerIndexes(userAnswer);
                    List<Integer> selectedIndexes = parseAnswerIndexes(question
                            .getCorrectAnswer());
                    if (selectedIndexes.contains(i)) {
                        if (this.multiAnswer && correctIndexes != null
                                && correctIndexes.contains(i)
                                && !AnswerUtil.getInstance().isCorrect(userAnswer,
                                question.getCorrectAnswer(), question.getCorrectAnswerType())) {
                            state = 4;
                        } else {
                            state = 2;
                        }
                    } else {
                        if (correctIndexes != null && correctIndexes.contains(i)) {
                            state = 3;
                        } else {
                            state = 1;
                        }
                    }
                } else {
                    state = 1;
                }
            }
            LayoutParams innerParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            innerParams.setMargins(0, 0, 0, 0);
            addView(optionView, innerParams);
            optionView.bind(i, option, this.multiAnswer, state, isDPanDuan);
        }
    }

    /**
     * Returns null for a null or empty string, otherwise the comma-separated parts as integers, so
     * "1,3" gives [1, 3]; parts are not trimmed, so "1, 3" throws NumberFormatException.
     */
    private List<Integer> parseAnswerIndexes(String rawAnswer) {
        List<Integer> indexes = null;
        if (rawAnswer != null && !"".equals(rawAnswer)) {
            indexes = new ArrayList<Integer>();
            List<String> indexArray = Splitter.on(',').splitToList(rawAnswer);
            for (int i = 0; i < indexArray.size(); ++i) {
                int index = Integer.parseInt(indexArray.get(i));
                indexes.add(index);
            }
        }
        return indexes;
    }

}
