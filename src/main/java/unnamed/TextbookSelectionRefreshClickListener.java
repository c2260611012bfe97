/*
 * Dialog button handler that reloads the textbook selection fragment and then dismisses the dialog
 * it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSelectionFragment;

public class TextbookSelectionRefreshClickListener implements View.OnClickListener {
    
    final TextbookSelectionActivity activity;
    final TextbookSelectionFragment fragment;
    final Dialog dialog;
    
    public TextbookSelectionRefreshClickListener(
            TextbookSelectionActivity activity, 
            TextbookSelectionFragment fragment,
            Dialog dialog) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The fragment is refreshed before the dialog closes; the clicked view itself is ignored.
        fragment.refresh();
        dialog.dismiss();
    }

}
