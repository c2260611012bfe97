/*
 * Runs one exercise session. It picks an ExerciseFragment from the exercise_type extra and uses
 * that fragment's ExerciseDelegate. It builds the title-bar controls from the layout on tablets
 * and creates them in code on phones. The activity observes the delegate between onStart and
 * onStop. A null update marks the exercising state and starts the timer, while Bundle updates
 * change button states per item type and refresh tablet progress. Elapsed time lives in timeMile,
 * and every timer start rebases the chronometer on it, so pausing and stopping resume from the
 * last tick. Exiting saves a draft or asks first, and submitting posts a json map of the non-empty
 * answers, after a confirmation when some remain unanswered.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.data.bean.SubmitAnswerBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.drawingpaper.PaintPaperActivity;
import cn.dorvemex.android.shuati.ui.fragment.ConstructExerciseFragment;
import cn.dorvemex.android.shuati.ui.fragment.ErrorExerciseFragment;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseFragment;
import cn.dorvemex.android.shuati.ui.fragment.HistoryExerciseFragment;
import cn.dorvemex.android.shuati.ui.fragment.KeyPointExerciseFragment;
import cn.dorvemex.android.shuati.ui.fragment.PaperExerciseFragment;
import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment;
import cn.dorvemex.android.shuati.ui.fragment.SmartExerciseFragment;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;
import cn.dorvemex.android.shuati.ui.views.epdrawable.EPDrawableProgressAnim;
import cn.dorvemex.android.shuati.ui.views.epdrawable.ExerciseProgressDrawable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

import unnamed.ExerciseDismissClickListener;
import unnamed.ExerciseSubmitResponseListener;
import unnamed.ExerciseDismissAndExitClickListener;
import unnamed.ExerciseDraftResponseListener;
import unnamed.ExerciseSubmitClickListener;
import unnamed.ExerciseOptionClickListener;
import unnamed.ExerciseCancelListener;
import unnamed.ExerciseActionClickListener;
import unnamed.ExerciseNamedClickListener;
import unnamed.ExerciseDialogCancelListener;

/**
 * @description: 答题页面
 */
@EActivity
public class ExerciseActivity extends BaseActivity implements View.OnClickListener,
		Chronometer.OnChronometerTickListener, QuestionAnswerCardFragment.InFragmentAction, Observer {

	public static final String TAG = "ExerciseActivity";

	/**
	 * Each of these tags is set on one title-bar view and switched on in onClick.
	 */
	public static final int TAG_SCRATCH = 1;
	public static final int TAG_ANSWERS = 2;
	public static final int TAG_CHRONOMETER = 3;
	public static final int TAG_QUESTION_MORE = 4;

	/**
	 * Request code for the phone answer card activity, whose result carries a "current_item"
	 * extra.
	 */
	public static final int REQUEST_ANSWER_CARD = 11;

	/**
	 * Read once at class load. onCreate also copies it into tabletMode.
	 */
	private static final boolean tablet = ChampionApplication.isTablet();

	/**
	 * Restored across recreation, and set from delegate.isExercising() whenever a null-data update
	 * arrives.
	 */
	@InstanceState
	protected boolean exercising = false;
	private Chronometer chronometer;
	protected ImageButton mScratchButton;

	@Extra("course_id")
	protected int mCourseId;
	@Extra("grade_id")
	protected int mGradeId;
	@Extra("chapter_id")
	protected int mChapterId;
	/**
	 * 1 is paper, 2 is combined, 3 is key point or redo (history when mFromHistory is true), 4 is
	 * error and 5 is smart. initFragment throws on any other value.
	 */
	@Extra("exercise_type")
	protected int mType;
	@Extra("from_history")
	protected boolean mFromHistory = false;
	@Extra("paper_info")
	protected PaperInfoBean mPaperInfo;
	/**
	 * Only used for a key point exercise opened from history.
	 */
	@Extra("exercise_id")
	protected int mExerciseId;

	protected ExerciseFragment fragment;

	protected ImageButton mAnswersButton;
	protected ImageButton mQuestionMore;
	/**
	 * Taken from the fragment only when it is still null, so a restored delegate is kept.
	 */
	@InstanceState
	public ExerciseDelegate delegate;

	/**
	 * Milliseconds elapsed in the session, updated on each chronometer tick and used to rebase the
	 * chronometer when it restarts.
	 */
	@InstanceState
	protected long timeMile;

	private ExerciseActivity$QuestionMoreDialog questionMoreDialog;
	private Dialog answerCardDialog;
	private Dialog pauseDialog;
	private Dialog loadingDialog;
	private CommonDialog exitDialog;
	private CommonDialog submitDialog;
	private int normalTextColor;
	private int pausedTextColor;
	private IDataManager dataManager;

	// 在平板模式下,一些控件的非通用性处理
	private boolean tabletMode;
	private TextView answeredCountText;
	private TextView totalCountText;
	private TextView progressTitle;
	private ImageView progressImage;
	private Button submitButton;
	private ExerciseProgressDrawable progressDrawable;
	/**
	 * Last percentage drawn, used as the start value of the next progress animation.
	 */
	private int progress;

	/**
	 * These static accessors expose private state and actions to the listener classes built in
	 * this activity.
	 */
	public static Dialog getLoadingDialog(ExerciseActivity activity) { return activity.loadingDialog; }
	public static Dialog getPauseDialog(ExerciseActivity activity) { return activity.pauseDialog; }
	public static Dialog getAnswerCardDialog(ExerciseActivity activity) { return activity.answerCardDialog; }
	public static CommonDialog getExitDialog(ExerciseActivity activity) { return activity.exitDialog; }
	public static CommonDialog getSubmitDialog(ExerciseActivity activity) { return activity.submitDialog; }
	public static Chronometer getChronometer(ExerciseActivity activity) { return activity.chronometer; }
	public static int getNormalTextColor(ExerciseActivity activity) { return activity.normalTextColor; }
	public static IDataManager getDataManager(ExerciseActivity activity) { return activity.dataManager; }
	public static boolean isTabletMode(ExerciseActivity activity) { return activity.tabletMode; }
	public static boolean isTablet() { return tablet; }
	public static void startTimer(ExerciseActivity activity) { activity.startTimer(); }
	public static void triggerSaveDraft(ExerciseActivity activity) { activity.saveDraft(); }
	public static void submitAnswerText(ExerciseActivity activity, String json) { activity.submitAnswers(json); }

	public static void startKeyPointExercise(Context context, int courseId, int gradeId, int chapterId) {
		ExerciseActivityShareImpl_.intent(context).mType(3).mCourseId(courseId).mGradeId(gradeId).mChapterId(chapterId).start();
	}

	/**
	 * No course id is passed here, so onCreate falls back to the course id stored in preferences.
	 */
	public static void startKeyPointFromHistory(Context context, int exerciseId) {
		ExerciseActivityShareImpl_.intent(context).mType(3).mExerciseId(exerciseId).mFromHistory(true).start();
	}

	public static void startSmartExercise(Context context, int courseId) {
		ExerciseActivityShareImpl_.intent(context).mType(5).mCourseId(courseId).start();
	}

	public static void startCombinedExercise(Context context, int courseId) {
		ExerciseActivityShareImpl_.intent(context).mType(2).mCourseId(courseId).start();
	}

	public static void startErrorExercise(Context context, int courseId, int gradeId, int chapterId) {
		ExerciseActivityShareImpl_.intent(context).mType(4).mCourseId(courseId).mGradeId(gradeId).mChapterId(chapterId).start();
	}

	public static void startRedoExercise(Context context, int courseId, int gradeId, int chapterId) {
		ExerciseActivityShareImpl_.intent(context).mType(3).mCourseId(courseId).mGradeId(gradeId).mChapterId(chapterId).start();
	}

	public static void startPaperExercise(Context context, int courseId, int gradeId, PaperInfoBean paperInfo) {
		ExerciseActivityShareImpl_.intent(context).mType(1).mCourseId(courseId).mGradeId(gradeId).mPaperInfo(paperInfo).start();
	}

	public static void startPaperFromHistory(Context context, int courseId, int gradeId, PaperInfoBean paperInfo) {
		ExerciseActivityShareImpl_.intent(context).mType(1).mCourseId(courseId).mGradeId(gradeId).mPaperInfo(paperInfo)
				.mFromHistory(true).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored theme 0 selects up_theme, and any other value selects down_theme.
		int currentTheme = new UserInfoPref_(this).theme().get();
		//set current theme
		setTheme(currentTheme == 0 ? R.style.up_theme : R.style.down_theme);
		tabletMode = ChampionApplication.isTablet();
		dataManager = DataManager2.getInstance(this);
		// A missing course_id extra leaves 0, which is replaced by the preferred course.
		if(mCourseId == 0) {
			mCourseId = new UserInfoPref_(this).courseId().get();
		}
		// After recreation the fragment manager has already restored the fragment, so it is looked
		// up in the container instead of being added a second time.
		if(savedInstanceState == null) {
			initFragment();
		} else {
			fragment = (ExerciseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		}
	}

	private void initFragment() {
		FragmentManager fm = getSupportFragmentManager();

		switch (mType) {
		case 1:
			fragment = PaperExerciseFragment.newInstance(mCourseId, mGradeId, mPaperInfo, mFromHistory);
			break;
		case 2:
			fragment = ConstructExerciseFragment.newInstance(mCourseId);
			break;
		case 3:
			if (mFromHistory) {
				// exercise_id专给历史记录中的考点练习使用
				fragment = HistoryExerciseFragment.newInstance(mCourseId, mExerciseId);
			} else
				fragment = KeyPointExerciseFragment.newInstance(mCourseId, mGradeId, mChapterId);
			break;
		case 4:
			fragment = ErrorExerciseFragment.newInstance(mCourseId, mGradeId, mChapterId);
			break;
		case 5:
			fragment = SmartExerciseFragment.newInstance(mCourseId);
			break;
		default:
			// The type comes only from the extras, so an intent built without exercise_type ends
			// up here.
			throw new IllegalArgumentException("Unknown exercise type exception: " + mType);
		}

		// On first creation this is normally null. A delegate restored from instance state wins
		// over the new fragment's delegate.
		if(delegate == null) {
			delegate = fragment.getExerciseDelegate();
		}

		fm.beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}

	@AfterViews
	protected void afterViews() {
		init();
	}

	protected void init() {
		// The title is removed so the custom buttons take over the selector bar.
		if(mSelectorBar.hasTitle()) {
			mSelectorBar.removeTitle();
		}

		Context context = mSelectorBar.getContext();

		mScratchButton = new ImageButton(context);
		mScratchButton.setImageResource(R.drawable.selector_bar_scratch);
		mScratchButton.setOnClickListener(this);
		mScratchButton.setTag(TAG_SCRATCH);
		mScratchButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.alpha));

		mAnswersButton = new ImageButton(context);
		mAnswersButton.setImageResource(R.drawable.selector_bar_answers);
		mAnswersButton.setOnClickListener(this);
		mAnswersButton.setTag(TAG_ANSWERS);
		mAnswersButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.alpha));

		// On tablets the chronometer and progress views come from the layout and mQuestionMore is
		// never created. That is why every use of mQuestionMore is guarded by !tabletMode.
		if(tabletMode) {
			((LinearLayout) findViewById(R.id.title_container)).setOnClickListener(this);
			chronometer = (Chronometer) findViewById(R.id.chronometer);
			progressTitle = (TextView) findViewById(R.id.progress_title);
			progressImage = (ImageView) findViewById(R.id.progress_image);

			answeredCountText = (TextView) findViewById(R.id.answered_text);
			totalCountText = (TextView) findViewById(R.id.total_text);
			submitButton = (Button) findViewById(R.id.button_submit);
			// Stays disabled until the session is exercising. update and onResume enable it.
			submitButton.setEnabled(false);

			progressTitle.setText("学习进度");
			progressDrawable = createProgressDrawable();
			progressImage.setImageDrawable(progressDrawable);

			submitButton.setOnClickListener(this);

			mSelectorBar.setMoreButton(mAnswersButton);
			mSelectorBar.addTabletView(mScratchButton);
		} else {
			normalTextColor = ThemeUtlis.getColor(this, R.attr.color_text_btn);
			pausedTextColor = ThemeUtlis.getColor(this, R.attr.color_text_btn_pressed);
			chronometer = new Chronometer(context);
			chronometer.setBackgroundResource(R.drawable.selector_bar_time);
			chronometer.setGravity(Gravity.CENTER);
			chronometer.setTextColor(normalTextColor);
			chronometer.setTextSize(12);
			chronometer.setOnClickListener(this);
			chronometer.setTag(TAG_CHRONOMETER);
			chronometer.setAlpha(ThemeUtlis.getFloat(this, R.attr.alpha));

			mQuestionMore = new ImageButton(context);
			mQuestionMore.setImageResource(R.drawable.selector_bar_question_more);
			mQuestionMore.setOnClickListener(this);
			mQuestionMore.setTag(TAG_QUESTION_MORE);
			mQuestionMore.setAlpha(ThemeUtlis.getFloat(this, R.attr.alpha));

			mSelectorBar.setNavigationButton(this);
			mSelectorBar.addChildView(mScratchButton, 1);
			mSelectorBar.addChildView(mAnswersButton, 2);
			mSelectorBar.addChildView(chronometer, 3);
			mSelectorBar.setMoreButton(mQuestionMore);
		}

		// Runs after the views are built on every init, and skips history sessions.
		recordProgress();
	}

	@Override
	protected void onStart() {
		System.out.println("Exercise onStart");
		super.onStart();
		if(delegate != null) {
			delegate.addObserver(this);
		}
		// The timer is not restarted while the pause dialog is open, so a paused session stays
		// paused across stop and start.
		if(exercising && (pauseDialog == null || !pauseDialog.isShowing())) {
			startTimer();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These views exist only in tablet mode, so phones skip this refresh.
		if(delegate != null && answeredCountText != null && totalCountText != null) {
			// %02d pads to two digits, so 7 answered shows as "07".
			answeredCountText.setText(String.format("答题数: %02d道", delegate.getAnsweredCount()));
			totalCountText.setText(String.format("总题数: %02d道", delegate.getTotalQuestionNum()));
			updateProgress(delegate.getAnsweredCount(), delegate.getTotalQuestionNum());
			if(exercising) {
				submitButton.setEnabled(true);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(exercising) {
			// Only the chronometer stops. timeMile keeps its last tick, which startTimer uses to
			// resume.
			stopTimer();
		}
		if(delegate != null) {
			// Pairs with addObserver in onStart, so no updates arrive while the activity is
			// stopped.
			delegate.deleteObserver(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses every dialog this activity may have created, so none outlives it.
		if(answerCardDialog != null) {
			answerCardDialog.dismiss();
		}
		if(questionMoreDialog != null) {
			questionMoreDialog.dismiss();
		}
		if(pauseDialog != null) {
			pauseDialog.dismiss();
		}
		if(exitDialog != null) {
			exitDialog.dismiss();
		}
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if(submitDialog != null) {
			submitDialog.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data ) {
		if(requestCode == REQUEST_ANSWER_CARD) {
			// -1 is the sentinel for no selection, and the extra is read twice: once to test it
			// and once to use it.
			if(data != null && fragment != null && data.getIntExtra("current_item", -1) != -1) // 选中了内容
				fragment.setCurrentItem(data.getIntExtra("current_item", -1));
		}
	}

	@Override
	public void onClick(View v) {
		// Views without an Integer tag map to -1, match no case, and are handled only by the id
		// checks below.
		int tag = v.getTag() instanceof Integer ? (Integer) v.getTag() : -1;
		switch( tag ) {
		case TAG_SCRATCH:
			startActivity(new Intent(this, PaintPaperActivity.class));
			overridePendingTransition(R.anim.vert_up_in, R.anim.activity_stay);
			break;
		case TAG_ANSWERS:
			if(delegate == null || delegate.getExerciseBean() == null) {
				return;
			}
			if(tabletMode) {
				showAnswerCard();
			} else {
				// Phones open a separate activity, and the chosen item comes back through
				// onActivityResult.
				AnswerCardActivity.startExerciseAnswerCard(this, delegate.getExerciseBean(), delegate, REQUEST_ANSWER_CARD);
				overridePendingTransition(R.anim.vert_up_in, 0);
			}
			break;
		case TAG_CHRONOMETER:
			showPauseDialog();
			break;
		case TAG_QUESTION_MORE:
			showQuestionMore();
			break;
		}

		// 手机上标题栏的返回按钮同样退出练习
		if(v.getId() == R.id.button_dismiss_exercise || v.getId() == R.id.selector_bar_button_nav) {
			handleExit();
		} else if(v.getId() == R.id.title_container) {
			showPauseDialog();
		} else if(v.getId() == R.id.button_submit) {
			submit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, so leaving goes through handleExit.
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			handleExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void handleExit() {
		// 答题数大于0时, 给出提示
		if(delegate != null && delegate.getAnsweredCount() > 0) {
			if(mFromHistory) {
				// 直接保存到草稿
				saveDraft();
			} else {
				if(exitDialog == null) {
					exitDialog = new CommonDialog(this);
					exitDialog.setMessage("是否退出练习，未完成练习将保存在\"练习历史\"里");
					exitDialog.setCancelButton("点错了", new ExerciseDismissClickListener(this));
					exitDialog.setOkButton("是的", new ExerciseDismissAndExitClickListener(this));
				}
				exitDialog.show();
			}
		} else {
			finish();
		}
	}

	/**
	 * 保存草稿
	 */
	private void saveDraft() {
        // Each call creates a new loading dialog, and the field always holds the latest one. The
        // call below requires a non-null delegate and exercise bean.
        loadingDialog = ChampionApplication.createLoadingDialog(ExerciseActivity.this, getResources().getString(R.string.saving_draft), this);
        loadingDialog.show();

        Gson gson = new Gson();
        // The whole user answer map is serialized, unlike submit, which drops empty answers.
        String json = gson.toJson(delegate.getUserAnswers());
        Network networkEngine = new Network(this);
        networkEngine.postDraft(new ExerciseDraftResponseListener(this, this), json, mCourseId, delegate.getExerciseBean().getId());
	}

	private void showAnswerCard() {
		if(exercising) {
			boolean init = false;
			AnswerCard card = null;
			// Because init is false, this branch runs on every call. Each call inflates a new
			// dialog, and card is always set before bind.
			if(answerCardDialog == null || !init) {
				View root = getLayoutInflater().inflate(R.layout.dialog_answer_card, null, false);
				answerCardDialog = new Dialog(this, R.style.Dialog);
				answerCardDialog.setContentView(root);
				WindowManager.LayoutParams lp = answerCardDialog.getWindow().getAttributes();
				// The width and height are written into the window attributes from the tablet
				// answer card dimensions.
				lp.width = getResources().getDimensionPixelSize(R.dimen.tablet_answer_card_width);
				lp.height = getResources().getDimensionPixelSize(R.dimen.tablet_answer_card_height);
				card = (AnswerCard) root.findViewById(R.id.answer_card);
				((Button)root.findViewById(R.id.button_submit)).setOnClickListener(new ExerciseSubmitClickListener(this));
			}
			card.bind(delegate.getExerciseBean(), delegate);
			answerCardDialog.show();
		}
	}

	private void showQuestionMore() {
		// Does nothing until the session is exercising.
		if(!exercising || delegate == null) {
			return;
		}
		
		// 当前为答题卡时不显示
		if(!delegate.isCurrentAnswerCard()) {
			// A new dialog is built on each show, so it reads the current item's state afresh.
			questionMoreDialog = new ExerciseActivity$QuestionMoreDialog(this, this, R.layout.dialog_question_more);
			// 去掉背景变暗
			questionMoreDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams attributes = questionMoreDialog.getWindow().getAttributes();
			// Anchors the dialog at the top end, just below the selector bar, by setting y to the
			// bar's height.
			attributes.gravity = Gravity.END | Gravity.TOP;
			attributes.x = 0;
			attributes.y = mSelectorBar.getHeight();

			questionMoreDialog.show();
		}
	}

	private void showPauseDialog() {
		if(exercising) {
			if(!tabletMode) {
				// Only the phone chronometer, created in code, gets the paused text color.
				chronometer.setTextColor(pausedTextColor);
			}
			chronometer.setSelected(true);
			// The timer is stopped before the dialog appears, so time spent paused is not counted.
			stopTimer();
			View root = getLayoutInflater().inflate(R.layout.dialog_pause, null, false);
			pauseDialog = new Dialog(this, R.style.Dialog);
			pauseDialog.setContentView(root);
			WindowManager.LayoutParams layoutParams = pauseDialog.getWindow().getAttributes();
			if(tabletMode) {
				layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dialog_width_tab);
			} else {
				// The width is the screen width minus both horizontal margins, for example 1080 -
				// 2 × 32 = 1016 px.
				layoutParams.width = getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.dialog_margin_horisontal);
			}
			// Touching outside does not close the dialog, so it ends through the confirm button or
			// a cancel.
			pauseDialog.setCanceledOnTouchOutside(false);
			TextView textView = (TextView) root.findViewById(R.id.pause_text);
			if(delegate == null) {
				textView.setVisibility(View.GONE);
			} else {
				// pause_message gets the total count and the remaining count, for example 20 total
				// with 15 answerable and 5 answered gives 20 and 10.
				textView.setText(String.format(getResources().getString(R.string.pause_message),
						delegate.getTotalQuestionNum(), delegate.getCanAnsweredCount() - delegate.getAnsweredCount()));
			}
			((Button)root.findViewById(R.id.button_confirm)).setOnClickListener(new ExerciseOptionClickListener(this));
			pauseDialog.setOnCancelListener(new ExerciseCancelListener(this));
			pauseDialog.show();
		}
	}

	private void startTimer() {
		if(chronometer != null) {
			// Rebasing on timeMile resumes the display, so a timeMile of 65000 starts the clock
			// showing 01:05.
			chronometer.setBase(SystemClock.elapsedRealtime() - timeMile);
			chronometer.start();
			chronometer.setOnChronometerTickListener(this);
		}
	}

	private void stopTimer() {
		if(chronometer != null) {
			chronometer.stop();
		}
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		// Recording elapsed time on each tick lets a later startTimer continue from the last tick.
		timeMile = SystemClock.elapsedRealtime() - chronometer.getBase();
	}

	private void setControlsEnabled(boolean enabled) {
		mScratchButton.setEnabled( enabled );
		// On tablets this chronometer is the one from the layout.
		chronometer.setEnabled( enabled );
		mAnswersButton.setEnabled( enabled );
		if(!tabletMode) {
			mQuestionMore.setEnabled(enabled);
		}
	}

	// 用于平板显示进度
	private ExerciseProgressDrawable createProgressDrawable() {
		int color = getResources().getColor(R.color.primary);
		int bgColor = getResources().getColor(R.color.bg_main_header);
		return ExerciseProgressDrawable.builder()
				.setInitProgress(0)
				.setRingWidth(3)
				.setCircleScale(0.57f)
				.setProgressScale(0.79f)
				.setProgressWidth(24)
				.setRingColor(color)
				.setProgressColor(color)
				.setInnerCircleBgColor(bgColor)
				.setTextSize(24)
				.setTextColor(Color.WHITE)
				.build();
	}

	private void updateProgress(int quantity, int total) {
		// Integer truncation applies, so 3 of 8 gives 37. A total of 0 with 0 answered gives NaN,
		// which casts to 0.
		int percentage = (int)(100 * (float) quantity / total);
		EPDrawableProgressAnim.init()
				.duration(800)
				.interpolator(new LinearInterpolator())
				.startValue(progress)
				.startDelay(100)
				.endValue(percentage)
				.render(progressDrawable);
		// Saved so the next animation starts from where this one ends.
		progress = percentage;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Null data means the exercising state may have changed. Controls follow that state, and
		// tablets also refresh their counts.
		if(data == null) {
			exercising = delegate.isExercising();
			setControlsEnabled(exercising);
			if(exercising) {
				startTimer();
			}
			if(tabletMode) {
				submitButton.setEnabled(true);
				answeredCountText.setText(String.format("答题数: %02d道", delegate.getAnsweredCount()));
				totalCountText.setText(String.format("总题数: %02d道", delegate.getTotalQuestionNum()));
			}
			return;
		}
		// Bundle updates carry a "dataType" string that selects how they are handled.
		if(data instanceof Bundle) {
			String dataType = ((Bundle) data).getString("dataType");
			if("currentItemType".equals(dataType)) {
				int currentItem = ((Bundle) data).getInt("currentItem");
				int itemType = ((Bundle) data).getInt("isQuestion");
				// 1 disables only scratch, 2 enables everything, and 3 disables everything. Any
				// other value leaves the buttons unchanged.
				switch (itemType) {
				case 1:
					mScratchButton.setEnabled(false);
					mAnswersButton.setEnabled(true);
					if(!tabletMode) {
						mQuestionMore.setEnabled(true);
					}
					break;
				case 2:
					mScratchButton.setEnabled(true);
					mAnswersButton.setEnabled(true);
					if(!tabletMode) {
						mQuestionMore.setEnabled(true);
					}
					break;
				case 3:
					mScratchButton.setEnabled(false);
					mAnswersButton.setEnabled(false);
					if(!tabletMode) {
						mQuestionMore.setEnabled(false);
					}
					break;
				}
			} else if(tabletMode && "userAnswerChanged".equals(dataType)) {
				int answerCount = delegate.getAnsweredCount();
				updateProgress(answerCount, delegate.getTotalQuestionNum());
				answeredCountText.setText(String.format("答题数: %02d道", answerCount));
			} else if(tabletMode && "navigateToQuestion".equals(dataType) && answerCardDialog != null) {
				// Navigating to a question closes the tablet answer card.
				answerCardDialog.dismiss();
			}
		}
	}

    /**
     * 记录进度
     */
    private void recordProgress() {
		// History sessions are not counted again.
		if(!mFromHistory) {
			dataManager.syncExerciseCount(false);
			dataManager.writeChapter();
		}
    }

	@Override
	public void action(boolean pause) {
		if(pause) {
			stopTimer();
		} else {
			startTimer();
		}
	}

	/**
	 * Set by submit and read by submitAnswers, so submitAnswers must not run before submit has set
	 * it.
	 */
	public ExerciseBean exerciseBean;

	@Override
	public void submit() {
		if(delegate != null && delegate.getExerciseBean() != null) {
			// Stops the timer so the time spent on the confirmation or upload is not counted.
			action(true);
			exerciseBean = delegate.getExerciseBean();
			// The bean keeps the full answer map, while the submitted json keeps only non-empty
			// answers.
			exerciseBean.setUserAnswer(delegate.getUserAnswers());
			Map<Integer, SubmitAnswerBean> submitAnswers = new HashMap<Integer, SubmitAnswerBean>();
			if (delegate.getUserAnswers() != null) {
				for (Map.Entry<Integer, UserAnswerBean> entry : delegate.getUserAnswers().entrySet()) {
					int key = entry.getKey().intValue();
					UserAnswerBean answerBean = entry.getValue();
					// Null and empty answers are skipped, so {3: "A", 5: ""} submits only key 3.
					if (answerBean.getAnswer() != null
							&& !"".equals(answerBean.getAnswer())) {
						SubmitAnswerBean answer = new SubmitAnswerBean();
						answer.setAnswer(answerBean.getAnswer());
						answer.setChangeCount(answerBean.getChangeCount());
						answer.setViewCount(answerBean.getViewCount());
						answer.setSpentTime(answerBean.getSpentTime());
						submitAnswers.put(key, answer);
					}
				}
			}
			Gson gson = new Gson();
			final String json = gson.toJson(submitAnswers);
			// If fewer answers are given than can be answered, the user confirms first. Otherwise
			// the answers are posted at once.
			if(delegate.getAnsweredCount() < delegate.getCanAnsweredCount()) {
				// The dialog is built once; its OK listener is set on each submit, so it posts the
				// json of the latest one.
				if(submitDialog == null) {
					submitDialog = new CommonDialog(this, R.style.Dialog);
					submitDialog.setCanceledOnTouchOutside(false);
					submitDialog.setMessage(getResources().getString(R.string.submit_unfinished_message));
					submitDialog.setCancelButton("取消", new ExerciseActionClickListener(this));
					submitDialog.setOnCancelListener(new ExerciseDialogCancelListener(this));
				}
				submitDialog.setOkButton("确定", new ExerciseNamedClickListener(this, json));
				submitDialog.show();
			} else {
				submitAnswers(json);
			}
		}
	}
	
	/**
	 * 提交答案
	 * @param json
	 */
	private void submitAnswers(final String json) {
        // Replaces any earlier loading dialog reference, so onDestroy dismisses only the latest
        // one.
        loadingDialog = ChampionApplication.createLoadingDialog(this, "正在提交答案...", this);
        loadingDialog.show();
        // 提交数据
        Network networkEngine = new Network(this);
        // The course id here is the exercise's mCourseId, and exerciseBean must
        // already have been set by submit.
        networkEngine.postAnswer(new ExerciseSubmitResponseListener(this, this), json,
                mCourseId, exerciseBean.getId());
	}
}
