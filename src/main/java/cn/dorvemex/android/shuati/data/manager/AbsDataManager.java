/*
 * Drives the selection chain for the current grade type. resetForGradeType starts a textbook load;
 * textbooks passed to dispatchTextbooks pick the first visible course; selectCourse loads its
 * grades; grades passed to dispatchGrades pick the remembered or first grade; and selectGrade
 * loads that grade's chapter. Subclasses supply the notifier, cache and loader through abstract
 * factories run in the constructor. All selection state lives in a ManagerRuntime that each reset
 * replaces. The grade chosen per course is kept as JSON in the user preferences, so it outlives
 * resets and restarts.
 */
package cn.dorvemex.android.shuati.data.manager;

import android.content.Context;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.cache.ICache;
import cn.dorvemex.android.shuati.data.manager.data.ManagerRuntime;
import cn.dorvemex.android.shuati.data.manager.data.RuntimeChapter;
import cn.dorvemex.android.shuati.data.manager.events.CanceledEvent;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.data.manager.keys.GradeKey;
import cn.dorvemex.android.shuati.data.manager.keys.TextbookKey;
import cn.dorvemex.android.shuati.data.manager.loader.ILoader;
import cn.dorvemex.android.shuati.data.manager.loader.LoaderListener;
import cn.dorvemex.android.shuati.data.manager.notifier.Notifier;
import cn.dorvemex.android.shuati.utils.Capacity;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.DataLoaderListener;
import unnamed.IntMapTypeToken;

public abstract class AbsDataManager implements IDataManager{

	/**
	 * {@link Notifier} used for notifying operation results
	 */
	private Notifier notifier;

	/**
	 * {@link ICache} used for handling cache works
	 */
	private ICache cache;

	/**
	 * {@link ILoader} used for handling data load works
	 */
	private ILoader loader;

	/**
	 * current runtime information
	 */
	private ManagerRuntime runtime;

	/**
	 * Preference store that is read for the grade type, junior exam year and grade map, and
	 * written when a course or grade is selected.
	 */
	private UserInfoPref_ userInfoPref;

	/**
	 * These static accessors hand out the manager's own objects, so changes made through them act
	 * on this manager.
	 */
	public static ManagerRuntime getRuntime(AbsDataManager dataManager) {
		return dataManager.runtime;
	}

	/**
	 * Passes a loaded grade array to handleGrades. The array must not be null; an empty one
	 * changes nothing.
	 */
	public static void dispatchGrades(AbsDataManager dataManager, GradeBean[] grades) {
		dataManager.handleGrades(grades);
	}

	/**
	 * Passes loaded textbooks to handleTextbooks, which selects the first one not marked hidden.
	 * The array must not be null.
	 */
	public static void dispatchTextbooks(AbsDataManager dataManager, UserTextbookBean[] textbookBeens) {
		dataManager.handleTextbooks(textbookBeens);
	}

	public static ICache getCache(AbsDataManager dataManager) {
		return dataManager.cache;
	}

	public static Notifier getNotifier(AbsDataManager dataManager) {
		return dataManager.notifier;
	}

	/**
	 * Create a {@link AbsDataManager} instance
	 * 
	 * @param context
	 *            the related context
	 */
	protected AbsDataManager(Context context) {

		// The factories are abstract methods run from this constructor, so an override runs before
		// the subclass's own field initializers. The cache is made before the loader because the
		// loader is handed it.
		Preconditions.checkNotNull(context);

		// create notifier object
		this.notifier = createNotifier();
		Preconditions.checkNotNull(notifier);

		// create cache object
		this.cache = createCache();
		Preconditions.checkNotNull(cache);

		// create loader object
		this.loader = createLoader(context, cache, new DataLoaderListener(this));
		Preconditions.checkNotNull(loader);

		// init runtime
		this.runtime = new ManagerRuntime();

		userInfoPref = new UserInfoPref_(context);

		// fetch user preferences
		{
			Type mapType = new IntMapTypeToken(this).getType();
			Map<Integer, Integer> tmpMap;

			// fetch stored grade map
			{
				Gson gson = new Gson();
				// Reads back the per-course grade map that setCurrentGrade saves, so a course
				// reopens at the grade last chosen for it.
				tmpMap = gson.fromJson(userInfoPref.gradeMap().get(), mapType);
			}

			runtime.setGradeMap(tmpMap);
		}
	}

	/**
	 * Shared by cancelAllTask and destroy; only cancelAllTask follows up with a CanceledEvent
	 * through the notifier.
	 */
	private void cancelRemoteFetches() {
		loader.cancelRemoteFetch(ILoader.FetchTag.chapter);
		loader.cancelRemoteFetch(ILoader.FetchTag.grades);
		loader.cancelRemoteFetch(ILoader.FetchTag.textbooks);
	}
	
	@Override
	public void cancelAllTask() {
		cancelRemoteFetches();
		notifier.notifyCanceled(CanceledEvent.create());
	}

	@Override
	public boolean initializeDataIfNecessary() {
		boolean flag = false;
		int gradeType = userInfoPref.gradeType().get();
		// Grade type 4 also needs a junior exam year. A 0 in the preference means none is set, so
		// nothing is reset and false is returned.
		if(gradeType == 4){
			int testYear = userInfoPref.juniorExamYear().get();
			if (testYear == 0) {
				// no year
				return false;
			}
		}
		
		// 先与自己维护的现存量对比
		if (runtime.currentGradeType() != gradeType) {
			// 如果不一致,重新拉数据
			
			// 放到sp里面
			userInfoPref.gradeType().put(gradeType);
			// 重新载入数据
			resetForGradeType(gradeType);
			// True only when a reset was started. For example, preference type 2 against runtime
			// type 1 reloads textbooks, while equal types leave everything as is.
			flag = true;
		}
		
		return flag;
	}

	@Override
	public void destroy() {
		cancelRemoteFetches();
		// The subclass decides whether cached data survives. Fetches are cancelled either way, but
		// no cancel event is sent.
		if (shouldClearCacheOnDestroy()) {
			clearCache();
		}
	}

	@Override
	public void clearCache() {
		cache.clearCache();
	}

	@Override
	public void writeChapter() {
		RuntimeChapter runtimeChapter = runtime.getRuntimeChapter();
		// With no chapter loaded there is nothing to persist, and the call does nothing.
		if (runtimeChapter != null) {
			cache.writeChapter(runtimeChapter.key(), runtimeChapter.getChapterWithoutCheck());
		}
	}

	protected void onRefreshTextbookFailed() {
	}

	@Override
	public void setGradeType(int gradeType) {
		// A different type replaces the runtime, so the old course, grade and chapter selections
		// are dropped and a new textbook load starts. The same type is ignored.
		if (runtime.currentGradeType() != gradeType) {
			userInfoPref.gradeType().put(gradeType);
			resetForGradeType(gradeType);
		}
	}

	protected void onSelectCourseFailed() {
	}

	@Override
	public void selectCourse(int courseId) {
		// setCurrentCourse gives the array index or -1. Only on success are grades loaded, and the
		// grade is chosen when they arrive.
		if (setCurrentCourse(courseId) < 0) {
			onSelectCourseFailed();
			return;
		}
		loadGrades();
	}

	@Override
	@Deprecated
	public boolean retrySelectCourse(int courseId) {
		// Returns true whether or not the course could be selected.
		selectCourse(courseId);
		return true;
	}

	protected void onSelectGradeFailed() {
	}

	@Override
	public void selectGrade(int gradeId) {
		// Choosing the current grade again does not reload its chapter.
		if (gradeId == getCurrentGradeId()) {
			return;
		}
		if (setCurrentGrade(gradeId) < 0) {
			onSelectGradeFailed();
			return;
		}
		loadChapter();
	}

	// //////////////////////////////////////////////////////////////////////////////// getters
	protected void onAccessCurrentCourseError() {
	}

	@Override
	public UserTextbookBean[] getTextbooks() {
		// Each getter below returns null or -1 when the runtime refuses access with
		// IllegalAccessException, after calling the matching hook, so callers must check the
		// result.
		UserTextbookBean[] ret = null;
		try {
			ret = runtime.currentTextbooks();
		} catch (IllegalAccessException e) {
			onAccessCurrentCourseError();
		}
		return ret;
	}

	protected void onAccessCurrentGradesError() {
	}

	@Override
	public GradeBean[] getGrades() {
		GradeBean[] ret = null;
		try {
			ret = runtime.currentGrades();
		} catch (IllegalAccessException e) {
			onAccessCurrentGradesError();
		}
		return ret;
	}

	protected void onAccessCurrentChapterError() {
	}

	@Override
	public ChapterMetaBean getChapter() {
		ChapterMetaBean ret = null;
		try {
			ret = runtime.getChapterMeta();
		} catch (IllegalAccessException e) {
			onAccessCurrentChapterError();
		}
		return ret;
	}

	@Override
	public String getCurrentCourseName() {
		String ret = null;
		try {
			// Null both when no textbook is current and when access fails.
			UserTextbookBean currentTextbook = runtime.currentTextbook();
			if (currentTextbook != null) {
				ret = currentTextbook.getCourseName();
			}
		} catch (IllegalAccessException e) {
			onAccessCurrentCourseError();
		}
		return ret;
	}

	@Override
	public int getGradeIndex() {
		int ret = -1;
		try {
			ret = runtime.currentGradeIndex();
		} catch (IllegalAccessException e) {
			onAccessCurrentGradesError();
		}
		return ret;
	}

	@Override
	@Deprecated
	public int getGradeId() {
		return getCurrentGradeId();
	}

	@Override
	public int getCurrentGradeId() {
		int ret = -1;
		try {
			ret = runtime.currentGradeId();
		} catch (IllegalAccessException e) {
			onAccessCurrentGradesError();
		}
		return ret;
	}

	@Override
	public int getCurrentCourseId() {
		int ret = -1;
		try {
			ret = runtime.currentCourseId();
		} catch (IllegalAccessException e) {
			onAccessCurrentCourseError();
		}
		return ret;
	}

	@Override
	public int getGradeType() {
		return runtime.currentGradeType();
	}

	// //////////////////////////////////////////////////////////////////////////////// chapter动态数据相关调整
	@Override
	public void refreshTextbooks() {
		// Runs a full reset with the same grade type, so grades and chapter are reloaded along
		// with the textbooks.
		resetForGradeType(getGradeType());
	}

	private RuntimeChapter currentRuntimeChapter() {
		return runtime.getRuntimeChapter();
	}

	@Override
	public boolean syncErrorCount(ReportBean reportBean) {
		// Like the other sync methods below, this returns true only when a runtime chapter exists
		// and accepts the update. A key built from the runtime's current selection goes along with
		// each update.
		boolean ret = false;
		RuntimeChapter runtimeChapter = currentRuntimeChapter();
		if (runtimeChapter != null) {
			try {
				runtimeChapter.syncErrorCount(//
						runtime.createChapterKey()//
						, reportBean);
				ret = true;
			} catch (IllegalAccessException e) {
				onAccessCurrentChapterError();
			}
		}
		return ret;
	}

	@Override
	public boolean syncAnswerCount(int answer_count) {
		boolean ret = false;
		RuntimeChapter runtimeChapter = currentRuntimeChapter();
		if (runtimeChapter != null) {
			try {
				runtimeChapter.syncAnswerCount(//
						runtime.createChapterKey()//
						, answer_count);
				ret = true;
			} catch (IllegalAccessException e) {
				onAccessCurrentChapterError();
			}
		}
		return ret;
	}

	@Override
	public boolean syncExerciseCount(boolean sync) {
		boolean ret = false;
		RuntimeChapter runtimeChapter = currentRuntimeChapter();
		if (runtimeChapter != null) {
			try {
				runtimeChapter.syncExerciseCount(//
						runtime.createChapterKey()//
						, sync);
				ret = true;
			} catch (IllegalAccessException e) {
				onAccessCurrentChapterError();
			}
		}
		return ret;
	}

	@Override
	public boolean syncBananas(Capacity capacity) {
		boolean ret = false;
		RuntimeChapter runtimeChapter = currentRuntimeChapter();
		if (runtimeChapter != null) {
			try {
				runtimeChapter.syncBananas(//
						runtime.createChapterKey()//
						, capacity);
				ret = true;
			} catch (IllegalAccessException e) {
				onAccessCurrentChapterError();
			}
		}
		return ret;
	}

	@Override
	public boolean syncExerciseDays() {
		boolean ret = false;
		RuntimeChapter runtimeChapter = currentRuntimeChapter();
		if (runtimeChapter != null) {
			try {
				runtimeChapter.syncExerciseDays(//
						runtime.createChapterKey());
				ret = true;
			} catch (IllegalAccessException e) {
				onAccessCurrentChapterError();
			}
		}
		return ret;
	}

	/**
	 * These factories are package-private, so only subclasses in this package can implement them.
	 */
	abstract ILoader createLoader(Context context, ICache cache, LoaderListener loaderListener);

	abstract boolean shouldClearCacheOnDestroy();

	abstract Notifier createNotifier();

	abstract ICache createCache();
	
	// //////////////////////////////////////////////////////////////////////////////// for loaders
	protected void onIllegalFetchGrades() {
	}

	protected void onIllegalFetchChapter() {
	}

	public void onInconsistentChapterGet(boolean isRemote, ChapterKey key) {
	}

	public void onInconsistentGradesGet(boolean isRemote, GradeKey key) {
	}

	public void onInconsistentTextbookGet(boolean isRemote, TextbookKey key) {
	}

	// //////////////////////////////////////////////////////////////////////////////// selections
	// select a visible course among current textbooks; returns its index or -1
	private int setCurrentCourse(int courseId) {
		int ret = -1;
		// Without loaded textbooks no course can be chosen, and -1 is returned.
		if (runtime.getRuntimeTextbooks() != null) {
			boolean success = false;
			int i = 0;
			UserTextbookBean[] textbooks = getTextbooks();
			// i counts hidden textbooks too, so it ends as the array index. With [hidden, visible
			// course 7], course 7 gives i = 1. A hidden textbook with the matching id is passed
			// over.
			for (UserTextbookBean textbook : textbooks) {
				if (textbook.isHidden() == 0) {
					if (textbook.getCourseId() == courseId) {
						// found desired course
						success = true;
						break;
					}
				}
				i++;
			}
			if (success) {
				// The course id is stored before the runtime index is set, so if setCurrentIndex
				// throws, the preference is already updated even though -1 is returned.
				userInfoPref.courseId().put(textbooks[i].getCourseId());
				try {
					// set memory current textbook
					runtime.getRuntimeTextbooks().setCurrentIndex((new TextbookKey(getGradeType())), i);
					ret = i;
				} catch (IllegalAccessException e) {

				}
			}
		}
		return ret;
	}

	// select a grade among current grades; returns its index or -1
	private int setCurrentGrade(int gradeId) {
		int ret = -1;
		if (runtime.getRuntimeGrades() != null) {
			boolean success = false;
			int i = 0;
			GradeBean[] grades = getGrades();
			for (GradeBean gb : grades) {
				if (gb.getGradeId() == gradeId) {
					success = true;
					break;
				}
				i++;
			}
			if (success) {
				// it's a valid grade
				try {
					// If the runtime refuses the change, -1 is returned before the grade map is
					// saved.
					runtime.getRuntimeGrades().setCurrentIndex(new GradeKey(getCurrentCourseId(), runtime.currentPressId()), i);
					runtime.relateCurrentGradeCourse();
				} catch (IllegalAccessException e) {
					return ret;
				}
				// set user preference
				{
					// The runtime's grade map is saved as JSON, which is the value the constructor
					// and resetForGradeType read back.
					Gson gson = new Gson();
					String json = gson.toJson(runtime.gradeMap());
					userInfoPref.gradeMap().put(json);
				}
				ret = i;
			}
		}
		return ret;
	}

	// //////////////////////////////////////////////////////////////////////////////// loads and refetches
	private void resetForGradeType(int gradeType) {
		// A fresh runtime is created rather than the old one being cleared; the grade remembered
		// for each course is carried over from the preferences, which a sign-out clears.
		Map<Integer, Integer> gradeMap = new Gson().fromJson(userInfoPref.gradeMap().get(), new IntMapTypeToken(this).getType());
		runtime = new ManagerRuntime();
		// When fromJson finds no stored map it gives null, and no map is passed to the new
		// runtime.
		if (gradeMap != null) {
			runtime.setGradeMap(gradeMap);
		}
		// The type must be set before loadTextbooks, which reads it back from the runtime.
		runtime.setGradeType(gradeType);
		loadTextbooks();
	}

	private void loadTextbooks() {
		int gradeType = runtime.currentGradeType();
		// A grade type of -1 starts no load.
		if (gradeType != -1) {
			loader.loadTextbooks(ILoader.FetchWay.cacheAndRemote, new TextbookKey(gradeType));
		}
	}

	// try to fetch grades info of a specific textbook
	private void loadGrades() {
		int courseId;
		int pressId;
		try {
			courseId = runtime.currentCourseId();
			pressId = runtime.currentPressId();
		} catch (IllegalAccessException e) {
			onIllegalFetchGrades();
			return;
		}
		// Grades are keyed by course and press. cacheAndRemote is the fetch way used for all three
		// loads here.
		loader.loadGrades(ILoader.FetchWay.cacheAndRemote, new GradeKey(courseId, pressId));
	}

	private void loadChapter() {
		int courseId;
		int gradeId;
		try {
			courseId = runtime.currentCourseId();
			gradeId = runtime.currentGradeId();
			// With no course or grade selected the call returns quietly, without the failure hook.
			if (courseId == -1 || gradeId == -1){
				return;
			}
		} catch (IllegalAccessException e) {
			onIllegalFetchChapter();
			return;
		}
		loader.loadChapter(ILoader.FetchWay.cacheAndRemote, new ChapterKey(courseId, gradeId));
	}

	// //////////////////////////////////////////////////////////////////////////////// handle loaded data
	private void handleGrades(GradeBean[] grades) {
		// An empty result is ignored, which also keeps selectFirstGrade from reading grades[0] of
		// an empty array.
		if (grades.length == 0) {
			return;
		}
		Map<Integer, Integer> gradeMap = runtime.gradeMap();
		//tmpCourseId是当前课程 
		int tmpCourseId = getCurrentCourseId();
		
		// preferredGradeId是以前从当前课程选择的年级
		int preferredGradeId = runtime.getMemoryGradeIdFromCourseId(tmpCourseId);
		// A value of -1 is treated as no remembered grade, and the first grade is chosen.
		if (preferredGradeId == -1) {
			// there's no preference
			selectFirstGrade(grades);
		} else {
			// there's some preferences
			// check if preferred exists in newly fetched
			boolean success = false;
			// The remembered grade wins only if the course is in the grade map and the grade is in
			// the new list. With map {7: 3} and course 7, grades [1, 2, 3] select 3, but grades
			// [1, 2] select 1.
			if (gradeMap.containsKey(tmpCourseId)) {
				for (GradeBean grade : grades) {
					if (grade.getGradeId() == preferredGradeId) {
						success = true;
						break;
					}
				}
			}
			if (success) {
				// yes, current preference gradeId exists in fetched data
				selectGrade(preferredGradeId);
			} else {
				// preferences not exists in fetched data
				selectFirstGrade(grades);
			}
		}
	}

	private void selectFirstGrade(GradeBean[] grades) {
		selectGrade(grades[0].getGradeId());
	}

	private void handleTextbooks(UserTextbookBean[] textbooks) {
		int i = 0;
		for (UserTextbookBean textbook : textbooks) {
			if (textbook.isHidden() == 0) {
				break;
			}
			i++;
		}

		// When every textbook is hidden, i equals the length and nothing is selected, with no hook
		// called.
		if (i == textbooks.length) {
			// all textbooks are hidden
		} else {
			// select the first available course
			UserTextbookBean textbook = textbooks[i];

			// selectCourse searches the array again by course id and then loads that course's
			// grades.
			selectCourse(textbook.getCourseId());
		}
	}



}
