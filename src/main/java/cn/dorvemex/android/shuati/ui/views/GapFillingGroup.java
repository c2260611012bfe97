/*
 * Each call to bind discards the old inputs and builds one single-line EditText per blank. The
 * blank count follows the parsed correct answer, else the given answer, else one. In input mode
 * each blank gets listeners that share the answers array and know the blank's index. In other
 * modes the blanks are disabled and coloured against the correct answer.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import com.google.gson.Gson;

import unnamed.GapFillingEditorActionListener;
import unnamed.GapFillingTextWatcher;

/**
 * 填空栏: one input per blank. The answer is a JSON array of the blanks' texts, as the correct
 * answer is.
 */
public class GapFillingGroup extends LinearLayout {

    public GapFillingGroup(Context context) {
        super(context);
    }

    public GapFillingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assumes every child is an EditText, which holds as long as bind is the only thing adding
     * children; the size is taken in dp.
     */
    public void setFontSize(int fontSize) {
        for (int i = 0; i < getChildCount(); ++i) {
            ((EditText) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        }
    }

    /**
     * mode 1 takes the user's input; other modes show the given answer, blank by blank, marked
     * right or wrong.
     */
    public void bind(QuestionBean question, String answer, ExerciseDelegate delegate, int mode) {
        setOrientation(VERTICAL);
        removeAllViews();
        // With no answer passed in, the delegate's saved answer for this question is shown
        // instead.
        if (answer == null && delegate != null) {
            AnswerBean saved = delegate.getUserAnswer(question.getId());
            answer = saved == null ? null : saved.getAnswer();
        }
        Gson gson = new Gson();
        String[] correct = parse(gson, question.getCorrectAnswer());
        String[] given = parse(gson, answer);
        // Correct ["a","b"] gives two blanks even when the given answer has three. With neither
        // the correct nor the given answer present there is one blank.
        int count = correct != null ? correct.length : (given != null ? given.length : 1);
        String[] answers = new String[count];
        for (int i = 0; i < count; i++) {
            answers[i] = given != null && i < given.length ? given[i] : null;
            EditText blank = new EditText(getContext());
            blank.setHint("第" + (i + 1) + "空");
            blank.setSingleLine(true);
            blank.setInputType(InputType.TYPE_CLASS_TEXT);
            if (answers[i] != null) {
                blank.setText(answers[i]);
            }
            if (mode == 1) {
                // The last blank shows Done on the keyboard and the earlier ones show Next.
                blank.setImeOptions(i == count - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
                blank.addTextChangedListener(new GapFillingTextWatcher(this, answers, i, delegate, question));
                blank.setOnEditorActionListener(new GapFillingEditorActionListener(this, delegate, question));
            } else {
                blank.setEnabled(false);
                // Empty blanks stay uncoloured. correct[i] is always in range because count equals
                // correct.length whenever correct is non-null.
                if (correct != null && answers[i] != null) {
                    boolean right = AnswerUtil.getInstance().isOneBlankCorrect(answers[i], correct[i]);
                    blank.setTextColor(right ? 0xff4caf50 : 0xfff44336);
                }
            }
            addView(blank, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Null, empty or malformed JSON all come back as null, which bind treats as no answer.
     */
    private static String[] parse(Gson gson, String json) {
        if (json == null || "".equals(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, String[].class);
        } catch (Exception e) {
            return null;
        }
    }
}
