/*
 * Turns the review fragment's question list into exercise item views, reading all its state from
 * the fragment: questions, userAnswers, analysisExpandedStates, collectedStates, editedNotes and
 * the course and grade ids. getView inflates exercise_item only when no tagged view can be reused,
 * caches its children in a ViewHolder tag, and attaches Api.setQQDelegate to the three LmlViews.
 * bindItem then fills the question body, the answer summary and the statistics. When the analysis
 * is expanded it also fills the solution, the chapter tags and the note. Clicks go to small
 * listener objects built with this adapter, and the static callUpdateCollection and
 * callOpenGallery helpers forward to updateCollection and openGallery.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.ImageBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;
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

public class QuestionAdapter extends BaseAdapter {
    final BaseReviewFragment fragment;
    AnswerUtil answerUtil = AnswerUtil.getInstance();

    static void callUpdateCollection(QuestionAdapter adapter, CheckedTextView view, int position, QuestionBean question) {
        adapter.updateCollection(view, position, question);
    }

    static void callOpenGallery(QuestionAdapter adapter, ArrayList<String> imageUrlList, int position) {
        adapter.openGallery(imageUrlList, position);
    }

    public QuestionAdapter(BaseReviewFragment baseReviewFragment) {
        this.fragment = baseReviewFragment;
    }

    @Override
    public int getCount() {
        // A null question list counts as zero items.
        return fragment.questions != null ? fragment.questions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getQuestion(position);
    }

    public QuestionBean getQuestion(int index) {
        // Returns null instead of throwing when the list is null or the index is at or past its
        // size.
        return (fragment.questions == null || fragment.questions.size() <= index) ? null
                : fragment.questions.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is not reused. A fresh one is inflated instead, so every
        // returned view carries a ViewHolder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.exercise_item, null);
            holder.questionView = (LmlView) convertView.findViewById(R.id.qv_material);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_exercise_title_text);
            holder.explainView = (LmlView) convertView.findViewById(R.id.qv_content);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_exercise_correct);
            holder.optionCheck = (CheckedTextView) convertView.findViewById(R.id.item_check);
            holder.optionGroup = (OptionGroup) convertView.findViewById(R.id.item_option_group);
            holder.gapFillingGroup = (GapFillingGroup) convertView.findViewById(R.id.item_gap_filling_group);
            holder.dividerView = convertView.findViewById(R.id.item_exercise_divider);
            holder.spacerView = convertView.findViewById(R.id.space_item_opt);
            holder.numberText = (TextView) convertView.findViewById(R.id.text_exercise_number);
            holder.typeText = (TextView) convertView.findViewById(R.id.text_exercise_type);
            holder.favoriteCheck = (CheckedTextView) convertView
                    .findViewById(R.id.item_exercise_favorite_check);
            holder.analysisLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_exercise_ll_bottom);

            holder.contentLml = (LmlView) convertView.findViewById(R.id.exercise_item_analysis_text);

            holder.tagFlowLayout = (FlowLayout) convertView
                    .findViewById(R.id.exercise_analysis_pills);
            holder.scoreText = (TextView) convertView
                    .findViewById(R.id.exercise_analysis_score_text);
            holder.answerLayout = (LinearLayout) convertView
                    .findViewById(R.id.exercise_analysis_inp_answer_layout);
            holder.hintText = (TextView) convertView
                    .findViewById(R.id.exercise_analysis_hint_text);
            holder.expandLayout = (LinearLayout) convertView
                    .findViewById(R.id.exercise_analysis_ll_expandable);
            convertView.setTag(holder);
            // Delegates are attached only when a view is created. A recycled view keeps the ones
            // set with the mCourseId that was current at creation.
            Api.setQQDelegate(fragment.getActivity(), holder.questionView, fragment.mCourseId);
            Api.setQQDelegate(fragment.getActivity(), holder.explainView, fragment.mCourseId);
            Api.setQQDelegate(fragment.getActivity(), holder.contentLml, fragment.mCourseId);
        }
        // Binding runs on every call, for fresh and recycled views alike, so each bind step must
        // reset everything it touches. This is why the chapter and note containers are emptied
        // before they are filled.
        bindItem(index, holder);
        return convertView;
    }

    /**
     * collectedStates works here as a per-index "note requested" flag. It is set before getNote is
     * sent, so binding the same index again while the request runs, or later, sends no second
     * request.
     */
    private void loadNote(int index) {
        if (!fragment.collectedStates.get(index)) {
            fragment.collectedStates.put(index, true);
            fragment.mNetwork.getNote(new NoteLoadListener(this, index), fragment.mCourseId, fragment.gradeId, fragment.questions.get(index).getId());
        }
    }

    /**
     * A note counts as empty when it is null, or when its content is empty and its image list is
     * null or empty. Either text or a single image makes it non-empty.
     */
    private boolean isNoteEmpty(NoteBean noteBean) {
        return noteBean == null || (TextUtils.isEmpty(noteBean.getContent()) && (noteBean.getImages() == null || noteBean
                .getImages().size() == 0));
    }

    /**
     * Binds one item. The user's answer is looked up by question id, not by index, so answers
     * follow their questions when positions shift.
     */
    private void bindItem(int index, ViewHolder holder) {
        QuestionBean question = fragment.questions.get(index);
        AnswerBean answer = null;
        // userAnswers may be null or lack this id. answer then stays null and the summary reports
        // the question as unanswered.
        if (fragment.userAnswers != null
                && fragment.userAnswers.containsKey(question.getId())) {
            answer = fragment.userAnswers.get(question.getId());
        }
        // multi is true only for the CHOICE_TYPE correct-answer type. It selects the one-line
        // choice wording in bindAnswerText; all other types get the multi-line wording.
        boolean multi = question.getCorrectAnswerType() == QuestionBean.CHOICE_TYPE;
        bindQuestionContent(holder, answer, index);
        bindAnswerText(multi, question, answer, holder);
        // Only types that QuestionBean.canAnswer accepts show the statistics line; for the others
        // it is hidden.
        if (QuestionBean.canAnswer(question.getType())) {
            holder.typeText.setVisibility(View.VISIBLE);
            bindStats(holder, question.getTotalCount(),
                    question.getCorrectRatio(), question.getMostWrong());
        } else {
            holder.typeText.setVisibility(View.GONE);
        }
        // analysisExpandedStates drives the analysis toggle here, and the analysis body binds only
        // when expanded.
        boolean checked = fragment.analysisExpandedStates.get(index);
        holder.favoriteCheck.setChecked(checked);
        holder.favoriteCheck.setOnClickListener(new AnalysisToggleListener(this, holder.favoriteCheck, holder.analysisLayout, index));
        if (checked) {
            holder.analysisLayout.setVisibility(View.VISIBLE);
            // The note is requested the first time an expanded item is bound, not when the item is
            // collapsed.
            loadNote(index);
        } else {
            holder.analysisLayout.setVisibility(View.GONE);
        }
        if (holder.analysisLayout.getVisibility() == View.VISIBLE) {
            holder.contentLml.setContent(question.getSolution());
            bindChapters(holder.tagFlowLayout, question.getChapters());
            // editedNotes may have no entry for this index yet. bindNote then shows the add-note
            // state.
            NoteBean noteBean = fragment.editedNotes.get(index);
            bindNote(holder, noteBean, index);

        }
    }

    private void bindQuestionContent(ViewHolder viewHolder,
                                     AnswerBean answerBean, int i) {
        // Material text is shown only when present. The title is numbered from 1, so index 0 shows
        // "1、".
        QuestionBean question = fragment.questions.get(i);
        if (TextUtils.isEmpty(question.getMaterialContent())) {
            viewHolder.questionView.setVisibility(View.GONE);
        } else {
            viewHolder.questionView.setVisibility(View.VISIBLE);
            viewHolder.questionView.setContent(question.getMaterialContent());
        }
        viewHolder.titleText.setText((i + 1) + "、");
        viewHolder.explainView.setContent(question.getContent());
        String arg3Correct = answerBean == null ? null : answerBean
                .getAnswer();
        // Blank-filling questions use the gap group. Other questions use the option group when
        // they have options, and hide both groups when they have none.
        if (question.getType() == QuestionBean.BLANK_FILLING) {
            viewHolder.optionGroup.setVisibility(View.GONE);
            viewHolder.gapFillingGroup.setVisibility(View.VISIBLE);
            viewHolder.gapFillingGroup.bind(question, arg3Correct, null,
                    2);

        } else {
            if (question.getOptions() != null) {
                viewHolder.gapFillingGroup.setVisibility(View.GONE);
                viewHolder.optionGroup.setVisibility(View.VISIBLE);
                viewHolder.optionGroup.setExerciseDelegate(null);
                viewHolder.optionGroup.bind(question, arg3Correct,
                        2);
            } else {
                viewHolder.optionGroup.setVisibility(View.GONE);
                viewHolder.gapFillingGroup.setVisibility(View.GONE);
            }
        }
        // optionCheck is tagged with the index and shows the question's collected flag. Its click
        // listener is rebuilt on each bind with the current index and question.
        viewHolder.optionCheck.setTag(Integer.valueOf(i));
        viewHolder.optionCheck.setChecked(question.isCollected());
        viewHolder.optionCheck.setOnClickListener(new OptionCheckListener(this, i, question));
    }

    /**
     * Chooses the request from the view's current checked state: a checked view means the question
     * is collected now, so uncollect is posted; otherwise collect is posted. A null question sends
     * nothing, and the view itself is not changed here.
     */
    void updateCollection(CheckedTextView view, final int position,
                                  QuestionBean question) {
        if (question != null) {
            int qid = question.getId();
            if (view.isChecked()) {
                fragment.mNetwork.postUnCollection(new CollectResponseListener(this, view, position), fragment.mCourseId, fragment.gradeId, qid);
            } else {
                fragment.mNetwork.postCollection(new CollectResponseListener(this, view, position), fragment.mCourseId, fragment.gradeId, qid);
            }
        }
    }

    /**
     * Builds the answer summary as one SpannableString in numberText: the correct answer, then the
     * user's answer and a verdict, with the tick or cross icon set to match. The correct answer is
     * colored green; for a wrong answer, the user's answer is colored red, or colored in ranges
     * for text answers.
     */
    private void bindAnswerText(boolean multi, QuestionBean question,
                                AnswerBean answer, ViewHolder holder) {
        StringBuilder correctAnswer = new StringBuilder();
        int greenColor = 0;
        int redColor = 0;
        int coOrWrColor = 0;
        SpannableString sp = null;
        String choicesCorrectAnswer = "";
        String choicesUserAnswer = "";
        String userAnswer = "";
        HashMap<String, ArrayList<Integer[]>> indexMap = null;
        boolean correctFlag = false;
        boolean jduge;
        // Type 5 sets the flag passed as the second argument to ItemSolution.getChoicesAnswer, for
        // both the correct and the user answer.
        if (5 == question.getType()) {
            jduge = true;
        } else {
            jduge = false;
        }
        if (question.getCorrectAnswer() != null) {
            if (multi) {
                choicesCorrectAnswer = ItemSolution.getChoicesAnswer(
                        question.getCorrectAnswer(), jduge);
            } else {
                // A non-choice correct answer may be a JSON string array, whose elements are
                // joined with CRLF; for example ["a","b"] becomes "a\r\nb". If Gson returns null,
                // the raw string is kept. A parse exception leaves the text empty, and the summary
                // then reads "正确答案   无".
                String completionAnswer = question.getCorrectAnswer();
                String[] completionAnswers = null;
                try {
                    completionAnswers = new Gson().fromJson(completionAnswer,
                            String[].class);
                    if (completionAnswers != null) {
                        choicesCorrectAnswer = Joiner.on("\r\n").join(completionAnswers);
                    } else {
                        choicesCorrectAnswer = completionAnswer;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (answer != null && answer.getAnswer() != null) {
            if (multi) {
                // Choice answers are converted the same way as the correct answer, so the two
                // strings can be compared by eye and found again in the text.
                String xxx = answer.getAnswer();
                choicesUserAnswer = ItemSolution.getChoicesAnswer(xxx, jduge);
                userAnswer = choicesUserAnswer;
            } else {
                // indexMap is computed from the raw stored strings before joining. Non-empty
                // elements are joined, and CRLF is added after an element whenever the next
                // element is non-null. For example, ["x","","y"] gives "x\r\ny", and ["x","y",""]
                // gives "x\r\ny\r\n".
                String xxx = answer.getAnswer();
                userAnswer = xxx;
                String[] completionAnswers = null;
                try {
                    completionAnswers = new Gson().fromJson(userAnswer,
                            String[].class);
                    indexMap = AnswerUtil.getInstance().getIndexs(userAnswer,
                            question.getCorrectAnswer());
                    if (completionAnswers != null) {
                        userAnswer = "";
                        for (int i = 0; i < completionAnswers.length; i++) {
                            if (completionAnswers[i] != null
                                    && !"".equals(completionAnswers[i])) {
                                userAnswer += completionAnswers[i];
                                if (i < completionAnswers.length - 1) {
                                    if (completionAnswers[i + 1] != null) {
                                        userAnswer += "\r\n";
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from parsing or from getIndexs clears userAnswer, so the item
                    // is then shown as unanswered.
                    userAnswer = "";
                }

            }
        }

        // Choice answers follow the label on the same line; text answers start on the next line.
        if (!TextUtils.isEmpty(choicesCorrectAnswer)) {
            if (multi) {
                correctAnswer.append(String.format("正确答案是%s", choicesCorrectAnswer));
            } else {
                correctAnswer.append(String.format("正确答案是\r\n%s",
                        choicesCorrectAnswer));
            }
        } else {
            correctAnswer.append("正确答案   无");
        }
        boolean canAnswer = QuestionBean.canAnswer(question.getType());
        if (canAnswer) {
            // With no usable user answer, the verdict icon is hidden but still takes its space
            // (INVISIBLE), and the not-answered note is appended.
            if (userAnswer == null || userAnswer.length() <= 0) {
                holder.imageView.setVisibility(View.INVISIBLE);
                if (multi) {
                    correctAnswer.append("，你未作答。");
                } else {
                    correctAnswer.append("\r\n你未作答。");
                }
            } else {
                String backAnswer;
                if (answer == null) {
                    backAnswer = null;
                } else {
                    backAnswer = answer.getAnswer();
                }
                // Correctness is checked on the raw stored answer and the correct-answer type, not
                // on the formatted text built above.
                if (AnswerUtil.getInstance().isCorrect(backAnswer, question.getCorrectAnswer(), question.getCorrectAnswerType())) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(R.drawable.ic_icon_tick);
                    if (multi) {
                        correctAnswer.append("。回答正确，");
                    } else {
                        correctAnswer.append("\r\n回答正确，");
                    }
                    correctFlag = true;
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(R.drawable.ic_icon_cross);
                    if (multi) {
                        // Only choice answers take choicesUserAnswer here; it equals userAnswer in
                        // that branch.
                        correctAnswer.append(String.format("，你的答案是%s。回答错误。",
                                choicesUserAnswer));
                    } else {
                        correctAnswer.append(String.format(
                                "\r\n你的答案是\r\n%s\r\n回答错误。", userAnswer));
                    }
                    correctFlag = false;
                }

            }
        } else {
            // Types that cannot be answered get a fixed note and no icon, and their user answer is
            // never colored below.
            holder.imageView.setVisibility(View.INVISIBLE);
            correctAnswer.append("\r\n本题不支持作答。");
        }
        sp = new SpannableString(correctAnswer.toString());
        greenColor = ThemeUtlis.getColor(fragment.getActivity(), R.attr.colorAccentLight);
        redColor = ThemeUtlis.getColor(fragment.getActivity(), R.attr.colorPrimaryLight);
        coOrWrColor = ThemeUtlis.getColor(fragment.getActivity(), R.attr.colorPrimaryDark);

        if (!TextUtils.isEmpty(choicesCorrectAnswer)) {
            // The green span covers the first place where the correct-answer text occurs in the
            // built string.
            int start = correctAnswer.indexOf(choicesCorrectAnswer);
            int end = start + choicesCorrectAnswer.length();
            ForegroundColorSpan fcs = new ForegroundColorSpan(greenColor);
            sp.setSpan(fcs, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (canAnswer && !TextUtils.isEmpty(userAnswer)) {
            // lastIndexOf finds the user's answer where it was appended at the end, even when the
            // same text appears earlier in the string.
            int start = correctAnswer.lastIndexOf(userAnswer);
            int end = start + userAnswer.length();
            // Only wrong answers are colored. A correct answer gets no span of its own beyond the
            // green correct-answer text.
            if (!correctFlag) {
                if (multi) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(redColor);
                    sp.setSpan(fcs, start, end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // for completionquestion: color the matching and the wrong parts separately
                    Integer[] ia = null;
                    if (indexMap != null && indexMap.size() > 0) {
                        ArrayList<Integer[]> correct_index = indexMap
                                .get("correct_index");
                        ArrayList<Integer[]> error_index = indexMap
                                .get("wrong_index");
                        for (int i = 0; i < correct_index.size(); i++) {
                            ia = correct_index.get(i);
                            // Range offsets are relative to the start of the user answer and
                            // clamped to its end. Example: start 40 and an answer of length 6 give
                            // end 46, so range [4,9] becomes [44,46], while [7,9] becomes [46,46]
                            // and is skipped as empty.
                            int index_start = start + ia[0];
                            int index_end = start + ia[1];
                            if (index_start > end) {
                                index_start = end;
                            }
                            if (index_end > end) {
                                index_end = end;
                            }
                            if (index_start < index_end) {
                                ForegroundColorSpan fcs = new ForegroundColorSpan(
                                        coOrWrColor);
                                sp.setSpan(fcs, index_start, index_end,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        // Wrong ranges are applied after the matching ones with the same clamping,
                        // so where the two overlap the red span is the later one set.
                        for (int i = 0; i < error_index.size(); i++) {
                            ia = error_index.get(i);
                            int index_start = start + ia[0];
                            int index_end = start + ia[1];
                            if (index_start > end) {
                                index_start = end;
                            }
                            if (index_end > end) {
                                index_end = end;
                            }
                            if (index_start < index_end) {
                                ForegroundColorSpan fcs = new ForegroundColorSpan(
                                        redColor);
                                sp.setSpan(fcs, index_start, index_end,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }

            }
        }
        holder.numberText.setText(sp);
    }

    /**
     * Example: total 12, ratio 58.333 and mostWrong 1 give "本题共被作答12次，正确率为58.33%。易错项为B". A
     * mostWrong of -1 omits the last part. The ratio is printed as it is given, and String.format
     * uses the default locale's decimal separator.
     */
    private void bindStats(ViewHolder viewHolder, int total, float correctRatio,
                           int mostWrong) {
        StringBuilder sb = new StringBuilder();
        sb.append("本题共被作答").append(total);
        sb.append("次，正确率为")
                .append(String.format("%.2f", correctRatio))
                .append("%。");
        if (mostWrong != -1) {
            sb.append("易错项为");
            // Adding 65 maps 0 to 'A', 1 to 'B' and so on.
            sb.append((char) (mostWrong + 65));
        }
        viewHolder.typeText.setText(sb.toString());
    }

    private void bindChapters(FlowLayout layout,
                              ArrayList<ArrayList<QuestionBean.ChapterBean>> list) {
        // Old tags are removed first because a recycled view still holds the tags of its previous
        // item.
        layout.removeAllViews();
        if (list != null) {
            int listLength = list.size();
            int rids = R.dimen.dimen_height_cell_new;
            for (int k = 0; k < listLength; k++) {
                // Each non-empty inner list adds one tag labelled with its last entry. Null or
                // empty lists are skipped, but k still counts them. Example: [[A,B],[],[C]] gives
                // the tags "B" with k 0 and "C" with k 2, and k and the whole list go to the click
                // listener.
                if (list.get(k) != null && list.get(k).size() > 0) {
                    TextView textView = (TextView) View.inflate(
                            fragment.getActivity(),
                            R.layout.item_tag_textview, null);
                    textView.setText(list.get(k).get(list.get(k).size() - 1)
                            .getChapterName());
                    textView.setOnClickListener(new ChapterDialogListener(this, list, k));

                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                            fragment
                                    .getActivity()
                                    .getResources()
                                    .getDimensionPixelSize(rids),
                            fragment
                                    .getActivity()
                                    .getResources()
                                    .getDimensionPixelSize(rids));
                    layout.addView(textView, lp);
                }
            }
        }
    }

    private void bindNote(ViewHolder holder, NoteBean noteBean, int index) {
        // The edit listener is replaced on every bind with the current note, which may be null.
        holder.scoreText.setOnClickListener(
                new NoteEditClickListener(this, index, noteBean));
        // The image container is emptied first because a recycled view keeps image views from an
        // earlier bind.
        holder.expandLayout.removeAllViews();
        if (isNoteEmpty(noteBean)) {
            holder.scoreText.setText("添加笔记");
            holder.hintText.setVisibility(View.GONE);
            holder.expandLayout.setVisibility(View.GONE);
        } else {
            holder.scoreText.setText("编辑笔记");
            holder.hintText.setVisibility(View.VISIBLE);
            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.hintText.setText(noteBean.getContent());
            ArrayList<ImageBean> noteImages = noteBean.getImages();
            // tmp holds every image id in list order, and each image's click listener receives it
            // with that image's position.
            ArrayList<String> tmp = new ArrayList<String>();
            if (noteImages != null) {
                for (ImageBean imageBean : noteImages) {
                    tmp.add(imageBean.getImageId());
                }
                for (ImageBean imageBean : noteImages) {
                    // The position is the index of the first element equal to imageBean in
                    // noteImages.
                    int position = noteImages.indexOf(imageBean);
                    ImageView imageView = new ImageView(fragment.getActivity());
                    imageView.setTag(Integer.valueOf(position));
                    // Example: a 1080 px wide screen with 24 px of extra padding gives a maxWidth
                    // of 1080 - 48 = 1032.
                    int maxWidth = fragment.getActivity().getResources()
                            .getDisplayMetrics().widthPixels
                            - 2 * fragment.getActivity().getResources()
                            .getDimensionPixelSize(R.dimen.exercise_item_padding_extra);

                    String imageUrl = Network.getImageUrl(imageBean
                            .getImageId());
                    // A bitmap already in the memory cache is shown at once. Otherwise
                    // loadCookieImage fetches it with maxWidth and 0, using a listener built from
                    // this image view with ic_loading_small for both of its drawables.
                    Bitmap bitmap = RequestManager
                            .getInstance(fragment.getActivity()).getMemoryBitmap(imageUrl);
                    if (bitmap == null) {
                        RequestManager
                                .getInstance(fragment.getActivity())
                                .loadCookieImage(
                                        imageUrl,
                                        RequestManager
                                                .getInstance(fragment.getActivity())
                                                .getCookieImageListener(
                                                        imageView,
                                                        fragment.getActivity()
                                                                .getResources()
                                                                .getDrawable(
                                                                        R.drawable.ic_loading_small),
                                                        fragment.getActivity()
                                                                .getResources()
                                                                .getDrawable(
                                                                        R.drawable.ic_loading_small)),
                                        maxWidth, 0);
                    } else {
                        Bitmap shownBitmap = bitmap;
                        // Wider bitmaps are reduced to maxWidth, keeping their aspect ratio
                        // through integer math. Example: 2064x1000 with a maxWidth of 1032 gives
                        // 1000 * 1032 / 2064 = 500, so 1032x500. Narrower bitmaps are shown
                        // unchanged.
                        if (bitmap.getWidth() > maxWidth) {
                            shownBitmap = ThumbnailUtils.extractThumbnail(
                                    bitmap, maxWidth,
                                    bitmap.getHeight() * maxWidth / bitmap.getWidth());
                        }
                        imageView.setImageBitmap(shownBitmap);
                    }
                    imageView.setOnClickListener(new AnswerClickListener(this, tmp, position));
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.topMargin = (int) fragment
                            .getActivity().getResources()
                            .getDimension(R.dimen.exercise_analysis_image_margin_top);
                    holder.expandLayout.addView(imageView, lp);
                }
            }
        }
    }

    void openGallery(ArrayList<String> imageUrlList, int position) {
        ImageGalleryActivity.startPreservableGallery(fragment.getActivity(), imageUrlList, position);
        // Replaces the transition to the gallery with a fade-in and no exit animation for the
        // current activity.
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, 0);
    }
}
