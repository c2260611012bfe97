/*
 * Renders an exercise's questions as rows of a list. For type 1 exercises, the constructor
 * flattens the templates and the question-id sequence into pagerData and hands it to the delegate.
 * Every other type lists the question array directly. getView inflates a row or reuses one tagged
 * with a QuestionViewHolder, and bindView fills it in one of two ways. A template row gets a
 * header and description. A question row gets material, content, statistics, and option or
 * blank-filling controls, or the analysis. The collect box and status icon share one listener, and
 * toggleCollection posts a collect or uncollect request depending on the box's current checked
 * state.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;
import cn.dorvemex.android.shuati.ui.views.OptionGroup;

import com.dralatro.lml.LmlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.QuestionCollectListener;
import unnamed.QuestionViewHolder;
import unnamed.QuestionsClickListener;

public class QuestionsListAdapter extends BaseAdapter {
    /**
     * The exercise's raw question list; questionCount is its size, or 0 when the list is null.
     */
    private ArrayList<QuestionBean> questions;
    private int questionCount;

    /**
     * One row per entry, each a map with a single key. A template row is keyed by the template's
     * index in the template list. A question row is keyed by the question's index in the
     * question-id array, which later becomes its displayed number.
     */
    private ArrayList<HashMap<Integer, Object>> pagerData;
    private ExerciseBean exerciseBean;

    private Context context;
    private FragmentManager fragmentManager;
    private ExerciseDelegate delegate;
    /**
     * Copied from the exercise; the value 1 selects the template-grouped rows and every other
     * value selects plain question rows.
     */
    private int type;
    /**
     * Row count reported by getCount: the size of pagerData for type 1, otherwise the number of
     * questions.
     */
    private int count;

    /**
     * Supplies the course id that getView passes to Api.setQQDelegate for both content views of a
     * newly inflated row.
     */
    UserInfoPref_ userPref;

    public DataManager2 dataManager;

    // Accessors used by the view holder and listener classes
    public static ExerciseDelegate getDelegate(QuestionsListAdapter adapter) {
        return adapter.delegate;
    }

    /**
     * Lets the helper classes reach the private toggleCollection.
     */
    public static void toggleCollectionFor(QuestionsListAdapter adapter, CheckedTextView checkedTextView, int position, QuestionBean question) {
        adapter.toggleCollection(checkedTextView, position, question);
    }

    public static FragmentManager getFragmentManager(QuestionsListAdapter adapter) {
        return adapter.fragmentManager;
    }

    public static Context getContext(QuestionsListAdapter adapter) {
        return adapter.context;
    }

    public QuestionsListAdapter(Context context, FragmentManager fragmentManager, ExerciseBean exerciseBean, ExerciseDelegate delegate) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.exerciseBean = exerciseBean;
        this.delegate = delegate;

        type = exerciseBean.getType();
        userPref = new UserInfoPref_(context);
        dataManager = DataManager2.getInstance(context);
        // Example: template A needs 2 questions, template B needs 1, and the ids are [5, 0, 7].
        // The rows are {0:A}, {0:q5}, {1:B}, {2:q7}. The zero id is skipped but still uses index
        // 1, so q7 keeps order 2. An id that matches no question adds no row.
        if (type == 1) {
            questions = exerciseBean.getQuestions();
            questionCount = questions != null ? questions.size() : 0;

            ArrayList<ExerciseBean$TemplateBean> templates = exerciseBean.getTemplates();
            int[] questionIds = exerciseBean.getQuestionIds();
            pagerData = new ArrayList<>();
            int questionIndex = 0;
            for (ExerciseBean$TemplateBean template : templates) {
                HashMap<Integer, Object> map = new HashMap<>();
                map.put(templates.indexOf(template), template);
                pagerData.add(map);
                for (int i = 0; i < template.getQuestionCount(); i++, questionIndex++) {
                    // Stops at the end of the question-id sequence even if the template asks for more;
                    // the index stays at the end, so later templates add only their header.
                    if (questionIds == null || questionIndex >= questionIds.length) {
                        break;
                    }
                    int questionId = questionIds[questionIndex];
                    if (questionId == 0) {
                        continue;
                    }
                    for (QuestionBean question : questions) {
                        if (question.getId() == questionId) {
                            map = new HashMap<>();
                            map.put(questionIndex, question);
                            pagerData.add(map);
                            break;
                        }
                    }
                }
            }
            count = pagerData.size();
            // The delegate receives the same rows that this adapter binds, so both see identical
            // positions.
            delegate.setPagerData(pagerData);
        } else {
            questions = exerciseBean.getQuestions();
            questionCount = questions != null ? questions.size() : 0;
            count = questionCount > 0 ? questionCount : 0;
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // For type 1, the single value of the row's map is returned on the first iteration.
        // Positions past the end give null, as do positions past the question list for other
        // types.
        if (type == 1) {
            if (pagerData != null && position < pagerData.size()) {
                HashMap<Integer, Object> map = pagerData.get(position);
                for (Iterator<Integer> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                    int key = iterator.next();
                    return map.get(key);
                }
            }
        } else {
            if (position < questionCount) {
                return questions.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;
        // A view is reused only if its tag is a holder that already has an answer view; anything
        // else is replaced by a freshly inflated row.
        if (convertView == null || convertView.getTag() == null || ((QuestionViewHolder) convertView.getTag()).answerView == null) {
            holder = new QuestionViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.pager_one_question_answer, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.titleTextView);
            holder.contentView = (LmlView) convertView.findViewById(R.id.content);
            holder.answerTitle = (TextView) convertView.findViewById(R.id.answer_title);
            holder.answerView = (LmlView) convertView.findViewById(R.id.answer);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
            holder.collectBox = (CheckedTextView) convertView.findViewById(R.id.collect_box);
            holder.hintView = (TextView) convertView.findViewById(R.id.answer_right_ratio);
            holder.analysisView = (TextView) convertView.findViewById(R.id.analysis);
            holder.optionGroup = (OptionGroup) convertView.findViewById(R.id.option_group);
            holder.gapFillingGroup = (GapFillingGroup) convertView.findViewById(R.id.gap_filling_group);
            holder.divider = convertView.findViewById(R.id.divider);
            // This runs only when a row is inflated, so a recycled row keeps the course id read
            // when it was created.
            Api.setQQDelegate(context, holder.contentView, userPref.courseId().get());
            Api.setQQDelegate(context, holder.answerView, userPref.courseId().get());
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so bindView must reset every visibility it
        // may have changed for a previous item.
        bindView(position, holder);
        return convertView;
    }

    private void bindView(int position, QuestionViewHolder holder) {
        QuestionBean question = null;
        int questionOrder;
        // Each map has one entry, so the loop leaves questionOrder as that key and object as its
        // value.
        if (type == 1) {
            HashMap<Integer, Object> map = pagerData.get(position);
            Object object = null;
            questionOrder = 0;
            for (Iterator<Integer> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                int key = iterator.next();
                questionOrder = key;
                object = map.get(questionOrder);
            }
            // A template row shows only its name and its description, which goes in answerView. It
            // hides every other part and returns before any click listener is attached.
            if (object instanceof ExerciseBean$TemplateBean) {
                ExerciseBean$TemplateBean template = (ExerciseBean$TemplateBean) object;
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(template.getName());
                holder.answerView.setContent(template.getDescription());
                holder.answerTitle.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.GONE);
                holder.collectBox.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.GONE);
                holder.hintView.setVisibility(View.GONE);
                holder.analysisView.setVisibility(View.GONE);
                holder.optionGroup.setVisibility(View.GONE);
                holder.gapFillingGroup.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                return;
            } else if (object instanceof QuestionBean) {
                question = (QuestionBean) object;
            }
        } else {
            question = questions.get(position);
            questionOrder = position;
        }
        // Restores the question layout, because a recycled row may last have been a template
        // header with these parts hidden.
        holder.answerTitle.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.collectBox.setVisibility(View.VISIBLE);
        holder.contentView.setVisibility(View.VISIBLE);
        holder.hintView.setVisibility(View.VISIBLE);
        holder.analysisView.setVisibility(View.VISIBLE);
        holder.optionGroup.setVisibility(View.VISIBLE);
        holder.gapFillingGroup.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        holder.titleView.setVisibility(View.GONE);
        // A missing question, or one with a non-positive id, returns here, leaving text, checked
        // state and listeners as the reused views last held them.
        if (question == null || question.getId() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(question.getMaterialContent())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setContent(question.getMaterialContent());
        }
        // The number shown is 1-based. For type 1 it comes from the id sequence, so a skipped zero
        // id leaves a gap, such as "1、" followed by "3、".
        holder.answerTitle.setText((questionOrder + 1) + "、");
        holder.answerView.setContent(question.getContent());
        // An answerable question shows answer statistics and the input controls, with the analysis
        // hidden; otherwise only the analysis is shown.
        if (question.canAnswer(question.getType())) {
            holder.hintView.setVisibility(View.VISIBLE);
            if (question.getTotalCount() > 0) {
                // For example, 120 answers, a ratio of 85.5 and a difficulty of 0.6 print as 120,
                // 85.50% and 0.6; the %% gives a literal percent sign.
                holder.hintView.setText(String.format("%d人答了这道题，正确率%.2f%%，难度系数%.1f", question.getTotalCount(), question.getCorrectRatio(), question.getDifficulty()));
            } else {
                holder.hintView.setText("这道题还没有人答过哦，来做第一人吧");
            }
            holder.analysisView.setVisibility(View.GONE);
            // Blank-filling questions use the gap group. Other questions use the option group only
            // when they have options; with no options, both groups stay visible from the reset
            // above.
            if (question.getType() == QuestionBean.BLANK_FILLING) {
                holder.optionGroup.setVisibility(View.GONE);
                holder.gapFillingGroup.setVisibility(View.VISIBLE);
                holder.gapFillingGroup.bind(question, null, delegate, 1);
            } else if (question.getOptions() != null) {
                holder.gapFillingGroup.setVisibility(View.GONE);
                holder.optionGroup.setVisibility(View.VISIBLE);
                // The option group is rebound only when it shows a different question id, so
                // returning to the same question does not re-run bind on it.
                if (holder.optionGroup.getQuestionId() != question.getId()) {
                    holder.optionGroup.setExerciseDelegate(delegate);
                    holder.optionGroup.bind(question, null, 1);
                }
            }
        } else {
            holder.hintView.setVisibility(View.GONE);
            holder.analysisView.setVisibility(View.VISIBLE);
            holder.optionGroup.setVisibility(View.GONE);
            holder.gapFillingGroup.setVisibility(View.GONE);
        }
        // A new listener is made for each bind, carrying this position and question, so a recycled
        // row never acts on the item it showed before.
        QuestionsClickListener questionsClickListener = new QuestionsClickListener(this, position, question);
        holder.statusIcon.setOnClickListener(questionsClickListener);
        holder.collectBox.setOnClickListener(questionsClickListener);
        holder.collectBox.setChecked(question.isCollected());
    }

    /**
     * The box's current checked state decides the request: checked sends an uncollect and
     * unchecked sends a collect. The box itself is not toggled here, and the listener receives the
     * box and position. A null question does nothing.
     */
    private void toggleCollection(CheckedTextView checkedTextView, int position, QuestionBean question) {
        if (question != null) {
            int questionId = question.getId();
            QuestionCollectListener questionCollectListener = new QuestionCollectListener(this, context, checkedTextView, position);
            int gradeId = dataManager.getCurrentGradeId();
            int courseId = dataManager.getCurrentCourseId();
            if (checkedTextView.isChecked()) {
                new Network(context).postUnCollection(questionCollectListener, courseId, gradeId, questionId);
            } else {
                new Network(context).postCollection(questionCollectListener, courseId, gradeId, questionId);
            }
        }
    }

}
