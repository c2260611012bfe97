/*
 * Describes one textbook offering for a course and a press: a description, a main image, a prefix
 * string and a gallery of CoverBean entries. Gson fills the gallery array into a list in which
 * each entry carries its own name and image keys.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TextbookBean extends Bean {

    @SerializedName("course_id")private int courseId;
    @SerializedName("press_id")private int pressId;
    @SerializedName("press_name")private String pressName;
    @SerializedName("description")private String description;
    @SerializedName("image")private String image;
    /**
     * The JSON key is gallery, not covers; the list is stored and returned as the same instance.
     */
    @SerializedName("gallery")private ArrayList<CoverBean> covers;
    @SerializedName("prefix")private String prefix;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(final int courseId) {
        this.courseId = courseId;
    }

    public int getPressId() {
        return pressId;
    }

    public void setPressId(final int pressId) {
        this.pressId = pressId;
    }

    public String getPressName() {
        return pressName;
    }

    public void setPressName(final String pressName) {
        this.pressName = pressName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public ArrayList<CoverBean> getCovers() {
        return covers;
    }

    public void setCovers(final ArrayList<CoverBean> covers) {
        this.covers = covers;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }

    /**
     * Inside a gallery entry, name is read into gradeName and image into cover. This image key is
     * separate from the textbook's own image field.
     */
    public class CoverBean extends Bean {

        @SerializedName("name")private String gradeName;
        @SerializedName("image")private String cover;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(final String gradeName) {
            this.gradeName = gradeName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(final String cover) {
            this.cover = cover;
        }
    }
}
