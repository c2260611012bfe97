/*
 * Click handler that asks TextbookSelectionActivity to go back through its static goBack method,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;

public class TextbookSelectionActivityClickListener implements View.OnClickListener {
    
    final TextbookSelectionActivity activity;
    
    public TextbookSelectionActivityClickListener(TextbookSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextbookSelectionActivity.goBack(activity);
    }

}
