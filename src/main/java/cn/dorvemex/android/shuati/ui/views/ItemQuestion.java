/*
 * Renders one exercise question as a compound view: a header with a colored background and a
 * progress fraction, then either a translation accessory panel or answer statistics, then the
 * question content, and finally either a list of options or gap-filling inputs. The constructor
 * inflates the layout and wires the content and translation views to the course id stored in
 * preferences. Callers run bind for each question, which fills the header, stats or accessory, and
 * body, then applies the stored font size. While the view is attached to a window it also listens
 * to the preference store and reapplies the font size when that setting changes.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import com.dralatro.lml.LmlView;

import java.util.ArrayList;

import unnamed.ItemQuestionToggleListener;

public class ItemQuestion extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = ItemQuestion.class.getSimpleName();

    private LinearLayout headerLayout;
    private TextView titleText;
    private TextView progressText;
    private LinearLayout accessoryLayout;
    private CheckedTextView accessoryToggle;
    private LmlView translationView;
    private TextView statsText;
    private LmlView contentView;

    private TextView tipText;

    private OptionGroup optionGroup;

    private GapFillingGroup gapFillingGroup;

    private UserInfoPref_ userInfoPref;

    /**
     * Gives outside code access to the private translation view of a given item.
     */
    public static LmlView getExpandableView(ItemQuestion question) {
        return question.translationView;
    }

    public ItemQuestion(Context context) {
        this(context, null, 0);
    }

    public ItemQuestion(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, and userInfoPref is created before initViews because initViews
     * reads the course id from it.
     */
    public ItemQuestion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        userInfoPref = new UserInfoPref_(context);
        initViews();
    }

    private void initViews(){
        View root = inflate(getContext(), R.layout.view_item_question, this);
        headerLayout = (LinearLayout) root.findViewById(R.id.header_root);
        titleText = (TextView) root.findViewById(R.id.titleText);
        progressText = (TextView) root.findViewById(R.id.progressText);
        accessoryLayout = (LinearLayout) root.findViewById(R.id.accessory);
        accessoryToggle = (CheckedTextView) root.findViewById(R.id.accessory_toggle);
        translationView = (LmlView) root.findViewById(R.id.translationText);
        statsText = (TextView) root.findViewById(R.id.statsText);
        contentView = (LmlView) root.findViewById(R.id.contentText);
        tipText = (TextView) root.findViewById(R.id.tipText);
        optionGroup = (OptionGroup) root.findViewById(R.id.options);
        gapFillingGroup = (GapFillingGroup) root.findViewById(R.id.gapFillingGroup);

        // The course id is read only once, at inflation; preference changes later only affect font
        // size, so these two views keep this id.
        int courseId = userInfoPref.courseId().get();
        Api.setQQDelegate(getContext(), contentView, courseId);
        Api.setQQDelegate(getContext(), translationView, courseId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so only attached
        // views receive preference callbacks.
        if (userInfoPref != null) {
            userInfoPref.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (userInfoPref != null) {
            userInfoPref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every key except the font-size key is ignored; a null key simply fails the equals check.
        if (userInfoPref.fontSize().key().equals(key)) {
            setFontSize(userInfoPref.fontSize().get());
        }
    }

    /**
     * Sizes are in dip units and are also passed on to both answer groups, so all question text
     * scales together.
     */
    private void setFontSize(int textSize) {
        translationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        statsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        optionGroup.setFontSize(textSize);
        gapFillingGroup.setFontSize(textSize);
    }

    /**
     * The position is zero-based. Mode 1 shows statistics and hides the accessory, mode 2 colors
     * the header by correctness, and any other value uses the accessory path with the neutral
     * header color.
     */
    public void bind(QuestionBean item, String answer, String title, ExerciseDelegate delegate, int position,
                     int questionSize, int mode) {
        bindHeader(item, answer, title, position, questionSize, mode);

        if (mode == 1) {
            accessoryLayout.setVisibility(GONE);
            bindStats(item);
        } else {
            bindAccessory(item);
            statsText.setVisibility(GONE);
        }

        contentView.setContent(item.getContent());

        // For an answerable type, blank filling uses the gap group; any other type uses the option
        // group, but only when it has options.
        if (QuestionBean.canAnswer(item.getType())) {
            tipText.setVisibility(GONE);
            if (item.getType() == QuestionBean.BLANK_FILLING) {
                optionGroup.setVisibility(GONE);
                gapFillingGroup.setVisibility(VISIBLE);
                gapFillingGroup.bind(item, answer, delegate, mode);
            } else if (item.getOptions() != null) {
                gapFillingGroup.setVisibility(GONE);
                optionGroup.setVisibility(VISIBLE);
                optionGroup.setExerciseDelegate(delegate);
                optionGroup.bind(item, answer, mode);
            }
        } else {
            // For types that cannot be answered, the tip is made visible only in mode 1, and both
            // answer groups are hidden.
            if (mode == 1) {
                tipText.setVisibility(VISIBLE);
            }
            optionGroup.setVisibility(GONE);
            gapFillingGroup.setVisibility(GONE);
        }

        // The font size is reapplied on every bind, so a size changed while the view was detached
        // still takes effect.
        setFontSize(userInfoPref.fontSize().get());
    }

    private void bindHeader(QuestionBean item, String answer, String title, int position, int questionSize, int mode) {
        // In mode 2 a null or empty answer gets the not-done color, an answer AnswerUtil judges
        // correct gets the right color, and anything else gets the error color.
        if (mode == 2) {
            if (TextUtils.isEmpty(answer)) {
                headerLayout.setBackgroundColor(ThemeUtlis.getColor(getContext(), R.attr.colorDetailTitleNotDo));
            } else if (AnswerUtil.getInstance().isCorrect(answer, item.getCorrectAnswer(), item.getCorrectAnswerType())) {
                headerLayout.setBackgroundColor(ThemeUtlis.getColor(getContext(), R.attr.colorDetailTitleRight));
            } else {
                headerLayout.setBackgroundColor(ThemeUtlis.getColor(getContext(), R.attr.colorDetailTitleError));
            }
        } else {
            headerLayout.setBackgroundColor(ThemeUtlis.getColor(getContext(), R.attr.colorDetailTitleNotDo));
        }
        titleText.setText(title);

        // 设置前一个数字的大小
        String progress = String.format("%d/%d", position + 1, questionSize);
        // 寻找/的位置
        int i = progress.indexOf('/');
        // For example, position 4 with 20 questions gives "5/20" and i = 1, so only "5" is styled
        // at 30dip, serif, in the checkable color, while "/20" keeps the default style.
        SpannableString str = new SpannableString(progress);
        str.setSpan(new AbsoluteSizeSpan(30, true), 0, i,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        str.setSpan(new TypefaceSpan("serif"), 0, i,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ForegroundColorSpan(ThemeUtlis.getColor(getContext(), R.attr.colorCheckable)), 0, i,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        progressText.setText(str);
    }

    private void bindAccessory(QuestionBean item) {
        ArrayList<QuestionBean.AccessoryBean> accessories = item.getAccessories();
        if (accessories != null && accessories.size() > 0) {
            accessoryLayout.setVisibility(VISIBLE);
            // Only the first accessory is shown; the translation text is preferred over the word
            // list.
            QuestionBean.AccessoryBean accessory = accessories.get(0);
            // 显示内容翻译
            if (accessory.getTranslation() != null && !"".equals(accessory.getTranslation())) {
                translationView.setContent(accessory.getTranslation());
            }
            // 没有内容翻译，就将英文和中文翻译交错显示
            else if (accessory.getWords() != null && accessory.getTransWords() != null
                    && accessory.getWords().length > 0
                    && accessory.getWords().length == accessory.getTransWords().length) {

                // The words and their translations are interleaved; words ["a","b"] with
                // translations ["x","y"] give "a: x; b: y". The equal-length check keeps both
                // array indexes in range.
                String trans = "";
                for (int i = 0; i < accessory.getWords().length; i++) {
                    trans += accessory.getWords()[i] + ": " + accessory.getTransWords()[i];
                    if (i < accessory.getWords().length - 1) {
                        trans += "; ";
                    }
                }

                if (!"".equals(trans)) {
                    translationView.setContent(trans);
                } else {
                    accessoryLayout.setVisibility(GONE);
                }
            } else {
                accessoryLayout.setVisibility(GONE);
            }
            // The toggle listener is attached whenever accessories exist, even on branches above
            // that hid the accessory layout.
            accessoryToggle.setOnClickListener(new ItemQuestionToggleListener(this));

        } else {
            accessoryLayout.setVisibility(GONE);
        }
    }

    /**
     * Statistics are shown only for answerable types. A positive count prints the count, the ratio
     * to two decimals with a percent sign, and the difficulty to one decimal; for example 120,
     * 85.5 and 3.2 give "120人答了这道题，正确率85.50%，难度系数3.2". A count of zero or less shows the
     * invitation to be the first to answer.
     */
    private void bindStats(QuestionBean item) {
        if (QuestionBean.canAnswer(item.getType())) {
            statsText.setVisibility(VISIBLE);
            if (item.getTotalCount() > 0) {
                statsText.setText(String.format("%d人答了这道题，正确率%.2f%%，难度系数%.1f",
                        item.getTotalCount(), item.getCorrectRatio() ,item.getDifficulty()));
            } else {
                statsText.setText("这道题还没有人答过哦，来做第一人吧");
            }
        } else {
            statsText.setVisibility(GONE);
        }
    }
}
