/*
 * Click handler that closes TextbookSettingsActivity through its static closeActivity method,
 * regardless of which view was clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.TextbookSettingsActivity;

public class TextbookSettingsClickListener implements View.OnClickListener {
    
    final TextbookSettingsActivity activity;
    
    public TextbookSettingsClickListener(TextbookSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextbookSettingsActivity.closeActivity(activity);
    }

    
}
