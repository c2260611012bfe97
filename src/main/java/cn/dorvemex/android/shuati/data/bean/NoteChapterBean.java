/*
 * A chapter node in a tree based on BaseTreeBean typed to itself. It carries a chapter name,
 * chapter id and note count read from chapter_name, chapter_id and note_count.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class NoteChapterBean extends BaseTreeBean<NoteChapterBean>{
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("note_count")
    private int noteCount;
    public String getChapterName() {
        return chapterName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getNoteCount() {
        return noteCount;
    }
}
