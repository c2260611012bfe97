/*
 * Represents one textbook a user has added: course and publisher ids and names, timestamps kept as
 * strings, a cover and an int hidden flag, all read by Gson from the keys shown. toString builds a
 * display label from the course and publisher names. equals compares every field, so instances
 * from separate responses match only if nothing differs.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserTextbookBean extends Bean {

    /**
     * SHOWING and HIDDEN are ints like the hidden field, and TEXT_HIDDEN is a fixed label; none of
     * the three is referenced inside this class.
     */
    public static final int SHOWING = 0;
    public static final int HIDDEN = 1;
    public static final String TEXT_HIDDEN = "首页不显示";

    @SerializedName("category_id")private int categoryId;
    @SerializedName("course_id")private int courseId;
    @SerializedName("course_name")private String courseName;
    @SerializedName("prefix")private String prefix;
    @SerializedName("press_id")private int publisherId;
    @SerializedName("press_name")private String publisherName;
    @SerializedName("description")private String description;
    @SerializedName("create_time")private String createTime;
    @SerializedName("update_time")private String updateTime;
    @SerializedName("image")private String cover;
    /**
     * Kept as an int rather than a boolean and read back through isHidden, which therefore returns
     * the int itself.
     */
    @SerializedName("hidden")private int hidden;

    /**
     * Appends the course name, then the publisher name in parentheses only when that name is not
     * null. For course Math and publisher Alpha the result is Math(Alpha); with a null publisher
     * it is just Math. StringBuilder appends a null course name as the text null.
     */
    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(courseName);
        if (publisherName != null)
            stringBuilder.append("(").append(publisherName).append(")");
        return stringBuilder.toString();
    }

    /**
     * Checks identity, then rejects anything that is not a UserTextbookBean (null included), then
     * compares the four int fields and the seven strings null-safely. All eleven fields must
     * match, so two beans that differ only in updateTime are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserTextbookBean)) return false;

        UserTextbookBean that = (UserTextbookBean) o;

        if (categoryId != that.categoryId) return false;
        if (courseId != that.courseId) return false;
        if (hidden != that.hidden) return false;
        if (publisherId != that.publisherId) return false;
        if (courseName != null ? !courseName.equals(that.courseName) : that.courseName != null)
            return false;
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) return false;
        if (createTime != null ? !createTime.equals(that.createTime) : that.createTime != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (prefix != null ? !prefix.equals(that.prefix) : that.prefix != null) return false;
        if (publisherName != null ? !publisherName.equals(that.publisherName) : that.publisherName != null)
            return false;
        if (updateTime != null ? !updateTime.equals(that.updateTime) : that.updateTime != null)
            return false;

        return true;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(final int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(final int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(final int publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(final String publisherName) {
        this.publisherName = publisherName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(final String cover) {
        this.cover = cover;
    }

    public int isHidden() {
        return hidden;
    }

    public void setHidden(final int hidden) {
        this.hidden = hidden;
    }
}
