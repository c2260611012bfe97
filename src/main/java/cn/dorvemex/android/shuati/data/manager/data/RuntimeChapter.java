/*
 * Holds the chapter metadata loaded for one ChapterKey and updates its counters in place as
 * practice results arrive. Every method that takes a key first checks that it equals the stored
 * one and throws IllegalAccessException otherwise, so updates meant for another course or grade
 * cannot touch this bean. getChapterWithoutCheck reads the bean without any key.
 */
package cn.dorvemex.android.shuati.data.manager.data;

import android.support.annotation.NonNull;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.data.manager.keys.ChapterKey;
import cn.dorvemex.android.shuati.utils.Capacity;

import com.google.common.base.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class RuntimeChapter {
    @NonNull
    private final ChapterKey chapterKey;
    @NonNull
    private final ChapterMetaBean chapterMeta;

    public RuntimeChapter(ChapterKey chapterKey, ChapterMetaBean chapterMeta) {
        this.chapterKey = Preconditions.checkNotNull(chapterKey);
        this.chapterMeta = Preconditions.checkNotNull(chapterMeta);
    }

    private void checkKey(ChapterKey chapterKey) throws IllegalAccessException {
        if (!this.chapterKey.equals(chapterKey)) {
            throw new IllegalAccessException();
        }
    }

    public ChapterKey key() {
        return this.chapterKey;
    }

    public ChapterMetaBean chapter(ChapterKey chapterKey) throws IllegalAccessException {
        this.checkKey(chapterKey);
        return this.chapterMeta;
    }

    public ChapterMetaBean getChapterWithoutCheck() {
        return this.chapterMeta;
    }

    /**
     * Adds the report's wrong count to the stored mistake number; for example, 5 mistakes plus a
     * report with 2 wrong gives 7.
     */
    public void syncErrorCount(ChapterKey key, ReportBean report) throws IllegalAccessException {
        Preconditions.checkNotNull(report);
        this.checkKey(key);
        this.chapterMeta.setMistakeNum(this.chapterMeta.getMistakeNum() + report.getWrongCount());
    }

    /**
     * changes is added as given, so a negative value lowers the count.
     */
    public void syncAnswerCount(ChapterKey key, int changes) throws IllegalAccessException {
        this.checkKey(key);
        this.chapterMeta.setAnswerCount(this.chapterMeta.getAnswerCount() + changes);
    }

    /**
     * When inChose is false the total exercise count rises by one, and when true the exercise
     * count does; exactly one of them changes per call.
     */
    public void syncExerciseCount(ChapterKey key, boolean inChose) throws IllegalAccessException {
        this.checkKey(key);
        if (!inChose) {
            this.chapterMeta.setTotalExercise(this.chapterMeta.getTotalExercise() + 1);
        } else {
            this.chapterMeta.setExerciseCount(this.chapterMeta.getExerciseCount() + 1);
        }
    }

    /**
     * Collects the new capacity of each non-final chapter from the ups, then from the downs, so a
     * chapter id found in both ends with its down value. The capacity changes of those same
     * entries are summed into the gain. For example, an up for chapter 4 with new capacity 3 and
     * change 1, plus a final down for chapter 9, gives map {4→3} and a gain of 1, leaving chapter
     * 9 untouched.
     */
    public void syncBananas(ChapterKey key, Capacity capacity) throws IllegalAccessException {
        Preconditions.checkNotNull(capacity);
        this.checkKey(key);
        if (capacity.isEmpty()) {
            return;
        }
        ArrayList<ExerciseChapterBean> ups = capacity.getUps();
        ArrayList<ExerciseChapterBean> downs = capacity.getDowns();

        HashMap<Integer, Integer> newCapacityMap = new HashMap<>();
        int totalChanged = 0;

        for (ExerciseChapterBean up : ups) {
            if (!up.isFinal()) {
                newCapacityMap.put(up.getChapterId(), up.getNewCapacity());
                totalChanged += up.getCapacityChanges();
            }
        }
        for (ExerciseChapterBean down : downs) {
            if (!down.isFinal()) {
                newCapacityMap.put(down.getChapterId(), down.getNewCapacity());
                totalChanged += down.getCapacityChanges();
            }
        }
        this.chapterMeta.setGainCapacity(totalChanged + this.chapterMeta.getGainCapacity());
        ArrayList<ChapterMetaBean.ChapterBean> chapters = this.chapterMeta.getChapters();
        for (ChapterMetaBean.ChapterBean chapter : chapters) {
            applyCapacity(chapter, newCapacityMap);
        }
    }

    /**
     * Walks the chapter tree depth first and replaces the capacity of every node whose id is in
     * the map, at any depth. A null or empty child array ends that branch.
     */
    private static void applyCapacity(ChapterMetaBean.ChapterBean chapterBean, HashMap<Integer, Integer> newCapacityMap) {
        if (newCapacityMap.containsKey(chapterBean.getChapterId())) {
            chapterBean.setCapacity(newCapacityMap.get(chapterBean.getChapterId()));
        }
        ChapterMetaBean.ChapterBean[ ] children = chapterBean.getChildren();
        if (children != null && children.length > 0) {
            for (ChapterMetaBean.ChapterBean child : children) {
                applyCapacity(child, newCapacityMap);
            }
        }
    }


    /**
     * Counts at most one exercise day per calendar date in the default time zone. If today matches
     * the stored date it returns false; any other date adds one to days and saves today, whatever
     * the gap since the last date.
     */
    public boolean syncExerciseDays(ChapterKey key) throws IllegalAccessException {
        this.checkKey(key);

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        if (today.equals(this.chapterMeta.getLastExerciseDate())) {
            return false;
        }
        this.chapterMeta.setDays(this.chapterMeta.getDays() + 1);
        this.chapterMeta.setLastExerciseDate(today);
        return true;
    }
}
