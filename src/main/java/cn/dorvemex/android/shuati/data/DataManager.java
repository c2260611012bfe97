/*
 * Holds one process-wide cache of three dependent levels of study data: textbooks for the grade
 * type, grades for the chosen course and publisher, and chapter metadata for the chosen course and
 * grade. Loading one level can load the next, either from CacheWriter files or from a tagged
 * network request whose response listener receives this instance. The chosen grade type, course
 * and per-course grade are kept in UserInfoPref_ so they survive restarts. Updates are posted on
 * the shared BUS. The sync methods change counters only on the in-memory chapter, and writeChapter
 * saves it.
 */
package cn.dorvemex.android.shuati.data;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean.ChapterBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.events.GradesUpdatedEvent;
import cn.dorvemex.android.shuati.events.TextbooksUpdatedEvent;
import cn.dorvemex.android.shuati.utils.Capacity;
import cn.dorvemex.android.shuati.utils.LogUtils;

import com.google.common.eventbus.EventBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.CacheFileFilter;
import unnamed.ChapterMetaResponseListener;
import unnamed.GradesResponseListener;
import unnamed.TextbooksResponseListener;
import unnamed.UpdateMode;

/**
 * @see IDataManager
 */
@Deprecated
public class DataManager implements IDataManager {
    /**
     * Shared bus for update events such as TextbooksUpdatedEvent and GradesUpdatedEvent; receivers
     * must register on this same static instance.
     */
    public static final EventBus BUS = new EventBus();

    /**
     * Created by getInstance and cleared by destroy, so the next getInstance call builds a fresh
     * manager.
     */
    private static DataManager instance;
    private final Context context;
    @Nullable
    private UserTextbookBean[] textbooks;
    @Nullable
    private GradeBean[] grades;
    @Nullable
    private ChapterMetaBean chapter;
    /**
     * Persisted grade type; it also keys the textbook cache file.
     */
    private int gradeType;
    /**
     * Position in textbooks, not a course id; selectCourseIndex resolves it from an id.
     */
    private int courseIndex;
    /**
     * Position in grades, set by updateGradeIndex.
     */
    private int gradeIndex;
    /**
     * Last chosen grade id per course id, mirrored as JSON in the gradeMap preference.
     */
    private Map<Integer, Integer> gradeMap;
    private final RequestManager requestManager;
    private final Network network;
    private final UserInfoPref_ prefs;
    private final CacheWriter cacheWriter;

    private DataManager(Context context) {
        this.context = context;
        this.prefs = new UserInfoPref_(context);
        this.gradeType = this.prefs.gradeType().get();
        String gradeMapStr = this.prefs.gradeMap().get();
        TypeToken<Map<Integer, Integer>> token = new TypeToken<Map<Integer, Integer>>() {};
        // The preference default "{}" parses to an empty map, so a first run has no remembered
        // grades.
        this.gradeMap = new Gson().fromJson(gradeMapStr, token.getType());
        this.cacheWriter = new CacheWriter(context);
        this.network = new Network(this);
        this.requestManager = RequestManager.getInstance(context);

        // immediately read something
        if (this.prefs.gradeType().get() > 0 &&
                this.prefs.gradeType().get() <= 4) {
            // anywayAndCheck shows cached data first and then still asks the network.
            this.loadTextbooks(UpdateMode.anywayAndCheck, true);
        }
    }

    // Static accessors for the response listeners.
    public static UserTextbookBean[] peekTextbooks(DataManager m) { return m.textbooks; }
    public static GradeBean[] peekGrades(DataManager m) { return m.grades; }
    public static ChapterMetaBean peekChapter(DataManager m) { return m.chapter; }
    public static CacheWriter peekCacheWriter(DataManager m) { return m.cacheWriter; }
    public static int peekCourseIndex(DataManager m) { return m.courseIndex; }
    public static int peekGradeType(DataManager m) { return m.gradeType; }
    public static int peekPublisherId(DataManager m) { return m.getCurrentPublisherId(); }
    public static void setTextbooks(DataManager m, UserTextbookBean[] textbooks) { m.textbooks = textbooks; }
    public static void setGrades(DataManager m, GradeBean[] grades) { m.grades = grades; }
    public static void setChapter(DataManager m, ChapterMetaBean chapter) { m.chapter = chapter; }
    public static void restoreCourse(DataManager m) { m.loadCourseFromPrefs(); }
    public static void restoreGradeIndexOf(DataManager m) { m.restoreGradeIndex(); }
    public static void loadGradesFor(DataManager m, UpdateMode updateMode, boolean followUp) { m.loadGrades(updateMode, followUp); }
    public static void loadChaptersFor(DataManager m, UpdateMode updateMode) { m.loadChapters(updateMode); }
    public static void postEventFor(DataManager m, Object event) { m.postEvent(event); }

    /**
     * The check is unsynchronized; the first caller's context is kept for the singleton's
     * lifetime.
     */
    public static IDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    @Override
    public void destroy() {
        requestManager.cancelAll(this);
        instance = null;
    }

    @Override
    public void cancelAllTask() {

    }

    @Override
    public void clearCache() {
        // Deletes the cache files accepted by CacheFileFilter, then drops the in-memory levels so
        // the next getter reloads them.
        for (File f : cacheWriter.getCacheDir().listFiles(new CacheFileFilter(this))) {
            if (f.exists()) {
                f.delete();
            }
        }
        this.textbooks = null;
        this.grades = null;
        this.chapter = null;
    }

    @Override
    public void writeChapter() {
        // Saves under "ChapterMetaBean-<courseId>-<gradeId>"; textbooks must already be loaded.
        this.cacheWriter.write(chapter, textbooks[courseIndex].getCourseId(), getCurrentGradeId());
    }

    @Override
    public void setGradeType(int gradeType) {
        // Choosing the current grade type does nothing. Any other value invalidates all three
        // levels and fetches textbooks online, because the cached textbooks belong to the old
        // type.
        if (gradeType != this.gradeType) {
            this.gradeType = gradeType;
            this.prefs.gradeType().put(gradeType);
            this.textbooks = null;
            this.grades = null;
            this.chapter = null;
            this.loadTextbooks(UpdateMode.online, true);
        }
    }

    @Override
    public void selectCourse(int courseId) {
        // A different course stores its id in prefs through selectCourseIndex, then reloads
        // grades, and from them chapters.
        if (courseId != textbooks[courseIndex].getCourseId()) {
            selectCourseIndex(courseId);
            this.grades = null;
            this.chapter = null;
            this.loadGrades(UpdateMode.anyway, true);
        }
    }

    @Override
    public boolean retrySelectCourse(int courseId) {
        // Unlike selectCourse, this proceeds only when courseId is already the current course. It
        // then forces a reload of that course's grades and returns true.
        if (courseId != textbooks[courseIndex].getCourseId()) {
            return false;
        }
        selectCourseIndex(courseId);
        this.grades = null;
        this.chapter = null;
        this.loadGrades(UpdateMode.anyway, true);
        return true;
    }

    @Override
    public void selectGrade(int gradeId) {
        // Updates gradeMap for the current course and refetches chapters only when the grade
        // changes.
        if (gradeId != getCurrentGradeId()) {
            updateGradeIndex(gradeId);
            this.chapter = null;
            this.loadChapters(UpdateMode.anyway);
        }
    }

    @Override
    public UserTextbookBean[] getTextbooks() {
        // A cache hit fills textbooks before returning. Otherwise a network request starts and
        // this returns the current value, possibly null.
        if (textbooks == null || textbooks.length <= 0) {
            this.loadTextbooks(UpdateMode.anyway, false);
        }
        return textbooks;
    }

    @Override
    public GradeBean[] getGrades() {
        if (grades == null) {
            this.loadGrades(UpdateMode.anyway, false);
        }
        return grades;
    }

    @Override
    public ChapterMetaBean getChapter() {
        if (chapter == null) {
            this.loadChapters(UpdateMode.anyway);
        }
        return chapter;
    }

    @Override
    public String getCurrentCourseName() {
        return textbooks == null ? null : textbooks[courseIndex].getCourseName();
    }

    @Override
    public int getGradeIndex() {
        return gradeIndex;
    }

    @Override
    public int getGradeId() {
        // Without loaded grades this falls back to the remembered id in gradeMap.
        if (grades == null) {
            return getCurrentGradeId();
        } else {
            return grades[gradeIndex].getGradeId();
        }
    }

    @Override
    public int getCurrentGradeId() {
        // Returns -1 when no textbooks are loaded and -2 when the current course has no remembered
        // grade. loadChapters treats any negative value as not ready.
        if (textbooks != null && textbooks.length > 0) {
            int courseId = textbooks[courseIndex].getCourseId();
            if (!gradeMap.containsKey(courseId)) {
                return -2;
            } else {
                return gradeMap.get(courseId);
            }
        } else {
            return -1;
        }
    }

    @Override
    public int getCurrentCourseId() {
        return textbooks != null && courseIndex < textbooks.length ?
                textbooks[courseIndex].getCourseId() : -1;
    }

    private int getCurrentPublisherId() {
        return textbooks != null && courseIndex < textbooks.length ?
                textbooks[courseIndex].getPublisherId() : -1;
    }

    @Override
    public int getGradeType() {
        return gradeType;
    }

    @Override
    public boolean initializeDataIfNecessary() {
        return false;
    }

    @Override
    public void refreshTextbooks() {
        Log.e("DataManager", "refreshTextbooks~ mGradeMap = " + new Gson().toJson(gradeMap));
        this.textbooks = null;
        this.grades = null;
        this.chapter = null;
        this.loadTextbooks(UpdateMode.online, true);
    }

    /**
     * The case fallthrough defines the modes. anyway tries the cache and returns on a hit, falling
     * to the network only on a miss. anywayAndCheck uses the cache and then always also hits the
     * network. online skips the cache. For example, anyway with a cached "UserTextbookBean[]-2"
     * restores the course, posts the event, loads grades and makes no request.
     */
    private void loadTextbooks(UpdateMode updateMode, boolean followUp) {
        switch (updateMode) {
            case anyway:
            case anywayAndCheck:
                if (this.textbooks == null || this.textbooks.length <= 0) {
                    this.textbooks = (UserTextbookBean[])
                            this.cacheWriter.read(UserTextbookBean[].class, this.gradeType);
                }
                if (this.textbooks != null && this.textbooks.length > 0) {
                    loadCourseFromPrefs();
                    this.postEvent(new TextbooksUpdatedEvent(true));
                    // followUp cascades to grades even when they are present; otherwise grades
                    // load only if they are missing.
                    if (followUp || this.grades == null) {
                        loadGrades(updateMode, true);
                    }
                    if (updateMode == UpdateMode.anyway) return;
                }
            // Cancels what the request manager holds under "textbook" before issuing a new
            // "textbook" request, so an older reply cannot arrive after this one.
            case online:
                this.requestManager.cancelAll("textbook");
                new Network("textbook").getUserTextbooks(new TextbooksResponseListener(this, context,
                        updateMode, followUp));
                break;
            default:
                break;
        }
    }

    private void loadGrades(UpdateMode updateMode, boolean followUp) {
        // The publisher comes from the current textbook; -1 means no textbooks, so nothing can be
        // loaded yet.
        int publisherId = getCurrentPublisherId();
        if (publisherId == -1) return;
        Log.e("DataManager", "fetchGrades~ mGradeMap = " + new Gson().toJson(gradeMap));

        switch (updateMode) {
            case anyway:
            case anywayAndCheck:
                if (this.grades == null || this.grades.length <= 0) {
                    // Cached as "GradeBean[]-<courseId>-<publisherId>", because grade lists depend
                    // on both.
                    this.grades = (GradeBean[]) this.cacheWriter.read(GradeBean[].class,
                            this.textbooks[courseIndex].getCourseId(), publisherId);
                }
                if (this.grades != null && this.grades.length > 0) {
                    restoreGradeIndex();
                    this.postEvent(new GradesUpdatedEvent(true));
                    // followUp always cascades to chapters; otherwise chapters load only if they
                    // are missing.
                    if (followUp || this.chapter == null) {
                        loadChapters(updateMode);
                    }
                    if (updateMode == UpdateMode.anyway) return;
                }
            case online:
                this.requestManager.cancelAll("grade");
                new Network("grade").getGrades(new GradesResponseListener(this, context, updateMode, followUp),
                        this.textbooks[courseIndex].getCourseId(), publisherId);
                break;
            default:
                break;
        }
    }

    /**
     * The mode argument is ignored: chapters always come from the network, and only once a grade
     * id is known.
     */
    private void loadChapters(UpdateMode anyway) {
        int gradeId = getCurrentGradeId();
        if (gradeId < 0) return;
        Log.e("DataManager", "fetchChapters~ mGradeMap = " + new Gson().toJson(gradeMap));
        this.requestManager.cancelAll("chapter");
        new Network("chapter").getChapter(new ChapterMetaResponseListener(this, context),
                this.textbooks[courseIndex].getCourseId(), gradeId);
    }

    private void loadCourseFromPrefs() {
        selectCourseIndex(this.prefs.courseId().get());
    }

    /**
     * Picks the first visible textbook with the given id. If none matches, it picks the first
     * visible one and stores that course id in prefs. Example: textbooks [id 5 hidden, id 7
     * visible] with courseId 5: the first pass skips both and ends at 2, the fallback stops at
     * index 1, and prefs receive 7.
     */
    private void selectCourseIndex(int courseId) {
        courseIndex = 0;
        for (UserTextbookBean textbook : this.textbooks) {
            if (textbook.isHidden() == 0 && textbook.getCourseId() == courseId) {
                break;
            }
            courseIndex++;
        }
        if (courseIndex < 0 || courseIndex >= this.textbooks.length
                || this.textbooks[courseIndex].isHidden() == 1) {
            courseIndex = 0;
            for (UserTextbookBean textbook : this.textbooks) {
                if (textbook.isHidden() == 0) break;
                courseIndex++;
            }
        }
        this.prefs.courseId().put(this.textbooks[courseIndex].getCourseId());
    }

    private void restoreGradeIndex() {
        updateGradeIndex(getCurrentGradeId());
    }

    /**
     * An unknown gradeId selects index 0. The chosen grade id is then recorded for the current
     * course, for example {7: 3}, and the map is written back as JSON.
     */
    private void updateGradeIndex(int gradeId) {
        gradeIndex = 0;
        for (GradeBean grade : this.grades) {
            if (grade.getGradeId() == gradeId) break;
            gradeIndex++;
        }
        if (gradeIndex < 0 || gradeIndex >= grades.length) {
            gradeIndex = 0;
        }
        gradeMap.put(this.textbooks[courseIndex].getCourseId(), this.grades[gradeIndex].getGradeId());
        this.prefs.gradeMap().put(new Gson().toJson(gradeMap));
    }

    private void postEvent(Object event) {
        BUS.post(event);
        LogUtils.e(event, "EventBus post.");
    }

    @Override
    public boolean syncErrorCount(ReportBean report) {
        // Adds the report's wrong answers to the chapter's mistake total; it is false when either
        // side is missing.
        if (chapter == null || report == null) return false;
        chapter.setMistakeNum(chapter.getMistakeNum() + report.getWrongCount());
        return true;
    }

    @Override
    public boolean syncAnswerCount(int answerCount) {
        // Negative counts are refused.
        if (chapter == null || answerCount < 0) return false;
        chapter.setAnswerCount(chapter.getAnswerCount() + answerCount);
        return true;
    }

    @Override
    public boolean syncExerciseCount(boolean isReal) {
        if (chapter == null) return false;
        // A non-real exercise raises the total, while a real one raises the completed count.
        if (!isReal) {
            chapter.setTotalExercise(chapter.getTotalExercise() + 1);
        } else {
            chapter.setExerciseCount(chapter.getExerciseCount() + 1);
        }
        return true;
    }

    /**
     * Only non-final items count. Their capacity changes are summed into the gain capacity, and
     * their new capacities are applied by chapter id through the whole tree. Example: a non-final
     * up for chapter 3 with new capacity 5 and change +2, plus a final down, raises the gain by 2
     * and sets chapter 3 to 5. When an id appears in both lists, the down entry wins because it is
     * put later.
     */
    @Override
    public boolean syncBananas(Capacity capacity) {
        if (chapter == null || capacity == null) return false;
        // Nothing to apply counts as success.
        if (capacity.isEmpty()) return true;

        // collect enabled items
        ArrayList<ExerciseChapterBean> ups = capacity.getUps();
        ArrayList<ExerciseChapterBean> downs = capacity.getDowns();
        HashMap<Integer, Integer> enabled = new HashMap<>();

        // collect capacity and diff
        int diff = 0;
        for (ExerciseChapterBean up : ups) {
            if (!up.isFinal()) {
                enabled.put(up.getChapterId(), up.getNewCapacity());
                diff += up.getCapacityChanges();
            }
        }
        for (ExerciseChapterBean down : downs) {
            if (!down.isFinal()) {
                enabled.put(down.getChapterId(), down.getNewCapacity());
                diff += down.getCapacityChanges();
            }
        }
        chapter.setGainCapacity(chapter.getGainCapacity() + diff);
        // sync chapter capacity
        boolean ok = true;
        for (ChapterBean bean : chapter.getChapters()) {
            // The && short-circuits: after a false result, later chapters are not visited.
            ok = ok && applyCapacity(bean, enabled);
        }
        return ok;
    }

    @Override
    public boolean syncExerciseDays() {
        if (chapter == null) return false;

        // The date is formatted in the device's default time zone, so at most one day is counted
        // per local calendar date.
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String nowDays = df.format(new Date());
        if (!nowDays.equals(chapter.getLastExerciseDate())) {
            chapter.setDays(chapter.getDays() + 1);
            chapter.setLastExerciseDate(nowDays);
            return true;
        }

        return false;
    }

    /**
     * Sets the new capacity when this chapter's id is enabled, then recurses into any children.
     */
    private static boolean applyCapacity(ChapterBean bean, HashMap<Integer, Integer> enabled) {
        boolean ok = true;

        if (enabled.containsKey(bean.getChapterId())) {
            bean.setCapacity(enabled.get(bean.getChapterId()));
        }
        ChapterBean[] sub = bean.getChildren();
        if (sub != null && sub.length != 0) {
            for (ChapterBean chapterBean : sub) {
                ok = ok && applyCapacity(chapterBean, enabled);
            }
        }

        return ok;
    }
}
