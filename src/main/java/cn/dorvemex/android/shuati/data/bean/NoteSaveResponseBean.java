package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new note: the common fields plus the id of the saved note.
 */
public class NoteSaveResponseBean extends CommonResponseBean {
    /**
     * 0 when the reply carries no "note_id".
     */
    @SerializedName("note_id")
    private int noteId;

    public int getNoteId() {
        return noteId;
    }
}
