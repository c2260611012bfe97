/*
 * Holds a Gson-decoded summary of exercise progress: counters for capacity, exercises, answers,
 * collected items, notes and mistakes, a true-paper flag, exercise days, a last exercise date and
 * a list of ChapterBean entries. ChapterBean adds a per-chapter id, name, question count, capacity
 * and an int flag read as a boolean. equals compares the counters and the chapter list.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChapterMetaBean extends Bean {

    @SerializedName("gain_capacity")
    private int gainCapacity;
    @SerializedName("total_capacity")
    private int totalCapacity;
    @SerializedName("exercise_count")
    private int exerciseCount;
    @SerializedName("answer_count")
    private int answerCount;
    /**
     * Several field names differ from their JSON keys: collect_count to collectedNum, note_count
     * to noteNum, error_count to mistakeNum and exercise_days to days. Renaming a field keeps the
     * mapping, but changing an annotation breaks it.
     */
    @SerializedName("collect_count")
    private int collectedNum;
    @SerializedName("note_count")
    private int noteNum;
    @SerializedName("error_count")
    private int mistakeNum;
    /**
     * Has no getter or setter of its own and is read only through getHasFinal.
     */
    @SerializedName("true_papers")
    private int truePapers;

    @SerializedName("total_exercise")
    private int totalExercise;

    @SerializedName("chapters")
    private ArrayList<ChapterBean> chapters;

    @SerializedName("exercise_days")
    private int days;

    /**
     * Kept as the raw JSON string, and nothing here parses or checks its format.
     */
    @SerializedName("exercise_last_day")
    private  String lastExerciseDate;

    public static class ChapterBean extends BaseTreeBean<ChapterBean> {

        @SerializedName("chapter_id")
        private int chapterId;

        @SerializedName("chapter_name")
        private String chapterName;

        @SerializedName("topic_count")
        private int questionNum;

        @SerializedName("capacity")
        private int capacity;

        /**
         * Held as an int, so a missing key decodes to 0 and isGiantOnly then reports false.
         */
        @SerializedName("giant_only")
        private int giantOnly;

        public int getCapacity() {
            return capacity;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        // only 0 means false; any other value counts as true
        public boolean isGiantOnly(){
            if(giantOnly == 0){
                return false;
            }else if(giantOnly == 1){
                return true;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Compares mistakeNum, answerCount, collectedNum, exerciseCount, gainCapacity, noteNum,
     * totalCapacity and totalExercise, stopping at the first difference, then the chapter lists.
     * truePapers, days and lastExerciseDate take no part, so two beans that differ only there are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ChapterMetaBean)) {
            return false;
        }
        ChapterMetaBean tmp = (ChapterMetaBean) obj;
        if (this.mistakeNum != tmp.mistakeNum) {
            return false;
        } else if (this.answerCount != tmp.answerCount) {
            return false;
        } else if (this.collectedNum != tmp.collectedNum) {
            return false;
        } else if (this.exerciseCount != tmp.exerciseCount) {
            return false;
        } else if (this.gainCapacity != tmp.gainCapacity) {
            return false;
        } else if (this.noteNum != tmp.noteNum) {
            return false;
        } else if (this.totalCapacity != tmp.totalCapacity) {
            return false;
        } else if (this.totalExercise != tmp.totalExercise) {
            return false;
        } else if (chapters != null ? !chapters.equals(tmp.chapters) : tmp.chapters != null) {
            return false;
        }
        return true;
    }

    public int getGainCapacity() {
        return gainCapacity;
    }

    public void setGainCapacity(int gainCapacity) {
        this.gainCapacity = gainCapacity;
    }

    public int getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(int totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getCollectedNum() {
        return collectedNum;
    }

    public void setCollectedNum(int collectedNum) {
        this.collectedNum = collectedNum;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public int getMistakeNum() {
        return mistakeNum;
    }

    public void setMistakeNum(int mistakeNum) {
        this.mistakeNum = mistakeNum;
    }

    public int getTotalExercise() {
        return totalExercise;
    }

    public void setTotalExercise(int totalExercise) {
        this.totalExercise = totalExercise;
    }

    public ArrayList<ChapterBean> getChapters() {
        // Returns the bean's own list, so a caller's changes show in this bean and in later equals
        // results.
        return chapters;
    }

    public boolean getHasFinal() {
        // Only exactly 1 counts, so 0, a missing key or 2 all give false. This is unlike
        // isGiantOnly, where any non-zero value is true.
        return truePapers == 1;
    }

    public ChapterBean[] getChapterArray(){
        // Returns null, not an empty array, when no chapters were decoded, and an empty list gives
        // a zero-length array. The array is new, so later list changes do not reach it, though it
        // holds the same ChapterBean objects.
        return chapters == null ? null : chapters.toArray(new ChapterBean[chapters.size()]);
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getLastExerciseDate() {
        return lastExerciseDate;
    }

    public void setLastExerciseDate(String lastExerciseDate) {
        this.lastExerciseDate = lastExerciseDate;
    }

    public void setChapters(ArrayList<ChapterBean> chapters) {
        // Stores the given list itself. Null is accepted and makes getChapterArray return null.
        this.chapters = chapters;
    }
}
