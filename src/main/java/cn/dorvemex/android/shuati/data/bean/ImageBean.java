package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded image, named by the id the upload returned.
 */
public class ImageBean extends Bean {
    @SerializedName("image_id")
    private String imageId;

    public String getImageId() {
        return imageId;
    }

    /**
     * image_id is the only field, so a posted note refers to an image by its id alone.
     */
    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
