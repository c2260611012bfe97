/*
 * Callback run when the search box's cancel button is clicked.
 */
package cn.dorvemex.android.shuati.ui.views;

public interface SearchBox$CancelClickListener {
    public void onCancelClick();
}
