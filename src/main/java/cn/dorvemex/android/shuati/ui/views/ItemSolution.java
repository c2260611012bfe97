/*
 * Renders the solution screen for one question: the question itself, the correct answer against
 * the user's answer with colour highlights, answer statistics, the explanation, knowledge-point
 * chips and the user's note with its images. The constructor inflates the layout and caches every
 * child view. bind then fills them for one question, choosing between a review-only layout and the
 * full solution layout. While attached to a window the view listens to the user preference store
 * and reapplies the font size when that setting changes. The note shown is kept in a field and can
 * be replaced later through bindNote.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.ImageBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean.ChapterBean;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.gson.Gson;
import com.dralatro.common.widget.FlowLayout;
import com.dralatro.lml.LmlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ItemSolutionNoteListener;
import unnamed.ItemSolutionReviewListener;
import unnamed.ChapterDialogListener2;
import unnamed.ItemSolutionChapterListener;

/**
 * 习题解析页面 Item
 *
 */
public class ItemSolution extends LinearLayout implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String TAG = ItemSolution.class.getSimpleName();
	/** 试题信息显示 **/
	private ItemQuestion questionView;
	/** 解析部分 **/
	private TextView reviewButton; // 复习按钮
	private LinearLayout answerLayout; // 作答显示(正确答案/是否作答正确/作答用时)
	private TextView answerText; // 正确答案
	private TextView statsText; // 答题统计
	private LmlView solutionView; // 解析
	// 知识点显示
	private FlowLayout chapterLayout;
	// 笔记显示
	private TextView noteTitle; // 笔记名称
	private LinearLayout noteLayout; // 笔记内容
	private TextView noteContent; // 文本内容
	private LinearLayout imageLayout; // 图片显示
	
	/**
	 * Last note passed to bindNote, including a null or empty one.
	 */
	private NoteBean note;
	
	/**
	 * Stays -1 until bind receives a non-null question.
	 */
	private int questionId; //题目id

	private Context context;

	private UserInfoPref_ userInfoPref;

	public ItemSolution(Context context) {
		this(context, null);
	}

	public ItemSolution(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemSolution(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		userInfoPref = new UserInfoPref_(context);
		// Marks the item as not yet bound to any question.
		questionId = -1;
		inflate(context, R.layout.item_solution, this);
		questionView = (ItemQuestion) findViewById(R.id.item_question);
		reviewButton = (TextView) findViewById(R.id.step_title);
		answerLayout = (LinearLayout) findViewById(R.id.answer_layout);
		answerText = (TextView) findViewById(R.id.question_answer);
		statsText = (TextView) findViewById(R.id.question_stats);
		solutionView = (LmlView) findViewById(R.id.solution_text);
		chapterLayout = (FlowLayout) findViewById(R.id.chapter_layout);
		noteTitle = (TextView) findViewById(R.id.note_title);
		noteLayout = (LinearLayout) findViewById(R.id.note_layout);
		noteContent = (TextView) findViewById(R.id.note_content);
		imageLayout = (LinearLayout) findViewById(R.id.image_layout);
		// The preference object is created before this point because the constructor already reads
		// the course id from it.
		noteTitle.setOnClickListener(new ItemSolutionNoteListener(this));
		Api.setQQDelegate(getContext(), solutionView, userInfoPref.courseId().get());
	}

	/**
	 * Host callback, set through setCallback and read by other classes through getCallbackOf.
	 */
	private ItemSolution$Callback callback;

	public ItemSolution$Callback getCallback() {
		return callback;
	}

	public void setCallback(ItemSolution$Callback callback) {
		this.callback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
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
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (userInfoPref.fontSize().key().equals(key)) {
			setFontSize(userInfoPref.fontSize().get());
		}
	}
	
	/**
	 * Sizes are in dip units and apply only to the four text views of the solution part.
	 */
	private void setFontSize(int size) {
		answerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		statsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		solutionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		noteContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	}
	
	/**
	 * A null question leaves the view untouched. Otherwise the question view is bound first with
	 * the user's raw answer, then either the review-only layout or the full solution layout is
	 * filled.
	 */
	public void bind(QuestionBean question, AnswerBean answer, String comment,
			int progress, int total, NoteBean note, int noteAction) {
		if (question != null) {
			questionId = question.getId();
			questionView.bind(question, answer == null ? null : answer
					.getAnswer(), comment, null, progress, total, noteAction);
			// With noteAction 4 only the review button is shown; the answer, statistics,
			// explanation, chapters and note are not bound at all.
			if (noteAction == 4) {
				reviewButton.setVisibility(View.VISIBLE);
				answerLayout.setVisibility(View.GONE);
				reviewButton.setOnClickListener(new ItemSolutionReviewListener(this));
			} else {
				reviewButton.setVisibility(View.GONE);
				answerLayout.setVisibility(View.VISIBLE);
				// 正确答案/是否答对/作答用时
				bindAnswerText(question.getCorrectAnswerType() == QuestionBean.CHOICE_TYPE, question, answer);
				// 答题统计
				if (QuestionBean.canAnswer(question.getType())){
					bindStats(question.getTotalCount(),
							question.getCorrectRatio(), question.getMostWrong());
				} else {
					statsText.setVisibility(View.GONE);
				}
				// 解析
				solutionView.setContent(question.getSolution());
				// 知识点
				bindChapters(question.getChapters());
				// 笔记
				if (note != null)
					bindNote(note);
			}
			// Applied after binding so newly set text uses the current preference value.
			setFontSize(userInfoPref.fontSize().get());
		}
	}

	/**
	 * 正确答案/是否答对/作答用时
	 */
	private void bindAnswerText(boolean isIndexType, QuestionBean question,
			AnswerBean answer) {
		// When isIndexType is true, answers are index lists shown as letters or marks. Otherwise
		// they are JSON string arrays shown one entry per line. The text built here is searched
		// again later to place the colour spans.
		StringBuilder builder = new StringBuilder();
		boolean isJudgeAnswer = false;
		if (question.getType() == QuestionBean.TRUE_OR_FALSE)
			isJudgeAnswer = true;
		// 正确答案
		String correctStr = "";
		if (question.getCorrectAnswer() != null) {
			if (isIndexType)
				correctStr = getChoicesAnswer(question.getCorrectAnswer(),
						isJudgeAnswer);
			else {
				String raw = question.getCorrectAnswer();
				String text = "";
				try {
					// Entries are joined with CRLF. If parsing yields null the raw string is
					// shown, and if parsing throws, the text becomes empty and is displayed as 无.
					String[] cas = new Gson().fromJson(raw, String[].class);
					if(cas != null)
						text = Joiner.on("\r\n").join(cas);
					else
						text = raw;
				} catch (Exception e) {
					e.printStackTrace();
					text = "";
				}
				correctStr = text;
			}
		}
		// 作答答案
		String answerStr = "";
		HashMap matchAnswerMap = null;
		if (answer != null && answer.getAnswer() != null) {
			if (isIndexType)
				answerStr = getChoicesAnswer(answer.getAnswer(), isJudgeAnswer);
			else {
				String r = answer.getAnswer();
				try {
					String[] cas = new Gson().fromJson(r, String[].class);
					// 计算作答与正确答案的差异位置
					matchAnswerMap = AnswerUtil.getInstance().getIndexs(answer.getAnswer(), question.getCorrectAnswer());
					String s = r;			
					if (cas != null) {
						s = "";
						// Null or empty entries are skipped. A line break is added after an entry
						// only when the next entry is not null, so ["a","","b"] becomes "a\r\n"
						// and then "a\r\nb".
						for (int i = 0; i < cas.length; i++) {						
							if (cas[i] == null || "".equals(cas[i]))								
								continue;						
							else							
								s = s + cas[i];						
							if(i < cas.length - 1 && cas[i + 1] != null)							
								s = s + "\r\n";		
						}				
					}				
					answerStr = s;
				} catch (Exception e) {
					e.printStackTrace();
					answerStr = "";
				}
			}
		}
		// 正确答案
		if (!TextUtils.isEmpty(correctStr)) {
			if (isIndexType)
				builder.append(String.format("正确答案是%s", correctStr));
			else
				builder.append(String.format("正确答案是\r\n%s", correctStr));
		} else {
			builder.append("正确答案\r\n    无");
		}
		// 回答正确或错误
		boolean isCorrect = false;
		if (QuestionBean.canAnswer(question.getType())) {
			if (answerStr != null && answerStr.length() > 0) {
				// Correctness is judged by AnswerUtil on the raw strings and the answer type, not
				// on the formatted text.
				if (AnswerUtil.getInstance().isCorrect(
						answer == null ? null : answer.getAnswer(),
						question.getCorrectAnswer(),
						question.getCorrectAnswerType())) {
					isCorrect = true;
					if (isIndexType)
						builder.append("。回答正确，");
					else
						builder.append("\r\n回答正确，");
				} else {
					if (isIndexType)
						builder.append(String.format("，你的答案是%s。回答错误，", answerStr));
					else
						builder.append(String.format("\r\n你的答案是\r\n%s\r\n回答错误，",
								answerStr));
				}
			} else {
				if (isIndexType)
					builder.append("，你未作答。");
				else
					builder.append("\r\n你未作答。");
			}
			// 答题时长
			if (answer != null) {
				// Converts spent time to the whole seconds that formatSpentTime expects; any
				// result of 0 or below is shown as 1 second.
				int spentTime = (int) Math.ceil(answer.getSpentTime() / 1000);
				if (spentTime <= 0)
					spentTime = 1;
				builder.append(String.format("作答用时%s。",
						formatSpentTime(spentTime)));
			}
		} else {
			builder.append("\r\n本题不支持作答。");
		}
		SpannableString spannableString = new SpannableString(
				builder.toString());
		// 高亮正确答案
		int correctColor = ThemeUtlis.getColor(getContext(),
				R.attr.question_option_correct_color);
		// 错误答案颜色
		int wrongColor = ThemeUtlis.getColor(getContext(),
				R.attr.question_option_wrong_color);
		// 差异颜色
		int difColor = ThemeUtlis.getColor(getContext(),
				R.attr.question_option_handle_color);
		if (!TextUtils.isEmpty(correctStr)) {
			// The correct answer is appended before anything else that could repeat it, so its
			// first occurrence is the one highlighted.
			int firstIndex = builder.indexOf(correctStr);
			int lastIndex = firstIndex + correctStr.length();
			spannableString.setSpan(new ForegroundColorSpan(correctColor),
					firstIndex, lastIndex,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		// 高亮作答答案
		if (QuestionBean.canAnswer(question.getType())) {
			if (!TextUtils.isEmpty(answerStr)) {
				// 非选择题按差异位置分别着色
				int firstIndex = builder.lastIndexOf(answerStr);
				int lastIndex = firstIndex + answerStr.length();
				// Only a wrong answer is coloured; a correct one is never appended to the text, so
				// it has no position to colour.
				if (!isCorrect) {
					if (isIndexType) {
						spannableString.setSpan(new ForegroundColorSpan(
								wrongColor), firstIndex, lastIndex,
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					} else {
						if (matchAnswerMap != null && matchAnswerMap.size() > 0) {
							ArrayList correctIndexes = (ArrayList)matchAnswerMap.get("correct_index");
							ArrayList wrongIndexes = (ArrayList)matchAnswerMap.get("wrong_index");
							Iterator iterator = correctIndexes.iterator();
							while (iterator.hasNext()) {
								Integer[] wIndex = (Integer[])iterator.next();
								// Each pair is a [start, end) offset into the answer text. It is
								// shifted to the answer's position and clamped to its end, and
								// empty ranges are skipped. For example, an answer at 20 with
								// length 5 and pair [3,9] is coloured from 23 to 25.
								int start = firstIndex + wIndex[0];
								int end = firstIndex + wIndex[1];
								if(start > lastIndex)
									start = lastIndex;
								if(end > lastIndex)
									end = lastIndex;
								if (start < end) {
									spannableString.setSpan(
											new ForegroundColorSpan(difColor), 
											start, 
											end, 
											Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								}
							}
							// Wrong ranges are applied after the matching ones, so where both
							// cover the same characters the wrong colour is the later span.
							iterator = wrongIndexes.iterator();
							while (iterator.hasNext()) {
								Integer[] wIndex = (Integer[])iterator.next();
								int start = firstIndex + wIndex[0];
								int end = firstIndex + wIndex[1];
								if(start > lastIndex)
									start = lastIndex;
								if(end > lastIndex)
									end = lastIndex;
								if (start < end) {
									spannableString
											.setSpan(
													new ForegroundColorSpan(
															wrongColor),
													start,
													end,
													Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								}
							}
						}
					}
				}
			}
		}
		answerText.setText(spannableString);
	}

	/**
	 * 答题统计
	 */
	private void bindStats(int total, float ratio, int mostWrong) {
		StringBuilder builder = new StringBuilder();
		// The ratio is printed as given with two decimals and a percent sign, so 66.666 shows as
		// 66.67%.
		builder.append("本题共被作答").append(total).append("次，正确率为")
				.append(String.format("%.2f", ratio)).append("%。");
		// A value of -1 means there is no most-wrong option. Otherwise the index becomes a letter:
		// 0 gives A, 2 gives C.
		if (mostWrong != -1)
			builder.append("易错项为").append((char) (65 + mostWrong));
		statsText.setText(builder.toString());
	}

	/**
	 * 知识点
	 */
	private void bindChapters(ArrayList<ArrayList<ChapterBean>> chapters) {
		// Each non-empty chapter path becomes one chip labelled with its last entry's name. The
		// click listener gets the whole list plus the chip's index. Null or empty paths add
		// nothing.
		if (chapters != null) {
			for (int i = 0; i < chapters.size(); i++) {
				if (chapters.get(i) != null && chapters.get(i).size() > 0) {
					TextView textView = (TextView) View.inflate(getContext(),
							R.layout.item_chapter, null);
					textView.setText(chapters.get(i).get(
							chapters.get(i).size() - 1).getChapterName());
					textView.setOnClickListener(new ChapterDialogListener2(
							this, chapters, i));
					FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(getResources()
							.getDimensionPixelSize(
									R.dimen.item_chapter_margin_left),
							getResources().getDimensionPixelSize(
									R.dimen.item_chapter_margin_left));
					chapterLayout.addView(textView, layoutParams);
				}
			}
		}
	}

	/**
	 * 笔记显示
	 */
	public void bindNote(NoteBean noteBean) {
		this.note = noteBean;
		// Images are cleared first so that binding a new note does not stack them on top of the
		// previous ones.
		imageLayout.removeAllViews();
		// A note with no text and no images counts as empty: it shows the empty-note title and
		// clears the content.
		if (noteBean == null
				|| (TextUtils.isEmpty(noteBean.getContent()) && (noteBean
						.getImages() == null || noteBean.getImages().size() == 0))) {
			// 空笔记
			noteTitle.setText(getResources().getString(R.string.note_l_title));
			noteContent.setText("");
		} else {
			this.note = noteBean;
			noteTitle
					.setText(getResources().getString(R.string.note_n_title));
			noteContent.setText(noteBean.getContent());
			ArrayList<ImageBean> list = noteBean.getImages();
			// Every image id is collected before any views are created, so each thumbnail can open
			// the gallery at its own index within the full list.
			final ArrayList<String> imageList = new ArrayList<String>();
			if (list != null) {
				for (ImageBean imageBean : list) {
					imageList.add(imageBean.getImageId());
				}
			}
			LinearLayout.LayoutParams layoutParams = null;
			if (list != null) {
				for (ImageBean imageBean : list) {
					// indexOf returns the first equal entry, so duplicate images share that
					// position.
					final int position = list.indexOf(imageBean);
					ImageView imageView = new ImageView(getContext());
					imageView.setTag(position);
					// Target width is the screen width minus the horizontal padding on both sides.
					int width = getResources().getDisplayMetrics().widthPixels
							- getResources().getDimensionPixelSize(
									R.dimen.review_question_padding_horizontal)
							* 2;
					int height = 0;
					String imageUrl = Network.getImageUrl(imageBean.getImageId());
					Bitmap bitmap = RequestManager.getInstance(getContext()).getMemoryBitmap(imageUrl);
					// A bitmap already in the memory cache is shown directly. Otherwise it is
					// loaded with cookies, and the fail icon serves as both placeholder and error
					// image.
					if (bitmap == null) {
						RequestManager.getInstance(getContext()).loadCookieImage(imageUrl, 
								RequestManager.getInstance(getContext()).getCookieImageListener(imageView, 
										getResources().getDrawable(R.drawable.icon_fail), 
										getResources().getDrawable(R.drawable.icon_fail)),
										width, height);
					} else {
						// Bitmaps wider than the limit are scaled keeping the aspect ratio, e.g.
						// 1600x900 at width 800 becomes 800x450.
						if( bitmap.getWidth() > width) {
							Bitmap bm = ThumbnailUtils.extractThumbnail(bitmap,
									width, bitmap.getHeight()*width/bitmap.getWidth());
							imageView.setImageBitmap(bm);
						} else {
							imageView.setImageBitmap(bitmap);
						}
					}
					imageView.setOnClickListener(new ItemSolutionChapterListener(
							this, imageList, position));
					layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.topMargin = (int) getResources().getDimension(
							R.dimen.note_image_row_height);
					imageLayout.addView(imageView, layoutParams);
				}
			}
		}
	}
	
	private void startGallery(ArrayList<String> list, int position) {
		// The fade-in transition can only be set when the context is an Activity; other contexts
		// open the gallery without it.
		ImageGalleryActivity.startPreservableGallery(getContext(), list, position);
		if(getContext() instanceof Activity)
			((Activity)getContext()).overridePendingTransition(android.R.anim.fade_in, 0);
	}

	/**
	 * Returns null for a null answer. For true/false questions, each comma-separated index of 0
	 * becomes " √ " and any other number " × ", so "0,1" gives " √  × ". A non-numeric item makes
	 * parseInt throw. For other questions, each non-comma digit character maps to a letter, so
	 * "0,2" gives "AC".
	 */
	public static String getChoicesAnswer(String answer, boolean isJudge) {
		if (answer == null)
			return null;
		String result = "";
		if (isJudge) {
			for (String index : Splitter.on(",").splitToList(answer)) {
				result = result + (Integer.parseInt(index) == 0 ? " √ " : " × ");
			}
		} else {
			for (int i = 0; i < answer.length(); i++) {
				if (answer.charAt(i) != ',') {
					result = result + (char) (answer.charAt(i) - 48 + 65);
				}
			}
		}
		return result;
	}

	/**
	 * 格式化作答时长
	 */
	private String formatSpentTime(int spentTime) {
		StringBuilder builder = new StringBuilder();

		// Splits seconds into hours, minutes and seconds, leaving out zero hours or minutes but
		// always writing seconds. 3725 gives 1小时2分5秒, 45 gives 45秒 and 3600 gives 1小时0秒.
		final int hour = spentTime / 3600;
		if (hour > 0) {
			builder.append(hour).append("小时");
		}
		int min = (spentTime - hour * 3600) / 60;
		if (min > 0)
			builder.append(min).append("分");
		builder.append(spentTime - hour * 3600 - min * 60).append("秒");
		return builder.toString();
	}
	/**
	 * These static accessors let other classes reach this view's private state and its gallery
	 * launcher through an instance.
	 */
	public static int getQuestionId(ItemSolution itemSolution) {
		return itemSolution.questionId;
	}
	public static void startGalleryFor(ItemSolution itemSolution, ArrayList list, int position) {
		itemSolution.startGallery(list, position);
	}
	public static NoteBean getNoteOf(ItemSolution itemSolution) {
		return itemSolution.note;
	}
	public static ItemSolution$Callback getCallbackOf(ItemSolution itemSolution) {
		return itemSolution.callback;
	}
}
