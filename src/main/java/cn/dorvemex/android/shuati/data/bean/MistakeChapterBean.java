package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Chapter node of the mistakes tree with the number of wrong questions in it.
 */
public class MistakeChapterBean extends BaseTreeBean<MistakeChapterBean> {
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("chapter_name")
    private String chapterName;
    /**
     * The key here is "chapter_id", while CollectChapterBean reads "id".
     */
    @SerializedName("mistake_num")
    private int mistakeNum;

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getMistakeNum() {
        return mistakeNum;
    }
}
