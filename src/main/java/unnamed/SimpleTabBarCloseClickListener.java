/*
 * Click handler that closes the SimpleTabBarActivity given at construction by calling finish().
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SimpleTabBarActivity;

public class SimpleTabBarCloseClickListener implements View.OnClickListener {

    final SimpleTabBarActivity activity;

    public SimpleTabBarCloseClickListener(SimpleTabBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
