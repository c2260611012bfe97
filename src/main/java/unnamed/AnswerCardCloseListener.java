/*
 * Click listener that closes the answer-card screen: any click on the view it is attached to
 * finishes the held activity.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.AnswerCardActivity;

public class AnswerCardCloseListener implements View.OnClickListener {
    
    final AnswerCardActivity activity;
    
    public AnswerCardCloseListener(AnswerCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
