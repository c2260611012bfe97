/*
 * Shows the solutions screen for a finished exercise. It reads the exercise, the start index and
 * an error-only flag from intent extras, hosts either a SolutionsFragment or a
 * SolutionsErrorFragment, and builds the title-bar buttons. A SolutionsDelegate shared with the
 * fragment and the answer card carries the current question index, and the activity observes it
 * between onStart and onStop to refresh the collect button or close the tablet answer-card dialog.
 * On phones the answer card opens as a separate activity, and its result moves the fragment to a
 * chosen question. On tablets it opens as a dialog, and a side panel shows spent time, the right
 * count and an animated accuracy ring.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsDelegate;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsErrorFragment;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsFragment;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsFragment$InFragmentAction;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;
import cn.dorvemex.android.shuati.ui.views.CheckableImageButton;
import cn.dorvemex.android.shuati.ui.views.SolutionsMoreDialog;
import cn.dorvemex.android.shuati.ui.views.epdrawable.EPDrawableProgressAnim;
import cn.dorvemex.android.shuati.ui.views.epdrawable.ExerciseProgressDrawable;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;

import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

import unnamed.CollectListener;

/**
 * Serves as the fragment's action callback, which hands the action id back to the caller and
 * finishes. It also acts as the delegate's observer.
 */
@SuppressWarnings("deprecation")
@EActivity(R.layout.activity_solutions)
public class SolutionsActivity extends BaseActivity implements
		View.OnClickListener, SolutionsFragment$InFragmentAction, Observer {
    public static final String TAG = SolutionsActivity.class.getSimpleName();

	/**
	 * Request code used when starting the phone answer-card activity; onActivityResult acts only
	 * on results with this code.
	 */
	public static final int REQUEST_ANSWER_CARD = 12;
	/**
	 * Tags that onClick switches on to tell the title-bar buttons apart.
	 */
	public static final int TAG_ANSWER_CARD = 1;
	public static final int TAG_COLLECT = 2;
	public static final int TAG_MORE = 3;

	/**
	 * Opens the full solutions at a given question index with request code 0. The result returns
	 * to the context only when the context is an Activity, since the builder otherwise falls back
	 * to a plain start.
	 */
	public static void startSolutionsActivity(Context context,
			ExerciseBean exerciseBean, int currentItem) {
		SolutionsActivity_.intent(context).mExerciseBean(exerciseBean)
                .mIsErrorSolution(false).mCurrentItem(currentItem).startForResult(0);
	}

	/**
	 * Opens the error-only solutions. No current item goes into the extras, so mCurrentItem keeps
	 * its default of 0.
	 */
	public static void startErrorSolutionsActivity(Context context,
			ExerciseBean exerciseBean) {
		SolutionsActivity_.intent(context).mExerciseBean(exerciseBean)
                .mIsErrorSolution(true).startForResult(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is chosen here, before the subclass calls setContentView, so the chosen style
		// applies to the inflated layout.
		boolean isDay = new UserInfoPref_(this).theme().get() == Constant.THEME_DAY;
		setTheme(isDay?R.style.AppTheme_Solutions:R.style.AppTheme_Solutions_Night);
		mIsTablet = ChampionApplication.isTablet();
		mDataManager = DataManager2.getInstance(this);
		// On first creation a new delegate is seeded with the start index and the fragment is
		// added. On recreation the delegate comes back from saved state and the fragment manager
		// has already re-added the fragment, so only the reference is looked up.
		if (savedInstanceState == null) {
			delegate = new SolutionsDelegate();
			delegate.setCurrentItem(mCurrentItem);
			initFragment();
        } else {
			contentFragment = (SolutionsFragment) getSupportFragmentManager()
					.findFragmentById(R.id.contentFragment);
		}
	}

	@AfterViews
	protected void afterViews() {
		initViews();
    }

	@Override
	protected void onStart() {
		// The observer is attached only while the activity is started, so delegate notifications
		// reach update() only in that window.
		super.onStart();
		if (this.delegate != null) {
			this.delegate.addObserver(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (this.delegate != null) {
			this.delegate.deleteObserver(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Tablets show the answer card as a dialog and never start the answer-card activity, so
		// any result is ignored.
		if (mIsTablet) {
			return;
		}
		switch (requestCode) {
		case REQUEST_ANSWER_CARD:
			if (data == null) {
				return;
			}
            // contentFragment is set in initFragment, or looked up from the fragment manager on
            // recreation; if it is missing the result is dropped.
            if (null == contentFragment) {
                return;
            }
			// -1 marks a missing "current_item" extra, so a result without that key leaves the
			// fragment on its present question.
			int currentItem = data.getIntExtra("current_item", -1);
			if (currentItem == -1) {
				return;
			}
            contentFragment.setCurrentItem(data.getIntExtra("current_item", -1));
			break;
		default:
			break;
		}
	}

	private void initFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The delegate type is set to TYPE_ERROR or TYPE_ALL to match the fragment chosen, and
		// that same delegate instance is passed into the fragment.
		if (mIsErrorSolution) {
			delegate.setType(SolutionsDelegate.TYPE_ERROR);
			contentFragment = SolutionsErrorFragment.newInstance(
					mExerciseBean, mCurrentItem, delegate);
		} else {
			delegate.setType(SolutionsDelegate.TYPE_ALL);
			contentFragment = SolutionsFragment.newInstance(
					mExerciseBean, mCurrentItem, delegate);
		}
		fragmentManager.beginTransaction().add(R.id.contentFragment, contentFragment)
				.commit();
	}

	/**
	 * Runs after the layout is set. The answer-card button is built in both modes. Tablets put it
	 * in the more-button slot and fill the side panel; phones add it at index 1, add the collect
	 * button at index 2 and put a separate more button in the slot. Buttons use the selector bar's
	 * context so they take its themed styling.
	 */
	private void initViews() {
		Context themeContext = mSelectorBar.getContext();
		mSelectorBar.removeTitle();
		answerCardButton = new ImageButton(themeContext);
		answerCardButton.setImageResource(R.drawable.title_button_answer_card);
		answerCardButton.setOnClickListener(this);
		answerCardButton.setTag(TAG_ANSWER_CARD);
		answerCardButton.setAlpha(ThemeUtlis.getFloat(this,R.attr.icAlpha));
		
		if (mIsTablet) {
			mSelectorBar.setMoreButton(answerCardButton);
			mChronometer = (Chronometer) findViewById(R.id.chronometer);
			mTitleTv = (TextView) findViewById(R.id.titleTv);
			mProgressView = (ImageView) findViewById(R.id.spentTimeProgessView);
			mExerciseCountTv = (TextView) findViewById(R.id.exerciseCountTv);
			mTotalCountTv = (TextView) findViewById(R.id.totalCountTv);
			mSubmitBtn = (Button) findViewById(R.id.submitBtn);
	        mProgressDrawable = createProgressDrawable();
	        mProgressView.setImageDrawable(mProgressDrawable);
	        mTitleTv.setText("正确率");
			// Accuracy uses integer division: 7 right out of 9 gives 700/9 = 77. Without an
			// exercise, placeholders are shown and animateProgress(0) returns at once.
			if (mExerciseBean != null) {
				mChronometer.setText(formatTime(mExerciseBean.getSpentTime()));
				int rightCount = AnswerCalculator.resolveRightCount(mExerciseBean);
				int needCount = mExerciseBean.getQuestions().size();
				mExerciseCountTv.setText(String.format("正确数: %d道", rightCount));
				mTotalCountTv.setText(String.format("总题数: %d道", needCount));
                animateProgress((rightCount*100/needCount));
			} else {
				mChronometer.setText("00:00");
				mExerciseCountTv.setText("正确数: --道");
				mTotalCountTv.setText("总题数: --道");
                animateProgress(0);
			}
			// The chronometer is never started, so it keeps the fixed spent-time text; the submit
			// button is disabled and hidden.
			mChronometer.setEnabled(false);
			mSubmitBtn.setEnabled(false);
			mSubmitBtn.setVisibility(View.GONE);
		} else {
			collectButton = new CheckableImageButton(themeContext);
			collectButton
					.setImageResource(ThemeUtlis.getResId(this, R.attr.icCollect));
			collectButton.setOnClickListener(this);
			collectButton.setTag(TAG_COLLECT);
			collectButton.setAlpha(ThemeUtlis.getFloat(this,R.attr.icAlpha));
			// The collect state is first read from the question at mCurrentItem. update()
			// refreshes it later when the delegate reports a new current item.
			collectButton.setChecked(mExerciseBean.getQuestions()
					.get(mCurrentItem).isCollected());

			moreButton = new ImageButton(themeContext);
			moreButton.setImageResource(R.drawable.title_button_more);
			moreButton.setOnClickListener(this);
			moreButton.setTag(TAG_MORE);
			moreButton.setAlpha(ThemeUtlis.getFloat(this,R.attr.icAlpha));
			
			mSelectorBar.addChildView(answerCardButton, 1);
			mSelectorBar.addChildView(collectButton, 2);
			mSelectorBar.setMoreButton(moreButton);
		}
    }

    /**
     * Formats milliseconds as MM:SS and adds an HH: prefix only when at least one hour has passed.
     * For example, 3,725,000 ms is 3725 s, which gives 01:02:05, while 125,000 ms gives 02:05.
     * Sub-second remainders are dropped.
     */
    private String formatTime(long millis) {
		int second = (int) (millis / 1000);
		StringBuilder builder = new StringBuilder();
		int hour = second / 3600;
		if (hour > 0) {
			builder.append(String.format("%02d", hour)).append(":");
		}
		int minute = (second - hour * 3600) / 60;
		builder.append(String.format("%02d", minute)).append(":");
		int seconds = second - hour * 3600 - minute * 60;
		builder.append(String.format("%02d", seconds));
		return builder.toString();
	}

    /**
     * Colours come from the deprecated getColor(int), which the class-level SuppressWarnings
     * covers. The ring starts at 0 so that animateProgress can run it upward from there.
     */
    private ExerciseProgressDrawable createProgressDrawable() {
        int progressColor = getResources().getColor(R.color.progress_color);
        int progressTxtBgColor = getResources().getColor(R.color.progress_txt_bg_color);

        ExerciseProgressDrawable drawable = ExerciseProgressDrawable.builder()
                .setInitProgress(0)
                .setRingWidth(3)
                .setCircleScale(0.57f)
                .setProgressScale(0.79f)
                .setProgressWidth(24f)
                .setRingColor(progressColor)
                .setProgressColor(progressColor)
                .setInnerCircleBgColor(progressTxtBgColor)
                .setTextSize(24)
                .setTextColor(Color.WHITE)
                .build();
        return drawable;
    }

    /**
     * A value of 0 skips the animation and leaves the ring at its initial 0. Otherwise the ring
     * animates linearly from 0 to the value over DURATION ms, after INTERNAL_START_DELAY ms.
     */
    private void animateProgress(int progressValue) {
        if (0 == progressValue) {
            return;
        }
        EPDrawableProgressAnim.init().duration(DURATION).interpolator(new LinearInterpolator())
                .startValue(0).startDelay(INTERNAL_START_DELAY).endValue(progressValue)
                .render(mProgressDrawable);
    }

	private ImageButton answerCardButton;
	private CheckableImageButton collectButton;
	private ImageButton moreButton;

	/**
	 * The subclass fills these from the intent extras before onCreate runs. mExerciseBean and
	 * delegate are also saved with instance state, so they survive recreation.
	 */
	@Extra("isErrorSolution")
	protected boolean mIsErrorSolution;
	@InstanceState
    public SolutionsDelegate delegate;

	@Extra("currentItem")
	protected int mCurrentItem;
	@Extra("exercise")
	@InstanceState
	public ExerciseBean mExerciseBean;
	public IDataManager mDataManager;

	SolutionsFragment contentFragment;

	/**
	 * Handles two kinds of delegate notification. On phones, the string "currentItemType" re-reads
	 * the collect state for the delegate's current question. On tablets, a Bundle whose dataType
	 * is "navigateToQuestion" closes the answer-card dialog if one exists.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (!mIsTablet && data instanceof String
				&& data.equals("currentItemType")) {
			this.collectButton.setChecked(this.mExerciseBean.getQuestions()
                    .get(this.delegate.getCurrentItem()).isCollected());
		} else if (mIsTablet && data instanceof Bundle
				&& "navigateToQuestion".equals(((Bundle) data)
						.getString("dataType"))
				&& this.answerCardDialog != null) {
			this.answerCardDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Views whose tag is not an Integer return here, and Integer tags matching no TAG_
		// constant fall through the switch.
		if (!(v.getTag() instanceof Integer)) {
			return;
		}
		switch ((Integer) v.getTag()) {
		case TAG_ANSWER_CARD:
			if (mIsTablet) {
				showAnswerCardDialog();
			} else {
				// The answer card receives the same delegate. Its result is handled in
				// onActivityResult, which moves the fragment to the index under "current_item".
				AnswerCardActivity.startSolutionsAnswerCard(this, mExerciseBean, delegate,
						REQUEST_ANSWER_CARD);
				overridePendingTransition(R.anim.fade_in,0);
			}
			break;
		case TAG_COLLECT:
			toggleCollect(v);
			break;
		case TAG_MORE:
			showMoreDialog();
			break;
		}
	}

	SolutionsMoreDialog moreDialog;
	Dialog answerCardDialog;

	/**
	 * Because answerCard starts null, each call inflates a new tablet-styled dialog sized from
	 * dimension resources, hides its submit button and binds it to the exercise and the shared
	 * delegate.
	 */
	protected void showAnswerCardDialog() {
		AnswerCard answerCard = null;
		if (answerCardDialog == null || answerCard == null) {
			View view = this.getLayoutInflater().inflate(
					R.layout.view_answercard, null, false);
			answerCardDialog = new Dialog(this, R.style.Dialog_Tablet);
			answerCardDialog.setContentView(view);
			WindowManager.LayoutParams rect = this.answerCardDialog.getWindow()
					.getAttributes();
			rect.width = this.getResources().getDimensionPixelSize(
					R.dimen.tablet_answer_card_width);
			rect.height = this.getResources().getDimensionPixelSize(
					R.dimen.tablet_answer_card_height);
			answerCard = ((AnswerCard) view.findViewById(R.id.answerCard));
			((Button) view.findViewById(R.id.submitBtn)).setVisibility(View.GONE);
		}

		answerCard.bind(mExerciseBean, delegate);

		this.answerCardDialog.show();
	}

	/**
	 * The button's checked state decides the request: checked posts an un-collect and unchecked
	 * posts a collect. Either request carries the current question's id plus the data manager's
	 * current course and grade. This method does not change the button itself; it passes the view
	 * and index to the CollectListener.
	 */
	private void toggleCollect(View v) {
		int currentItem = this.delegate.getCurrentItem();
		QuestionBean question = this.mExerciseBean.getQuestions().get(
				currentItem);
		int questionId = question.getId();

		CollectListener l = new CollectListener(this, this, v, currentItem);
		int courseId = this.mDataManager.getCurrentCourseId();
		int gradeId = this.mDataManager.getCurrentGradeId();
		if (((Checkable) v).isChecked()) {
			new Network(this).postUnCollection(l, courseId, gradeId,
					questionId);
		} else {
			new Network(this).postCollection(l, courseId, gradeId,
					questionId);
		}
	}

	/**
	 * Each tap builds a new dialog holding the delegate's current question. Dimming is cleared,
	 * and the dialog is anchored to the top end corner and moved down by the selector bar's height
	 * so it opens just below the bar.
	 */
	private void showMoreDialog() {
		this.moreDialog = new SolutionsMoreDialog(this, getSupportFragmentManager());
		this.moreDialog.setCurrentQuestion(mExerciseBean.getQuestions().get(
				this.delegate.getCurrentItem()));
		this.moreDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams rect = this.moreDialog.getWindow().getAttributes();
		rect.gravity = Gravity.END | Gravity.TOP;
		rect.x = 0;
		rect.y = this.mSelectorBar.getHeight();
		this.moreDialog.show();
	}

	/**
	 * Hands the fragment's action id back to the caller under "action" with RESULT_CANCELED, then
	 * closes the screen.
	 */
	@Override
	public void action(int actionId) {
		Intent data = new Intent();
		data.putExtra("action", actionId);
		this.setResult(RESULT_CANCELED, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any dialog still showing is dismissed so its window does not outlive the activity.
		if (this.moreDialog != null) {
			this.moreDialog.dismiss();
		}
		if (this.answerCardDialog != null) {
			this.answerCardDialog.dismiss();
		}
	}

    /**
     * Timing of the accuracy-ring animation, in milliseconds.
     */
    private static final long INTERNAL_START_DELAY = 100;
    private static final int DURATION = 800;

    protected ImageView mProgressView;
    protected ExerciseProgressDrawable mProgressDrawable;
    protected Chronometer mChronometer;
    protected TextView mTitleTv;
    protected TextView mExerciseCountTv;
    protected TextView mTotalCountTv;
    protected Button mSubmitBtn;
    /**
     * Set once in onCreate. It chooses between the tablet panel and the phone buttons, and it
     * gates onActivityResult and update().
     */
    protected boolean mIsTablet;
}
