package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RankShareActivity;

/**
 * Click handler that closes the rank share activity it holds by calling finish on it, and does
 * nothing else.
 */
public class RankShareFinishListener implements View.OnClickListener{
    final RankShareActivity activity;

    public RankShareFinishListener(RankShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
