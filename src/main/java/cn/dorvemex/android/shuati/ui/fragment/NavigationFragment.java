/*
 * Drawer fragment that lists the user's visible textbooks as courses and forwards the user's
 * choices to the host activity. On phones it also shows a user header, theme buttons and
 * shortcuts; on tablets it shows a grade selector. The host must implement both callback
 * interfaces, which onAttach checks. While resumed, it listens to preference changes and event-bus
 * textbook events. Both refresh and onTextbooksUpdated filter out hidden textbooks into
 * mTextbooks, then updateCourseList rebuilds the adapter and highlights the current course. setUp
 * must run before the drawer open, close and toggle methods do anything.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.data.manager.events.CanceledEvent;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;
import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgChecker;
import cn.dorvemex.android.shuati.ui.activity.CampaignActivity_;
import cn.dorvemex.android.shuati.ui.activity.ProfileActivity_;
import cn.dorvemex.android.shuati.ui.activity.RankActivity;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity_;
import cn.dorvemex.android.shuati.ui.adaptor.AbsCourseAdapter;
import cn.dorvemex.android.shuati.ui.adaptor.AdapterFactory;
import cn.dorvemex.android.shuati.ui.hint.BtnStyleHintDialog;
import cn.dorvemex.android.shuati.ui.hint.HintParent;
import cn.dorvemex.android.shuati.ui.views.CheckableImageButton;
import cn.dorvemex.android.shuati.utils.LogUtils;

import com.google.common.eventbus.Subscribe;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.AvatarLoadListener;
import unnamed.DrawerSyncRunnable;
import unnamed.GradeSelectDialog;
import unnamed.MessageBadgeCallback;
import unnamed.NavigationClickListener;
import unnamed.NavigationDrawerToggle;
import unnamed.NavigationGradeClickListener;
import unnamed.NavigationHintParent;

@EFragment(R.layout.fragment_navigation)
public class NavigationFragment extends BaseAsyncFragment implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	public static final String TAG = "NavigationFragment";

	/**
	 * Intent extra key under which launchPersonalSettings passes the unread message count.
	 */
	public static final String KEY_MSG_STATE = "unreadMsgCpunt";

	@ViewById(R.id.left_drawer)
	protected ListView mCourseListView;

	/**
	 * Phone-layout views, looked up in onViewCreated only when not on a tablet; on tablets they
	 * stay null.
	 */
	protected View activityBtn;
	protected View rankingBtn;

	@ViewById(R.id.settings)
	protected View settings;

	@ViewById(R.id.personal_message)
	public ImageView personalMessages;

	public de.hdodenhof.circleimageview.CircleImageView mAvatarView;

	protected TextView mNicknameTextView;

	protected TextView mStageTextView;

	@Pref
	public UserInfoPref_ userInfoPref;

	/**
	 * Tablet-only views; they are null in the phone layout, which is why setGrades(int,
	 * GradeBean[], int) checks mGradeTextView first.
	 */
	protected TextView mGradeTextView;

	protected RelativeLayout mGradeLayout;

	protected CheckableImageButton mThemeDayBtn;

	protected CheckableImageButton mThemeNightBtn;

	/**
	 * Row of the highlighted course, in both mTextbooks and the list; it is kept across recreation
	 * through the saved-state bundle.
	 */
	@InstanceState
	protected int mCurrentPosition;

	/**
	 * Only textbooks whose isHidden() is 0, in input order, so an index here matches a list row.
	 */
	protected UserTextbookBean[] mTextbooks;

	private NewMsgChecker msgChecker;
	private MessageBadgeCallback newMsgListener;

	private NavigationFragment$InDrawerAction drawerAction;
	private NavigationFragment$ItemClickListener gradeListener;

	private AbsCourseAdapter courseAdapter;

	private ActionBarDrawerToggle drawerToggle;

	private DrawerLayout drawerLayout;
	private View drawerView;

	/**
	 * Unread count handed to the settings screen; changed through the static accessors and cleared
	 * in launchPersonalSettings.
	 */
	private int unreadMsgCount;

	private BtnStyleHintDialog hintDialog;

	/**
	 * Set from ChampionApplication.isTablet() in onViewCreated; it decides which set of views
	 * exists.
	 */
	private boolean tablet;

	private String avatarPath;

	private IDataManager dataManager;

	public GradeSelectDialog loadingDialog;

	/**
	 * Static accessors that read or write this fragment's private state from code outside the
	 * class.
	 */
	public static ActionBarDrawerToggle getDrawerToggle(NavigationFragment fragment) {
		return fragment.drawerToggle;
	}

	public static NavigationFragment$ItemClickListener getGradeListener(NavigationFragment fragment) {
		return fragment.gradeListener;
	}

	public static BtnStyleHintDialog getHintDialog(NavigationFragment fragment) {
		return fragment.hintDialog;
	}

	public static void setHintDialog(NavigationFragment fragment, BtnStyleHintDialog dialog) {
		fragment.hintDialog = dialog;
	}

	/**
	 * Each call builds a new NavigationHintParent around this fragment.
	 */
	public static HintParent getHintParent(NavigationFragment fragment) {
		return fragment.createHintParent();
	}

	public static int getUnreadMsgCount(NavigationFragment fragment) {
		return fragment.unreadMsgCount;
	}

	public static void setUnreadMsgCount(NavigationFragment fragment, int count) {
		fragment.unreadMsgCount = count;
	}

	/**
	 * The host activity must implement both callback interfaces; otherwise attaching fails with a
	 * ClassCastException naming the missing one.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			drawerAction = (NavigationFragment$InDrawerAction) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
		try {
			gradeListener = (NavigationFragment$ItemClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ItemClickListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		drawerAction = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The unread-message check restarts every time the fragment resumes.
		startNewMsgChecker();

		// Only the phone layout has an avatar view; an empty stored path shows the default icon
		// instead.
		if (!tablet) {
			String path = userInfoPref.avatarUrl().get();
			if(!TextUtils.isEmpty(path)){
				avatarPath = path;
				loadAvatar();
			}else{
				mAvatarView.setImageResource(R.drawable.default_head_icon);
			}
		}

		// Listeners registered here are removed again in onPause, so preference and event-bus
		// updates only reach the fragment while it is resumed.
		userInfoPref.getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		EventBusNotifier.register(this);

		refresh();
	}

	@Override
	public void onPause() {
		super.onPause();
		userInfoPref.getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		EventBusNotifier.unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// cancel all request of updating feedback message
		if (msgChecker != null) {
			// Stops pending message checks and closes any dialog still showing, so none outlive
			// the fragment.
			msgChecker.cancelAll();
		}
		if (hintDialog != null && hintDialog.isShowing()) {
			hintDialog.dismiss();
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		newMsgListener = new MessageBadgeCallback(this, null);

		dataManager = DataManager2.getInstance(getActivity());
		// The tablet branch sets only the grade views; the other branch sets only the header,
		// theme and shortcut views, leaving the rest null.
		tablet = ChampionApplication.isTablet();
		NavigationClickListener clickListener = new NavigationClickListener(this);
		if(tablet){
			mGradeLayout = (RelativeLayout) view.findViewById(R.id.grade_layout);
			mGradeTextView = (TextView) view.findViewById(R.id.grade_txt);
		}else{
			mAvatarView = (de.hdodenhof.circleimageview.CircleImageView) view
					.findViewById(R.id.iv_avatar);
			mAvatarView.setOnClickListener(clickListener);
			mNicknameTextView = (TextView) view
					.findViewById(R.id.nickname_textview);
			mStageTextView = (TextView) view
					.findViewById(R.id.stage_name_txt);

			mThemeDayBtn = (CheckableImageButton) view
					.findViewById(R.id.theme_day);
			mThemeDayBtn.setOnClickListener(clickListener);

			mThemeNightBtn = (CheckableImageButton) view
					.findViewById(R.id.theme_night);
			mThemeNightBtn.setOnClickListener(clickListener);

			activityBtn = view.findViewById(R.id.nav_bar_item_campaign);
			activityBtn.setOnClickListener(clickListener);

			rankingBtn = view.findViewById(R.id.nav_bar_item_ranking);
			rankingBtn.setOnClickListener(clickListener);

			mNicknameTextView.setText(userInfoPref.nickName().get());
			mStageTextView.setText(Constant
					.getStageName(dataManager.getGradeType()));

			// Theme 0 checks the day button and 1 the night button; any other value leaves both
			// unchecked.
			int theme = userInfoPref.theme().get();

			mThemeDayBtn.setChecked(theme == 0);
			mThemeNightBtn.setChecked(theme == 1);
		}

	}

	/**
	 * Re-reads the path from preferences. An existing local file is decoded in two passes: the
	 * first measures only its bounds, so calculateInSampleSize can pick a downscale factor for an
	 * 800 by 800 target, and the second decodes at that scale. Any path that is not a local file
	 * is requested through RequestManager.loadCookieImage with an AvatarLoadListener.
	 */
	private void loadAvatar() {
		avatarPath = userInfoPref.avatarUrl().get();
		if(!TextUtils.isEmpty(avatarPath)){
			File file = new File(avatarPath);

			if(file.exists()){
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				Bitmap avatar = BitmapFactory.decodeFile(avatarPath, options);
				options.inSampleSize = ImageUtils.calculateInSampleSize(
						options, 800, 800);
				options.inJustDecodeBounds = false;
				avatar = BitmapFactory.decodeFile(avatarPath,
						options);
				mAvatarView.setImageBitmap(avatar);
			}else{
				RequestManager.getInstance(getActivity()).loadCookieImage(userInfoPref.avatarUrl().get(),new AvatarLoadListener(this));
			}
		}
	}

	/**
	 * Shows the course list on success and hides it on failure; other states only reach the base
	 * class.
	 */
	@Override
	public void notifyState(int state) {
		super.notifyState(state);
		switch (state) {
		case STATE_SUCCESS:
			mCourseListView.setVisibility(View.VISIBLE);
			break;
		case STATE_FAILED:
			mCourseListView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Guava event-bus handler: a canceled load is treated the same as a failed one.
	 */
	@Subscribe
	public void onCancelEvent(CanceledEvent event) {
		notifyState(STATE_FAILED);
	}

	/**
	 * On success the event data is filtered and the list is rebuilt; on failure mTextbooks is
	 * cleared and the list is hidden.
	 */
	@Subscribe
	public void onTextbooksUpdated(TextbooksUpdateEvent2 event) {
		LogUtils.e(this, "onTextbooksUpdated");
		if (event.isSuccess()) {
			notifyState(STATE_SUCCESS);
			mTextbooks = filterVisibleTextbooks(event.getData());
			updateCourseList();
		} else {
			mTextbooks = null;
			notifyState(STATE_FAILED);
		}
	}

	/**
	 * Fills mTextbooks from the cached textbooks before asking the data manager to refresh them.
	 */
	@Override
	public void retry() {
		super.retry();
		mTextbooks = filterVisibleTextbooks(dataManager.getTextbooks());
		dataManager.refreshTextbooks();
	}

	/**
	 * Empty override, so this fragment shows no loading dialog.
	 */
	@Override
	protected void showLoadingDialog() {
	}

	/**
	 * Rebuilds from the data manager's cached textbooks. A null or empty result after filtering
	 * reports failure and hides the list; otherwise the list is updated. The header labels are set
	 * only where their views exist, which is the phone layout.
	 */
	public void refresh() {
		mTextbooks = filterVisibleTextbooks(dataManager.getTextbooks());
		if (mTextbooks == null || mTextbooks.length == 0) {
			notifyState(STATE_FAILED);
		} else {
			notifyState(STATE_SUCCESS);
			updateCourseList();
		}

		if(mNicknameTextView != null){
			mNicknameTextView.setText(userInfoPref.nickName().get());
		}
		if(mStageTextView != null){
			mStageTextView.setText(Constant
					.getStageName(userInfoPref.gradeType().get()));
		}
	}

	private void updateCourseList() {
		int courseId;
		if (mCourseListView != null) {
			// The adapter is created on the first call and only updated with the new array after
			// that.
			if (courseAdapter == null) {
				courseAdapter = AdapterFactory.courseAdapter(getActivity(),
						mTextbooks);
				mCourseListView.setAdapter(courseAdapter);
			} else {
				courseAdapter.update(mTextbooks);
			}
		}
		// Walks mTextbooks until it finds the current course id. Example: with course ids 5, 8 and
		// 12 and current id 8, the loop stops at position 1. An id of -1 skips the search and
		// leaves position 0.
		boolean find = false;
		courseId = dataManager.getCurrentCourseId();
		mCurrentPosition = 0;
		if (courseId != -1) {
			for (UserTextbookBean textbook : mTextbooks) {
				if (textbook.getCourseId() == courseId) {
					find = true;
					break;
				}
				mCurrentPosition++;
			}
		}

		// With no match the loop has counted up to the array length, so the position is reset to
		// the first row. Example: current id 20 against ids 5, 8, 12 ends at 3 and becomes 0.
		if (!find && courseId != -1) {
			mCurrentPosition = 0;
		}

		// Highlighting needs at least one row.
		if (mTextbooks != null && mTextbooks.length > 0) {
			highlightCourse(mCurrentPosition);
		}
	}

	/**
	 * Works from mCurrentPosition, which callers set before calling: it checks that row in the
	 * list and marks it selected in the adapter.
	 */
	private void highlightCourse(int position) {
		if (mCourseListView != null) {
			mCourseListView.setItemChecked(mCurrentPosition, true);
			courseAdapter.setSelection(mCurrentPosition);
		}
	}

	/**
	 * mCurrentPosition is updated first. Only a position inside mTextbooks then saves the course
	 * id to preferences, tells the host through onCourseSelected and highlights the row.
	 */
	private void selectCourse(int position) {
		mCurrentPosition = position;
		if (position < mTextbooks.length) {
			int courseId = mTextbooks[position].getCourseId();
			int publisherId = mTextbooks[position].getPublisherId();
			String name = mTextbooks[position].getCourseName();
			userInfoPref.courseId().put(courseId);
			if (drawerAction != null) {
				drawerAction.onCourseSelected(courseId, publisherId, name);
			}
			highlightCourse(position);
		}
	}

	/**
	 * Clicking the row that is already highlighted does nothing, so the host is not notified twice
	 * for the same course.
	 */
	@ItemClick(R.id.left_drawer)
	public void courseListClicked(int position) {
		if (mCurrentPosition != position) {
			selectCourse(position);
		}
	}

	/**
	 * Two passes: the first counts entries whose isHidden() is 0 to size the result, and the
	 * second copies them in order. Example: hidden flags 0, 1, 0 give a two-element array holding
	 * the first and third. Null input returns null; an empty input returns an empty array.
	 */
	private UserTextbookBean[] filterVisibleTextbooks(UserTextbookBean[] input) {
		UserTextbookBean[] textbooks = null;
		if (input == null) {
			return textbooks;
		}
		int count = 0;
		for (UserTextbookBean textbook : input) {
			if (textbook.isHidden() == 0) {
				count++;
			}
		}
		textbooks = new UserTextbookBean[count];
		int index = 0;
		for (UserTextbookBean textbook : input) {
			if (textbook.isHidden() == 0) {
				textbooks[index++] = textbook;
			}
		}
		return textbooks;
	}

	/**
	 * Clears the badge counts, then either creates the checker once or cancels its earlier
	 * requests, before starting it again.
	 */
	private void startNewMsgChecker() {
		newMsgListener.resetCounts();
		if (msgChecker == null)
			msgChecker = new NewMsgChecker(getActivity(), newMsgListener);
		else
			msgChecker.cancelAll();
		msgChecker.start();
	}


	/**
	 * Started through the activity with request code 10, so the result goes to the activity's
	 * onActivityResult and not to this fragment.
	 */
	public void toProfileSettings() {
		Intent intent = new Intent(getActivity(),
				ProfileActivity_.class);
		getActivity().startActivityForResult(intent, 10);
		getActivity().overridePendingTransition(R.anim.fade_in,
				0);
	}

	/**
	 * Does nothing when day is already checked; otherwise flips both buttons, stores theme 0 and
	 * lets the host apply it.
	 */
	public void changeToDay() {
		if (!mThemeDayBtn.isChecked()) {
			mThemeDayBtn.setChecked(true);
			mThemeNightBtn.setChecked(false);
			userInfoPref.theme().put(0);
			drawerAction.onThemeChanged();
		}
	}

	/**
	 * Mirror of changeToDay that stores theme 1.
	 */
	public void changeToNight() {
		if (!mThemeNightBtn.isChecked()) {
			mThemeDayBtn.setChecked(false);
			mThemeNightBtn.setChecked(true);
			userInfoPref.theme().put(1);
			drawerAction.onThemeChanged();
		}
	}

	public void launchRanking(){
		RankActivity.startActivity(getActivity());
		getActivity().overridePendingTransition(R.anim.fade_in,
				0);
	}

	public void launchCampaign() {
		startActivity(new Intent(getActivity(), CampaignActivity_.class));
		getActivity().overridePendingTransition(R.anim.fade_in,
				0);
	}

	/**
	 * The unread count goes into the intent before it is reset here, so the settings screen still
	 * receives it; the badge is hidden at the same time.
	 */
	@Click(R.id.settings)
	public void launchPersonalSettings() {
		Intent intent = new Intent(getActivity(),
				SettingsActivity_.class);
		intent.putExtra(KEY_MSG_STATE, unreadMsgCount);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.fade_in,
				0);
		personalMessages.setVisibility(ImageView.INVISIBLE);
		unreadMsgCount = 0;
	}

	/**
	 * False until setUp has supplied the drawer layout.
	 */
	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	public void toggle() {
		if (isDrawerOpen()) {
			closeDrawer();
		} else {
			openDrawer();
		}
	}

	/**
	 * Opening and closing silently do nothing before setUp.
	 */
	public void openDrawer() {
		if (drawerLayout != null) {
			drawerLayout.openDrawer(drawerView);
		}
	}

	public void closeDrawer() {
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerView);
		}
	}

	/**
	 * Only the tablet layout sets mGradeTextView.
	 */
	public void setGrades(String grades) {
		mGradeTextView.setVisibility(View.VISIBLE);
		mGradeTextView.setText(grades);
	}

	/**
	 * Shows the grade selector only when there is more than one grade and gradeType is neither 3
	 * nor 4; position must index into grades. Example: gradeType 1 with three grades and position
	 * 2 shows the name of grades[2] and installs a click listener that holds the array and the
	 * position.
	 */
	public void setGrades(int gradeType, GradeBean[] grades, int position) {
		if (mGradeTextView != null) {
			if (grades.length > 1 && gradeType != 4 && gradeType != 3) {
				mGradeLayout.setVisibility(View.VISIBLE);
				mGradeTextView.setText(grades[position].getGradeName());
				mGradeLayout.setOnClickListener(new NavigationGradeClickListener(this,grades,position));
			} else {
				mGradeLayout.setVisibility(View.GONE);
			}
		}
	}

	private HintParent createHintParent() {
		return new NavigationHintParent(this);
	}

	/**
	 * Must run before the drawer methods work. It records the drawer view and layout, sets the
	 * shadow and creates the toggle. It then posts a DrawerSyncRunnable to the layout's message
	 * queue and makes the toggle the drawer listener.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		drawerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);

		drawerToggle = new NavigationDrawerToggle(this,
				getActivity(), this.drawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close);

		this.drawerLayout.post(new DrawerSyncRunnable(this));

		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	public View getSettingBtn() {
		return settings;
	}

	/**
	 * Ignored on tablets, where the header views are null. Each matching key refreshes only its
	 * own view, and an avatar change reloads the image.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if(!tablet){
			if (key.equals(userInfoPref.gradeType().key())) {
				mStageTextView.setText(Constant
						.getStageName(userInfoPref.gradeType().get()));
			}
			if (key.equals(userInfoPref.nickName().key())) {
				mNicknameTextView.setText(userInfoPref.nickName().get());
			}
			if (key.equals(userInfoPref.avatarUrl().key())) {
				loadAvatar();
			}
		}

	}

}
