/*
 * Builds one list row per answered exercise question, showing the question material, the stem, the
 * options or blanks, the user's answer compared with the correct one, answer statistics, and an
 * expandable section with the solution, chapter tags and the user's note. getView inflates or
 * reuses a row and passes its SolutionsViewHolder to bindItem, which calls the bind helpers in
 * turn. A note is fetched only the first time its row is shown expanded, and refreshNote stores a
 * fetched or edited note and redraws. The listener classes share checkedStates and the public
 * fields, and reach the private actions through the static forwarders.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ImageBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity;
import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;
import cn.dorvemex.android.shuati.ui.views.ItemSolution;
import cn.dorvemex.android.shuati.ui.views.OptionGroup;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.dralatro.common.widget.FlowLayout;
import com.dralatro.lml.LmlView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SolutionCollectClickListener;
import unnamed.SolutionChapterClickListener;
import unnamed.SolutionNoteClickListener;
import unnamed.SolutionChapterListClickListener;
import unnamed.SolutionCollectResponseListener;
import unnamed.SolutionNoteLoadListener;
import unnamed.SolutionsExpandListener;
import unnamed.SolutionsViewHolder;

public class SolutionsListAdapter extends BaseAdapter {
    /**
     * Loaded questions indexed by list position; it may hold fewer entries than totalQuestionNum,
     * which is why getItem and getItemId check its size.
     */
    public ArrayList<QuestionBean> questions;
    public Context context;
    /**
     * Notes keyed by list position and filled only through refreshNote; a missing entry comes back
     * as null and bindNote treats it as an empty note.
     */
    public SparseArray<NoteBean> notes;
    /**
     * Expanded flag per list position, all false at first; bindItem reads it on every bind so a
     * recycled row shows the state of its new position.
     */
    public SparseBooleanArray checkedStates;
    /**
     * Per-position flag that limits the network note request to one per position for the life of
     * this adapter.
     */
    SparseBooleanArray noteRequested;
    public DataManager2 dataManager;
    AnswerUtil answerUtil;
    private int courseId;
    private int gradeId;
    public ExerciseBean mExerciseBean;
    protected int totalQuestionNum;
    /**
     * Question ids of the whole exercise in order, used to number a row by its place in the full
     * exercise rather than in this list.
     */
    protected int[] questionIds;
    private Network network;
    public Callback callback;

    /**
     * Implemented by the host screen, which receives the note, the question id and the list
     * position when the user asks to add or edit a note.
     */
    public interface Callback {
        public void startNoteActivity(NoteBean note, int questionId,
                int position);
    }

    // Entry points used by the listener classes
    public static void toggleCollection(SolutionsListAdapter adapter,
            CheckedTextView toggle, int pos, QuestionBean question) {
        // The listener classes are separate classes and cannot call private methods, so these
        // static methods forward to the private instance methods.
        adapter.toggleCollection(toggle, pos, question);
    }

    public static void openImageGallery(SolutionsListAdapter adapter,
            ArrayList images, int position) {
        adapter.openImageGallery(images, position);
    }

    public SolutionsListAdapter(Context context, ExerciseBean exerciseBean,
            ArrayList<QuestionBean> questions, int totalQuestion,
            Callback callback) {
        super();
        this.context = context;
        this.mExerciseBean = exerciseBean;
        this.questions = questions;
        this.totalQuestionNum = totalQuestion;
        this.callback = callback;
        // The exercise bean is read here without a null check, so callers must pass a non-null
        // exercise.
        questionIds = mExerciseBean.getQuestionIds();

        this.notes = new SparseArray<NoteBean>();
        checkedStates = new SparseBooleanArray();
        noteRequested = new SparseBooleanArray();
        // Seeds both flag arrays for every row position from 0 to totalQuestion - 1.
        for (int i = 0; i < totalQuestionNum; i++) {
            checkedStates.put(i, false);
            noteRequested.put(i, false);
        }

        dataManager = DataManager2.getInstance(context);
        // Course and grade are read once, so every note, collection and delegate call made by this
        // adapter uses the values current at construction.
        courseId = dataManager.getCurrentCourseId();
        gradeId = dataManager.getCurrentGradeId();
        network = new Network(this.context);
        answerUtil = AnswerUtil.getInstance();
    }

    public void refreshNote(int position, NoteBean note) {
        notes.put(position, note);
        // Rebinding all rows makes bindNote redraw the stored note, switching the title between
        // the add and edit labels as needed.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return totalQuestionNum;
    }

    @Override
    public Object getItem(int i) {
        // Returns null rather than throwing when the position lies past the loaded questions.
        return (questions != null && questions.size() > i) ? questions.get(i)
                : null;
    }

    @Override
    public long getItemId(int i) {
        // -1 stands for a position with no loaded question.
        return (questions != null && questions.size() > i) ? questions.get(i)
                .getId() : -1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SolutionsViewHolder viewHolder;
        if (view == null) {
            viewHolder = new SolutionsViewHolder(this);
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_solutions_list, null);
            viewHolder.questionView = (LmlView) view
                    .findViewById(R.id.question_view);
            viewHolder.indexText = (TextView) view.findViewById(R.id.index);
            viewHolder.analysisView = (LmlView) view.findViewById(R.id.analysis);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.indicate);
            viewHolder.favoriteToggle = (CheckedTextView) view
                    .findViewById(R.id.fav);
            viewHolder.optionGroup = (OptionGroup) view
                    .findViewById(R.id.option_group);
            viewHolder.gapFillingGroup = (GapFillingGroup) view
                    .findViewById(R.id.gap_filling_group);
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.footer = view.findViewById(R.id.footer);
            viewHolder.answerText = (TextView) view.findViewById(R.id.answer);
            viewHolder.timeText = (TextView) view.findViewById(R.id.time);
            viewHolder.expandToggle = (CheckedTextView) view
                    .findViewById(R.id.expand_toggle);
            viewHolder.answerLayout = (LinearLayout) view
                    .findViewById(R.id.solution_layout);
            viewHolder.answerView = (LmlView) view.findViewById(R.id.solution);
            viewHolder.tagLayout = (FlowLayout) view.findViewById(R.id.tags);
            viewHolder.noteTitle = (TextView) view.findViewById(R.id.typeText);
            viewHolder.noteLayout = (LinearLayout) view.findViewById(R.id.layout);
            viewHolder.noteContent = (TextView) view.findViewById(R.id.content);
            viewHolder.noteImages = (LinearLayout) view.findViewById(R.id.images);

            // The holder is kept on the view so a recycled row skips all the findViewById lookups.
            view.setTag(viewHolder);

            // The delegates depend only on the view and the course, not on the question, so they
            // are set once when the row is inflated.
            Api.setQQDelegate(context, viewHolder.questionView, courseId);
            Api.setQQDelegate(context, viewHolder.analysisView, courseId);
            Api.setQQDelegate(context, viewHolder.answerView, courseId);
        } else {
            viewHolder = (SolutionsViewHolder) view.getTag();
        }
        // Binding runs for new and recycled rows alike, so every bind helper must reset each view
        // it touches.
        bindItem(i, viewHolder);
        return view;
    }

    private void loadNote(int position, SolutionsViewHolder holder) {
        // The flag is set before the request goes out, so a rebind that happens while the response
        // is pending does not send a second request.
        if (!noteRequested.get(position)) {
            noteRequested.put(position, true);
            network.getNote(new SolutionNoteLoadListener(this, position),
                    courseId, gradeId, questions.get(position).getId());
        }
    }

    /**
     * A note counts as empty when it is null or has neither text nor images; for example, content
     * "" with an empty image list is empty and shows the add label.
     */
    private boolean isNoteEmpty(NoteBean note) {
        return note == null
                || (TextUtils.isEmpty(note.getContent()) && (note.getImages() == null || note
                        .getImages().size() == 0));
    }

    private void bindItem(int i, SolutionsViewHolder holder) {
        QuestionBean questionBean = questions.get(i);
        UserAnswerBean answerBean = null;
        // The user's answer is looked up by question id in the exercise map; a missing map or
        // entry leaves it null, which the later steps treat as unanswered.
        if (mExerciseBean.getUserAnswer() != null
                && mExerciseBean.getUserAnswer()
                        .containsKey(questionBean.getId())) {
            answerBean = mExerciseBean.getUserAnswer().get(
                    questionBean.getId());
        }
        int type = questionBean.getCorrectAnswerType();
        // isShiwen is true only for the choice answer type and selects choice formatting and
        // punctuation in bindSolutionText.
        boolean isShiwen = (type == QuestionBean.CHOICE_TYPE);

        bindAnswer(holder, answerBean, i);
        bindSolutionText(isShiwen, questionBean, answerBean, holder);
        // Statistics apply only to question types that can be answered; other rows hide the line.
        if (QuestionBean.canAnswer(questionBean.getType())) {
            holder.timeText.setVisibility(View.VISIBLE);
            bindStatistics(holder, questionBean.getTotalCount(),
                    questionBean.getCorrectRatio(),
                    questionBean.getMostWrong());
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        boolean checked = checkedStates.get(i);
        holder.expandToggle.setChecked(checked);
        // A fresh listener is attached on each bind because a recycled row may now stand for a
        // different position.
        holder.expandToggle.setOnClickListener(new SolutionsExpandListener(
                this, holder.expandToggle, holder.answerLayout, i));

        // The note is requested only once a row is expanded, so collapsed rows cause no network
        // traffic.
        if (checked) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            loadNote(i, holder);
        } else {
            holder.answerLayout.setVisibility(View.GONE);
        }
        // Solution, chapter tags and note are bound only for expanded rows, so collapsed rows skip
        // this work.
        if (holder.answerLayout.getVisibility() == View.VISIBLE) {
            holder.answerView.setContent(questionBean.getSolution());
            bindChapters(holder.tagLayout, questionBean.getChapters());
            bindNote(holder, notes.get(i), i);
        }
    }

    /**
     * Fills the top part of the row: material, number, stem, the option or blank view, and the
     * favorite toggle.
     */
    private void bindAnswer(SolutionsViewHolder viewHolder, AnswerBean answer,
            int position) {
        QuestionBean question = (QuestionBean) questions.get(position);

        // bind material
        if (TextUtils.isEmpty(question.getMaterialContent())) {
            viewHolder.questionView.setVisibility(View.GONE);
        } else {
            viewHolder.questionView.setVisibility(View.VISIBLE);
            viewHolder.questionView.setContent(question.getMaterialContent());
        }

        int index = position;
        // When the list is a subset of the exercise, the row number is the question's place among
        // all ids. Example: ids [11,12,13,14] with rows for 12 and 14; the row at position 1 holds
        // id 14, the loop stops at i = 3, and the row shows 4. An id that is not found keeps the
        // list position.
        if (totalQuestionNum < questionIds.length) {
            for (int i = 0; i < questionIds.length; i++) {
                if (questionIds[i] == question.getId()) {
                    index = i;
                    break;
                }
            }
        }
        viewHolder.indexText.setText((index + 1) + "、");
        viewHolder.analysisView.setContent(question.getContent());
        String answerString = answer == null ? null : answer.getAnswer();
        // Blank-filling questions use the gap view, other questions with options use the option
        // view, and questions with neither hide both views.
        if (question.getType() == QuestionBean.BLANK_FILLING) {
            viewHolder.optionGroup.setVisibility(View.GONE);
            viewHolder.gapFillingGroup.setVisibility(View.VISIBLE);
            viewHolder.gapFillingGroup.bind(question, answerString, null,
                    2);
        } else {
            if (question.getOptions() != null) {
                viewHolder.gapFillingGroup.setVisibility(View.GONE);
                viewHolder.optionGroup.setVisibility(View.VISIBLE);
                // The exercise delegate is cleared before binding the option view.
                viewHolder.optionGroup.setExerciseDelegate(null);
                viewHolder.optionGroup.bind(question, answerString, 2);
            } else {
                viewHolder.optionGroup.setVisibility(View.GONE);
                viewHolder.gapFillingGroup.setVisibility(View.GONE);
            }
        }

        // The position tag and the listener are refreshed on each bind so the toggle acts on this
        // row's question after recycling.
        viewHolder.favoriteToggle.setTag(position);
        viewHolder.favoriteToggle.setChecked(question.isCollected());
        viewHolder.favoriteToggle
                .setOnClickListener(new SolutionCollectClickListener(this,
                        position, question));
    }

    private void toggleCollection(CheckedTextView toggle, int pos,
            QuestionBean question) {
        if (question == null) {
            return;
        }
        int questionId = question.getId();
        // The current checked state chooses the request: checked sends an uncollect, unchecked
        // sends a collect. The toggle is not flipped here; the response listener receives it
        // together with the position.
        if (toggle.isChecked()) {
            new Network(context).postUnCollection(
                    new SolutionCollectResponseListener(this, toggle, pos),
                    courseId, gradeId, questionId);
        } else {
            new Network(context).postCollection(
                    new SolutionCollectResponseListener(this, toggle, pos),
                    courseId, gradeId, questionId);
        }
    }

    /**
     * Builds a single sentence from the correct answer, the user's answer with the verdict, and
     * the time spent, then colors the parts that hold answers.
     */
    private void bindSolutionText(boolean isShiwen, QuestionBean question,
            AnswerBean answer, SolutionsViewHolder viewHolder) {
        StringBuilder sb = new StringBuilder();

        boolean isJudge = question.getType() == QuestionBean.TRUE_OR_FALSE;
        String correctAnswer = "";
        if (question.getCorrectAnswer() != null) {
            // Choice answers are converted by ItemSolution.getChoicesAnswer. Other answers are
            // parsed as a JSON string array and joined with a full-width comma, so ["3","5"]
            // becomes "3，5". A parse failure clears the value, which makes the sentence show the
            // no-answer form.
            if (isShiwen) {
                correctAnswer = ItemSolution.getChoicesAnswer(
                        question.getCorrectAnswer(), isJudge);
            } else {
                correctAnswer = question.getCorrectAnswer();
                try {
                    String[] corArg = new Gson().fromJson(correctAnswer,
                            String[].class);
                    if (corArg != null) {
                        correctAnswer = Joiner.on("，").join(corArg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    correctAnswer = "";
                }
            }
        }
        String answerString = "";
        HashMap<String, ArrayList<Integer[]>> indexs = null;
        if (answer == null || answer.getAnswer() == null) {
            answerString = "";
        } else {
            if (isShiwen) {
                answerString = ItemSolution.getChoicesAnswer(
                        answer.getAnswer(), isJudge);
            } else {
                answerString = answer.getAnswer();
                try {
                    String[] answerArg = new Gson().fromJson(answerString,
                            String[].class);
                    // The coloring offsets are computed from the raw JSON answer before
                    // answerString is rewritten into display form; the map is read below under the
                    // keys correct_index and wrong_index.
                    indexs = AnswerUtil.getInstance().getIndexs(answerString,
                            question.getCorrectAnswer());
                    if (answerArg != null) {
                        answerString = "";
                        // Non-empty entries are joined with ", ", adding the separator only when
                        // the next entry is not null. Example: ["a","","c"] gives "a" plus ", ",
                        // skips "", then adds "c", for "a, c".
                        for (int i = 0; i < answerArg.length; i++) {
                            if (answerArg[i] != null
                                    && !"".equals(answerArg[i])) {
                                answerString += answerArg[i];
                                if (i < answerArg.length - 1
                                        && answerArg[i + 1] != null) {
                                    answerString += ", ";
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    answerString = "";
                }
            }
        }

        // An empty correct answer, whether missing or failed to parse, gives the fixed no-answer
        // wording.
        if (!TextUtils.isEmpty(correctAnswer)) {
            if (isShiwen) {
                sb.append(String.format("正确答案是 %s", correctAnswer));
            } else {
                sb.append(String.format("正确答案是 %s", correctAnswer));
            }
        } else {
            sb.append("正确答案   无");
        }

        boolean isCorrect = false;
        boolean canAnswer = QuestionBean.canAnswer(question.getType());

        if (canAnswer) {
            // An empty user answer counts as unanswered, and INVISIBLE keeps the indicator's space
            // so the layout does not shift.
            if (answerString == null || answerString.length() <= 0) {
                viewHolder.imageView.setVisibility(View.INVISIBLE);

                if (isShiwen) {
                    sb.append("，你未作答。");
                } else {
                    sb.append("。你未作答。");
                }
            } else {
                // Correctness is judged on the raw stored answer and the answer type, not on the
                // formatted display string.
                if (AnswerUtil.getInstance().isCorrect(
                        (answer == null ? null : answer.getAnswer()),
                        question.getCorrectAnswer(),
                        question.getCorrectAnswerType())) {
                    isCorrect = true;
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.imageView
                            .setImageResource(R.drawable.reward_result_correct);

                    // = "对"
                    if (isShiwen) {
                        sb.append("。回答正确，");
                    } else {
                        sb.append("\r\n回答正确，");
                    }
                } else {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.imageView
                            .setImageResource(R.drawable.reward_result_wrong);
                    isCorrect = false;
                    // = "错"
                    if (isShiwen) {
                        // A wrong answer is written into the text so the coloring pass below can
                        // find it with lastIndexOf.
                        sb.append(String.format("，你的答案是 %s。回答错误，", answerString));
                    } else {
                        sb.append(String.format("\r\n你的答案是 %s。回答错误，", answerString));
                    }
                }
            }

            if (answer != null && answerString != null
                    && answerString.length() > 0) {
                // Spent time is in milliseconds, rounded up to whole seconds with a minimum of 1:
                // 1500 ms gives 2 s, and 0 ms gives 1 s.
                int totalSeconds = (int) Math.ceil(answer.getSpentTime() / 1000.0);
                if (totalSeconds <= 0) {
                    totalSeconds = 1;
                }
                sb.append(String.format("作答用时%s。", formatDuration(totalSeconds)));
            }
        } else {
            viewHolder.imageView.setVisibility(View.INVISIBLE);
            sb.append("\r\n本题不支持作答。");
        }

        SpannableString spannable = new SpannableString(sb.toString());
        int orginalColor = ThemeUtlis.getColor(context, R.attr.red);
        int wrongColor = ThemeUtlis.getColor(context, R.attr.color_option_wrong);
        int correctColor = ThemeUtlis.getColor(context, R.attr.color_option_correct);
        if (!TextUtils.isEmpty(correctAnswer)) {
            // The correct answer is colored at its first occurrence, which is right after the
            // opening phrase.
            int start = sb.indexOf(correctAnswer);
            int end = start + correctAnswer.length();
            spannable
                    .setSpan(new ForegroundColorSpan(orginalColor), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (canAnswer && !TextUtils.isEmpty(answerString)) {
            // lastIndexOf finds the user's answer, which is appended after the correct answer;
            // with correct "AB" and user "A", indexOf would match inside "AB".
            int start = sb.lastIndexOf(answerString);
            int end = start + answerString.length();
            // 选择题答案染色
            if (!isCorrect) {
                if (isShiwen) {
                    spannable.setSpan(new ForegroundColorSpan(wrongColor),
                            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // For non-choice answers, the offsets are taken relative to the start of the
                    // user's answer and cut at its end. Example: start 20, end 25 and index [3,8]
                    // give st 23 and ed 28, clamped to 25, so characters 23 to 25 are colored; a
                    // range that is empty after clamping is skipped.
                    if (indexs != null && indexs.size() > 0) {
                        ArrayList<Integer[]> right = indexs.get("correct_index");
                        ArrayList<Integer[]> worng = indexs.get("wrong_index");
                        for (Integer[] index : right) {
                            int st = start + index[0];
                            int ed = start + index[1];
                            if (st > end)
                                st = end;
                            if (ed > end)
                                ed = end;
                            if (st < ed) {
                                spannable.setSpan(new ForegroundColorSpan(
                                        correctColor), st, ed,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        for (Integer[] index : worng) {
                            int st = start + index[0];
                            int ed = start + index[1];
                            if (st > end)
                                st = end;
                            if (ed > end)
                                ed = end;
                            if (st < ed) {
                                spannable.setSpan(new ForegroundColorSpan(
                                        wrongColor), st, ed,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }

        viewHolder.answerText.setText(spannable);
    }

    /**
     * The ratio is printed with two decimals followed by "%", so 66.666 shows as 66.67. A
     * wrongAnswer of -1 means no common wrong option; any other value is an offset from 'A', so 2
     * prints C.
     */
    private void bindStatistics(SolutionsViewHolder viewHolder, int totalNum,
            float ratio, int wrongAnswer) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("本题共被作答").append(totalNum).append("次，正确率为")
                .append(String.format("%.2f", ratio)).append("%。");
        if (wrongAnswer != -1) {
            sBuilder.append("易错项为").append((char) ('A' + wrongAnswer));
        }
        viewHolder.timeText.setText(sBuilder.toString());
    }

    private void bindChapters(FlowLayout tagLayout,
            ArrayList<ArrayList<QuestionBean.ChapterBean>> chapters) {
        // Tags are cleared first because the row may be recycled; each non-empty chapter path
        // becomes one tag named after the path's last element.
        tagLayout.removeAllViews();
        if (chapters != null) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i) == null || chapters.get(i).size() <= 0)
                    continue;
                TextView textView = (TextView) View.inflate(context,
                        R.layout.tag_layout, null);
                textView.setText(chapters.get(i).get(chapters.get(i).size() - 1)
                        .getChapterName());
                // The listener receives the whole chapter list and this tag's index.
                textView.setOnClickListener(new SolutionChapterClickListener(
                        this, chapters, i));
                tagLayout.addView(textView, new FlowLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(
                                R.dimen.d213_tag_height), context
                                .getResources().getDimensionPixelSize(
                                        R.dimen.d213_tag_height)));
            }
        }
    }

    private void bindNote(SolutionsViewHolder holder, NoteBean note, int position) {
        // The title listener is attached even for an empty note, so the same label serves to add a
        // note or edit one.
        holder.noteTitle.setOnClickListener(new SolutionNoteClickListener(this,
                position, note));

        holder.noteImages.removeAllViews();
        if (isNoteEmpty(note)) {
            holder.noteTitle.setText("添加笔记");
            holder.noteContent.setVisibility(View.GONE);
            holder.noteImages.setVisibility(View.GONE);
        } else {
            holder.noteTitle.setText("编辑笔记");
            holder.noteContent.setVisibility(View.VISIBLE);
            holder.noteImages.setVisibility(View.VISIBLE);
            holder.noteContent.setText(note.getContent());
            ArrayList<ImageBean> images = note.getImages();
            ArrayList<String> imageUrls = new ArrayList<String>();
            if (images != null) {
                // All image ids are collected first so each image's click can open the gallery
                // over every image of the note at its own index.
                for (ImageBean img : images) {
                    imageUrls.add(img.getImageId());
                }
                for (ImageBean img : images) {
                    final int index = images.indexOf(img);
                    ImageView imageView = new ImageView(context);
                    imageView.setTag(index);
                    // The target width is the screen width minus the side margin on both sides.
                    int imgWidth = context.getResources().getDisplayMetrics().widthPixels
                            - context
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.d23_common_side_margin) * 2;
                    String url = Network.getImageUrl(img.getImageId());
                    Bitmap memoryBitmap = RequestManager.getInstance(context)
                            .getMemoryBitmap(url);
                    // A bitmap missing from the memory cache is loaded asynchronously, with the
                    // broken-image drawable used for both listener drawables and the width limited
                    // to imgWidth. A cached bitmap wider than the target is reduced on the spot
                    // with the same aspect ratio: 2000x1000 with imgWidth 1000 gives 1000x500.
                    if (memoryBitmap == null) {
                        RequestManager.getInstance(context).loadCookieImage(
                                url,
                                RequestManager
                                        .getInstance(context)
                                        .getCookieImageListener(
                                                imageView,
                                                context.getResources()
                                                        .getDrawable(
                                                                R.drawable.image_broken_general_bg),
                                                context.getResources()
                                                        .getDrawable(
                                                                R.drawable.image_broken_general_bg)),
                                imgWidth, 0);
                    } else {
                        Bitmap destBitmap = null;

                        if (memoryBitmap.getWidth() > imgWidth) {
                            destBitmap = ThumbnailUtils.extractThumbnail(
                                    memoryBitmap,
                                    imgWidth,
                                    memoryBitmap.getHeight() * imgWidth
                                            / memoryBitmap.getWidth());
                        } else {
                            destBitmap = memoryBitmap;
                        }
                        imageView.setImageBitmap(destBitmap);
                    }
                    imageView
                            .setOnClickListener(new SolutionChapterListClickListener(
                                    this, imageUrls, index));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = (int) context.getResources()
                            .getDimension(
                                    R.dimen.d25_solution_item_margin);
                    holder.noteImages.addView(imageView, params);
                }
            }
        }
    }

    /**
     * Hours and minutes are omitted when zero, but seconds always appear: 3725 gives 1 hour, (3725
     * - 3600) / 60 = 1 minute and 5 seconds, while 45 gives only 45 seconds.
     */
    private String formatDuration(int totalSeconds) {
        StringBuilder sBuilder = new StringBuilder();
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            sBuilder.append(hours).append("小时");
        }
        int minutes = (totalSeconds - hours * 3600) / 60;
        if (minutes > 0) {
            sBuilder.append(minutes).append("分");
        }
        int seconds = totalSeconds - hours * 3600 - minutes * 60;
        sBuilder.append(seconds).append("秒");
        return sBuilder.toString();
    }

    private void openImageGallery(ArrayList<String> images, int position) {
        ImageGalleryActivity.startPreservableGallery(
                context,
                images, position);
        // overridePendingTransition exists only on Activity, so the fade-in is applied only when
        // the context is one.
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(android.R.anim.fade_in, 0);
        }
    }
}
