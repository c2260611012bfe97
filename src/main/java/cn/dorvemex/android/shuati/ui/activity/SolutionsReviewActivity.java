/*
 * Hosts one review fragment, chosen by the type extra, for error, collection or note review of a
 * course chapter, and on phones builds a selector bar of buttons that forward taps to that
 * fragment. The static start methods put course, chapter, title and type into the intent and start
 * for a result. The generated subclass injects these extras before onCreate runs, so initFragment
 * can branch on mType. action, the BaseReviewFragment.InFragmentAction callback, updates the
 * collect and remove buttons. On tablets those buttons stay null, so action changes nothing there
 * and the left container is hidden instead.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.ImageButton;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;
import cn.dorvemex.android.shuati.ui.fragment.CollectionReviewFragment;
import cn.dorvemex.android.shuati.ui.fragment.ErrorReviewFragment;
import cn.dorvemex.android.shuati.ui.fragment.NoteReviewFragment;
import cn.dorvemex.android.shuati.ui.views.CheckableImageButton;
import cn.dorvemex.android.shuati.ui.views.SolutionsMoreDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_solutions_review)
public class SolutionsReviewActivity extends BaseActivity implements
	View.OnClickListener, BaseReviewFragment.InFragmentAction {
	public final static String TAG = SolutionsActivity.class.getSimpleName();	
	
	/**
	 * Request codes double as type values: 1 selects error review and 2 collection review, while
	 * note review uses type 3 but request code 277.
	 */
	public final static int REQUEST_CODE_ERR = 1;
	public final static int REQUEST_CODE_COLLECT = 2;
	
    public final static int REQUEST_CODE_NOTE = 277;

	@Extra("type")
	protected int mType;

	@Extra("title")	
	protected String title;
	
	@Extra("course_id")
	protected int mCourseId;
	
	@Extra("chapter_id")	
	protected int mChapterId;

	protected BaseReviewFragment fragment;
	
	//  左右分栏布局 
	protected View leftContainer;

	public SolutionsReviewActivity(){
	}
	
	/**
	 * mType and the request code are both 1 here; the builder's startForResult decides how to
	 * launch from the given context.
	 */
	public static void startErroReview(Context context, int courseId, int chapterId, String title) {
		SolutionsReviewActivity_.intent(context).mCourseId(courseId)
							.mChapterId(chapterId).title(title).mType(REQUEST_CODE_ERR).startForResult(REQUEST_CODE_ERR);	
	}
	
	public static void startCollectionReview(Context context, int courseId, int chapterId, String title) {
		SolutionsReviewActivity_.intent(context).mCourseId(courseId)
							.mChapterId(chapterId).title(title).mType(REQUEST_CODE_COLLECT).startForResult(REQUEST_CODE_COLLECT);		
	}
	
	/**
	 * Unlike the other two starters, the type passed (3) differs from the request code, so
	 * onActivityResult sees 277 for note review.
	 */
	public static void startNoteReview(Context context, int courseId, int chapterId, String title) {
		SolutionsReviewActivity_.intent(context).mCourseId(courseId)
							.mChapterId(chapterId).title(title).mType(3).startForResult(REQUEST_CODE_NOTE);
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置主题
		UserInfoPref_ userInfoPref_ = new UserInfoPref_(this);
		final int theme = userInfoPref_.theme().get();
		// A stored theme of 0 picks the default style; any other value picks the night style.
		setTheme(theme == 0 ? R.style.AppTheme_Default : R.style.AppTheme_Night);
		
		// On recreation the fragment manager restores the previous fragment, so adding another
		// would stack two copies; the restored fragment is looked up instead.
		if (savedInstanceState == null) {
			initFragment();
		} else {
			fragment = (BaseReviewFragment) getSupportFragmentManager().findFragmentById(R.id.selectable_fragment);
		}
	}
	
	private void initFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		
		// mType comes from the intent extra; a missing extra leaves it 0, which reaches the
		// default branch and throws.
		switch(mType) {
		case REQUEST_CODE_COLLECT:
			fragment = CollectionReviewFragment.newInstance(mCourseId, mChapterId, title);
			break;
		case REQUEST_CODE_ERR:
			fragment = ErrorReviewFragment.newInstance(mCourseId, mChapterId, title);
			break;
		case 3:
			fragment = NoteReviewFragment.newInstance(mCourseId, mChapterId, title);
			break;
		default:
			//	type不能为0
			throw new IllegalArgumentException("unknown review type");
		}
		
		// The fragment goes into R.id.selectable_fragment, the same id onCreate searches after
		// recreation.
		fragmentManager.beginTransaction().add(R.id.selectable_fragment, fragment).commit();
	}
		
	@AfterViews
	protected void afterViews() {
		// On a tablet the button fields stay null, so no button clicks arrive and action ignores
		// every call.
		if (ChampionApplication.isTablet()) {
			leftContainer = findViewById(R.id.container_left);
			leftContainer.setVisibility(View.GONE);
		} else {
			setupSelectorBar();
		}
	}
	
	private ImageButton indicatorButton, removeButton;
	private CheckableImageButton collectButton;
	private ImageButton moreButton;
	SolutionsMoreDialog moreDialog;
	
	/**
	 * Buttons are told apart by integer tags 1 to 4, which onClick switches on. The remove button
	 * exists only for error review, so the slots are indicator 1, remove 2, collect 3 there, and
	 * indicator 1, collect 2 otherwise.
	 */
	private void setupSelectorBar() {
		if (mSelectorBar.hasTitle()) {
			mSelectorBar.removeTitle();
		}
		
		indicatorButton = new ImageButton(this);
		indicatorButton.setImageResource(R.drawable.selector_solutions_indicator);
		indicatorButton.setTag(1);
		indicatorButton.setOnClickListener(this);
		indicatorButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.theme_alpha));
		
		if (mType == REQUEST_CODE_ERR) {
			removeButton = new ImageButton(this);
			removeButton.setImageResource(R.drawable.selector_button_delete);
			removeButton.setTag(2);
			removeButton.setOnClickListener(this);
			removeButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.theme_alpha));
		}
		
		// Its image comes from a theme attribute, so it follows the day or night style chosen in
		// onCreate.
		collectButton = new CheckableImageButton(this);
			
		collectButton.setImageResource(ThemeUtlis.getResId(this, R.attr.theme_selector_solutions_button_collect));
		collectButton.setTag(3);
		collectButton.setOnClickListener(this);	
		collectButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.theme_alpha));
			
		moreButton = new ImageButton(this);
		moreButton.setImageResource(R.drawable.selector_solutions_more);
		moreButton.setTag(4);
		moreButton.setOnClickListener(this);
		moreButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.theme_alpha));
			
			//	set children
		mSelectorBar.addChildView(indicatorButton, 1);

		if (null == removeButton) {
			mSelectorBar.addChildView(collectButton, 2);				
		} else {
			mSelectorBar.addChildView(removeButton, 2);
			mSelectorBar.addChildView(collectButton, 3);
		}

		mSelectorBar.setMoreButton(moreButton);
	}

	// button click 
	@Override
	public void onClick(View v) {
		// Taps are dropped until the fragment reports state 1, and views without an Integer tag
		// are ignored.
		if (null == fragment || fragment.getState() != 1 
				|| !(v.getTag() instanceof Integer)) return;
		
		switch((Integer) v.getTag()) {
		case 1:	//	indicator
			toggleIndicator();
			break;
		case 2:	//	remove
			removeQuestion();
			break;
		case 3:	//	collect
			toggleCollect(v);
			break;
		case 4:	//	more 
			showMoreDialog();
			break; 
		}
	}
	
	private void toggleIndicator() {
		if (null != fragment) {			
			if (fragment.isProgressIndicatorVisible()) {
				fragment.setIndicator(View.GONE);
			} else {
				fragment.setIndicator(View.VISIBLE);
			}
		}
	}	
	
	private void removeQuestion() {
		fragment.remove();	
	}

	/**
	 * The checkable button is passed so the fragment can set its checked state; a view that isn't
	 * Checkable is skipped.
	 */
	private void toggleCollect(View v) {
		if (v instanceof Checkable) {
			fragment.toggleCollect((Checkable) v);
		}
	}	
	
	/**
	 * A new dialog is built on each tap and kept in moreDialog so onDestroy can dismiss it; its
	 * window is placed at the top end, offset down by the selector bar height, with no dimming.
	 */
	private void showMoreDialog() {
		moreDialog = new SolutionsMoreDialog(this, getSupportFragmentManager());
		moreDialog.setCurrentQuestion(fragment.getCurrentQuestion());
		moreDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams p = moreDialog.getWindow().getAttributes();
		p.gravity = Gravity.NO_GRAVITY | Gravity.END | Gravity.TOP;
		p.x = 0;
		p.y = mSelectorBar.getHeight();
		moreDialog.show();
	}

	// >> InFragmentAction
	
	@Override
	public void action(Object args) {
		// A Boolean sets the collect button's checked state; a Bundle whose "type" is "remove"
		// sets whether the remove button is clickable from its "enable" value. A Bundle is ignored
		// when removeButton is null, as in collection and note review.
		if (null != collectButton && args instanceof Boolean) {
			collectButton.setChecked((Boolean) args);
		} else if (null != removeButton && args instanceof Bundle) {
			Bundle bundle = (Bundle) args;
			if ("remove".equals(bundle.getString("type"))) {		
				removeButton.setClickable(bundle.getBoolean("enable"));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the activity window.
		if (null != moreDialog) {
			moreDialog.dismiss();
		}
	}

}
