/*
 * Declares a single callback, delete(), that takes no arguments and returns nothing.
 */
package cn.dorvemex.android.shuati.ui.activity;

public interface ImageGalleryActivity$Callback {
    public void delete();
}
