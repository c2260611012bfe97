/*
 * Callback run after the search box's delete icon clears the text.
 */
package cn.dorvemex.android.shuati.ui.views;

public interface SearchBox$DeleteClickListener {
    public void onDeleteClick();
}
