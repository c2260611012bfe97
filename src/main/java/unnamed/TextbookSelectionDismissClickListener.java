/*
 * Closes the activity's confirmDialog and finishes TextbookSelectionActivity without calling save,
 * unlike the dismiss-and-save handler.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;

public class TextbookSelectionDismissClickListener implements View.OnClickListener {
    
    final TextbookSelectionActivity activity;
    
    public TextbookSelectionDismissClickListener(TextbookSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }

}
