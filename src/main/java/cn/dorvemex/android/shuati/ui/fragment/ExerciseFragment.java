/*
 * Abstract base for an exercise-taking screen. Subclasses supply fetchExercise, and once the
 * ExerciseBean is set, updateContentList passes it to the shared ExerciseDelegate and shows the
 * questions in a ListView on tablets or a ViewPager on phones. The fragment observes the delegate
 * only between onResume and onPause. It reacts to Bundles that ask to jump to a question or, on
 * tablets, report a changed answer, so the time since the last change is charged to that question.
 * A Chronometer that is never added to a layout here serves as that timer's clock, and the entry
 * and multiple-choice hint dialogs are each shown at most once per fragment instance.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.adaptor.QuestionsListAdapter;
import cn.dorvemex.android.shuati.ui.adaptor.QuestionsPagerAdapter;
import cn.dorvemex.android.shuati.ui.hint.BtnStyleHintDialog;
import cn.dorvemex.android.shuati.ui.hint.Hint;
import cn.dorvemex.android.shuati.ui.hint.HintParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;

import unnamed.ExerciseResponseListener;
import unnamed.ExerciseHintParams;
import unnamed.ExerciseScrollListener;
import unnamed.ExercisePageChangeListener;
import unnamed.ExerciseCancelListener2;

@EFragment
public abstract class ExerciseFragment extends BaseAsyncFragment implements Observer {
	public static final String TAG = "ExerciseFragment";

	/**
	 * Last hint dialog created, kept so onDestroy can dismiss it if it is still on screen.
	 */
	private BtnStyleHintDialog hintDialog;
	/**
	 * True once the multiple-choice hint has been seen, either in an earlier session (read from
	 * Hint in onCreate) or through a dialog created here; stops it from appearing again.
	 */
	private boolean multiSelectHintShown;
	private InputMethodManager inputMethodManager;
	/**
	 * Only set on phones; it stays null on tablets, where listView is used instead.
	 */
	public ViewPager viewPager = null;
	private Chronometer chronometer = null;
	@InstanceState
	protected long mTimeMile;

	@InstanceState
	protected boolean misExercising = false;

	@InstanceState
	protected HashMap<Integer, ArrayList<Integer>> mAnswerMap = new HashMap<>();

	/**
	 * Index of the question to show; onCreate resets it to 0 and updateContentList moves it past
	 * the last answered question.
	 */
	@InstanceState
	public int currentItem;

	/**
	 * Loaded exercise; null means nothing has been fetched yet, which getExercise uses to decide
	 * whether to start a fetch. It is kept as instance state, so a recreated fragment can rebuild
	 * its content without fetching again.
	 */
	@InstanceState
	public ExerciseBean mExerciseBean = null;

	/**
	 * Shared model of the current exercise, used by the adapters and by this fragment; also the
	 * Observable whose Bundles drive update.
	 */
	@InstanceState
	public ExerciseDelegate delegate = new ExerciseDelegate();

	protected TextView mTitleTextView;
	protected ListView listView;

	/**
	 * Copied from ChampionApplication in onCreate; picks the list layout (true) or the pager
	 * layout (false) in every branch below.
	 */
	public boolean mIsTablet;

	/**
	 * True until showHintWhenFirstEntry runs, so the entry hint is offered once per fragment
	 * instance.
	 */
	private boolean hintPending = true;
	/**
	 * Milliseconds spent on the current tablet question, measured from the chronometer base.
	 */
	private long answerElapsed = 0;
	private int savedPosition = 0;

	/**
	 * These static accessors let code that holds a fragment reference reach these private fields
	 * and showMultiSelectHint.
	 */
	public static int getSavedPosition(ExerciseFragment fragment) { return fragment.savedPosition; }
	public static void setSavedPosition(ExerciseFragment fragment, int position) { fragment.savedPosition = position; }
	public static long getAnswerElapsed(ExerciseFragment fragment) { return fragment.answerElapsed; }
	public static void setAnswerElapsed(ExerciseFragment fragment, long elapsed) { fragment.answerElapsed = elapsed; }
	public static Chronometer getChronometer(ExerciseFragment fragment) { return fragment.chronometer; }
	public static InputMethodManager getInputMethodManager(ExerciseFragment fragment) { return fragment.inputMethodManager; }
	public static void showMultiSelectHintFor(ExerciseFragment fragment) { fragment.showMultiSelectHint(); }

	protected BasicResponseListener<ExerciseBean> getResponseListener(){
		return new ExerciseResponseListener(this,getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismiss a hint that is still showing, so its window is not left attached to a destroyed
		// activity.
		if (hintDialog != null && hintDialog.isShowing()) {
			hintDialog.dismiss();
		}
	}

	/**
	 * The flag is cleared before the dialog is built, so even when createEntryHintDialog returns
	 * null, no later call tries again.
	 */
	public void showHintWhenFirstEntry() {
		if (hintPending) {
			hintPending = false;
			hintDialog = createEntryHintDialog();
			if (hintDialog != null){
				hintDialog.show();
			}
		}
	}

	/**
	 * Shows the multiple-choice hint only when the current question has that type and no earlier
	 * dialog has covered it. The flag is set after showing, so later questions of the same type
	 * skip it.
	 */
	private void showMultiSelectHint(){
		// question type 2 is the multiple-choice type
		if (!multiSelectHintShown && delegate.getCurrentQuestionType() == 2){
			hintDialog = Hint.Exercise_MultiSelect.createHintDialog(getActivity(), createHintParent());
			hintDialog.show();
			multiSelectHintShown = true;
		}
	}

	/**
	 * Picks at most one dialog from two stored launch flags. If the swipe hint was seen before,
	 * only the multiple-choice hint is possible, and the result is null when it is not needed.
	 * Otherwise the combined hint covers both when the current question is multiple choice, and
	 * the swipe hint is shown alone when it is not. Example: a first-time user who opens on a
	 * multiple-choice question gets Exercise_Combine.
	 */
	private BtnStyleHintDialog createEntryHintDialog(){
		BtnStyleHintDialog hintDialog = null;
		boolean swipeShown = Hint.Exercise_Fling.isLaunched(getActivity());
		boolean multiSelectShown = Hint.Exercise_MultiSelect.isLaunched(getActivity());
		boolean multiSelectQuestion = delegate.getCurrentQuestionType() == 2;
		boolean showMultiSelectHint = !multiSelectShown && multiSelectQuestion;
		if (swipeShown){
			if (showMultiSelectHint){
				// Mark it as shown now, so showMultiSelectHint does not repeat what this dialog
				// covers.
				multiSelectHintShown = true;
				hintDialog = Hint.Exercise_MultiSelect.createHintDialog(getActivity(), createHintParent());
			}
		} else {
			if (showMultiSelectHint){
				// The combined hint also covers multiple choice, so the same flag is set.
				multiSelectHintShown = true;
				hintDialog = Hint.Exercise_Combine.createHintDialog(getActivity(), createHintParent());
			} else {
				hintDialog = Hint.Exercise_Fling.createHintDialog(getActivity(), createHintParent());
			}
		}

		return hintDialog;
	}

	private HintParent createHintParent() {
		return new ExerciseHintParams(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIsTablet = ChampionApplication.isTablet();
		currentItem = 0;
		// Used only as a clock: its base marks when timing of the current question started.
		chronometer = new Chronometer(getActivity());
		// Seeded from the stored launch record, so a user who saw the hint before never gets it
		// again.
		multiSelectHintShown = Hint.Exercise_MultiSelect.isLaunched(getActivity());
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both layouts use the id exercise_content, cast to a ListView on tablets and a ViewPager
		// on phones; only the tablet branch looks up a title view.
		if (mIsTablet) {
			listView = (ListView) view.findViewById(R.id.exercise_content);
			mTitleTextView = (TextView) view.findViewById(R.id.titlte_text);
		} else {
			viewPager = (ViewPager) view.findViewById(R.id.exercise_content);
		}

	}

	@Override
	public void onResume() {
		super.onStart();
		// Observe the delegate only while resumed, matching deleteObserver in onPause, so Bundles
		// are not handled while the fragment is in the background.
		if (delegate != null)
			delegate.addObserver(this);

		// Resets the base to now, so time spent while paused is not charged to any question.
		startChronometer();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (delegate != null) {
			delegate.deleteObserver(this);
		}
		stopChronometer();
	}

	/**
	 * On tablets viewPager is null, so only the field is updated.
	 */
	public void setCurrentItem(int item) {
		currentItem = item;
		if (viewPager != null)
			viewPager.setCurrentItem(item);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// When the bean survived as instance state, rebuild the list or pager directly;
		// getExercise skips the fetch while the bean is non-null.
		if (mExerciseBean != null) {
			updateContentList();
		}

	}

	@AfterViews
	protected void getExercise() {
		// Fetch only when nothing is loaded; the loading state is raised first, so progress shows
		// while the subclass's request runs.
		if (mExerciseBean == null) {
			notifyState(STATE_LOADING);
			fetchExercise();
		}
	}


	/**
	 * Subclasses start the request for their exercise here.
	 */
	protected abstract void fetchExercise();

	@Override
	public void update(Observable observable, Object data) {
		// Only Bundles whose dataType matches one of the two cases are acted on; any other
		// notification is ignored.
		if (data != null && data instanceof Bundle) {
			String dataType = ((Bundle) data).getString("dataType");
			if ("navigateToQuestion".equals(dataType)) {
				int toPosition = ((Bundle) data).getInt("toPosition");
				if (mIsTablet) {
					listView.setSelection(toPosition);
				} else {
					viewPager.setCurrentItem(toPosition);
				}
			} else if (mIsTablet && "userAnswerChanged".equals(dataType)) {
				// Time since the base was last reset. Example: a base of 10,000 ms and an answer
				// at 25,000 ms charges 15,000 ms and one view to this question. The base is then
				// reset, so the next change is timed from now.
				answerElapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
				int questionId = ((Bundle) data).getInt("questionId");
				delegate.addViewCountById(questionId);
				delegate.addSpentTimeById(questionId, answerElapsed);
				answerElapsed = 0;
				chronometer.setBase(SystemClock.elapsedRealtime());
			}
		}
	}

	private void startChronometer() {
		if (chronometer == null) {
			return;
		}
		chronometer.setBase(SystemClock.elapsedRealtime());
		chronometer.start();
	}

	private void stopChronometer() {
		if (chronometer == null) {
			return;
		}
		chronometer.stop();
	}

	protected String getTitle() {
		return getString(R.string.exercise_title);
	}

	/**
	 * Expects mExerciseBean to be non-null. The delegate is filled before the adapters are
	 * created, because both adapters are built with the delegate; then the list or pager is
	 * attached.
	 */
	public void updateContentList() {
		notifyState(STATE_SUCCESS);

		misExercising = true;
		delegate.setExerciseBean(mExerciseBean);
		delegate.setIsExercising(misExercising);
		// Restore answers given in an earlier session, when the bean carries them.
		if (mExerciseBean.getUserAnswer() != null) {
			delegate.setUserAnswers(mExerciseBean.getUserAnswer());
		}

		if (mIsTablet) {
			mTitleTextView.setText(mExerciseBean.getTitle());
			listView.setAdapter(getListAdapter());
			listView.setOnScrollListener(new ExerciseScrollListener(this));
		} else {
			viewPager.setAdapter(getPagerAdapter());
			viewPager.setOnPageChangeListener(getPagerChangeListener());
		}
		// Resume after the last answered question: its index is advanced by one while index + 1
		// does not exceed the question count, so index 3 of 10 questions opens item 4. An id the
		// delegate cannot find (-1) falls back to the first question.
		if (mExerciseBean != null && mExerciseBean.getLastAnswerQuestionId() > 0) {
			currentItem = delegate.getQuestionIndex(mExerciseBean.getLastAnswerQuestionId());
			if (currentItem == -1) {
				currentItem = 0;
			} else if (currentItem + 1 <= mExerciseBean.getQuestionNum()) {
				++currentItem;
			}
			if (mIsTablet) {
				listView.setSelection(currentItem);
			} else {
				viewPager.setCurrentItem(currentItem);
			}
		}
	}

	public ExerciseDelegate getExerciseDelegate() {
		return delegate;
	}

	protected QuestionsPagerAdapter getPagerAdapter() {
		return new QuestionsPagerAdapter(getFragmentManager(), mExerciseBean, delegate);
	}

	protected QuestionsListAdapter getListAdapter() {
		return new QuestionsListAdapter(getActivity(), getActivity()
				.getSupportFragmentManager(), mExerciseBean, delegate);
	}

	protected ViewPager.OnPageChangeListener getPagerChangeListener() {
		return new ExercisePageChangeListener(this);
	}

	@Override
	protected DialogInterface.OnCancelListener getOnCancelDialogListener() {
		return new ExerciseCancelListener2(this);
	}

	/**
	 * Retries go through getExercise, so a retry while a bean is already loaded does nothing.
	 */
	@Override
	public void retry() {
		getExercise();
	}

}
