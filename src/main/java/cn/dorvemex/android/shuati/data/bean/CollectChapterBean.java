package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Chapter node of the favourites tree with the number of collected questions in it.
 */
public class CollectChapterBean extends BaseTreeBean<CollectChapterBean> {
    /**
     * The key here is "id", while MistakeChapterBean reads "chapter_id".
     */
    @SerializedName("id")
    private int id;
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("collect_count")
    private int collectCount;

    public int getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCollectCount() {
        return collectCount;
    }
}
