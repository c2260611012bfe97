/*
 * Click listener that finishes the held BaseActivity on any click of the view it is attached to,
 * which closes that screen.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.BaseActivity;

public class BaseActivityCloseListener implements View.OnClickListener {
    
    final BaseActivity activity;
    
    public BaseActivityCloseListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
