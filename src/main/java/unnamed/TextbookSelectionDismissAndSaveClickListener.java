/*
 * Confirm-dialog button handler. It closes the activity's confirmDialog and then starts saving the
 * textbook choice through TextbookSelectionActivity.save.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;

public class TextbookSelectionDismissAndSaveClickListener implements View.OnClickListener {
    
    final TextbookSelectionActivity activity;
    
    public TextbookSelectionDismissAndSaveClickListener(TextbookSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // confirmDialog must be non-null when this runs.
        activity.confirmDialog.dismiss();
        TextbookSelectionActivity.save(activity);
    }

}
