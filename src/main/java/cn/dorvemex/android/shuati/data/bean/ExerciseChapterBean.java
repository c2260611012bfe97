package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A chapter in a report: how many of its questions were right, and its capacity (0 to 5 stars)
 * before and after the exercise.
 */
public class ExerciseChapterBean extends Bean {
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("chapter_name")
    private String chapterName;
    /**
     * total may be 0, so any ratio of right to total needs a guard.
     */
    @SerializedName("right")
    private int right;
    @SerializedName("total")
    private int total;
    @SerializedName("old_capacity")
    private int oldCapacity;
    @SerializedName("new_capacity")
    private int newCapacity;
    @SerializedName("is_final")
    private boolean isFinal;
    /**
     * Null when the reply has no "child".
     */
    @SerializedName("child")
    private ArrayList<ExerciseChapterBean> child;

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getRight() {
        return right;
    }

    public int getTotal() {
        return total;
    }

    public int getOldCapacity() {
        return oldCapacity;
    }

    public int getNewCapacity() {
        return newCapacity;
    }

    /**
     * Positive when the capacity went up, negative when it went down.
     */
    public int getCapacityChanges() {
        // Example: old 2 and new 4 give 2; old 3 and new 1 give -2; an unchanged capacity gives 0.
        return newCapacity - oldCapacity;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public ArrayList<ExerciseChapterBean> getChild() {
        return child;
    }
}
