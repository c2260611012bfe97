package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

/**
 * Retries the fragment's load when the retry view is clicked.
 */
public class RetryClickListener implements View.OnClickListener {

  final BaseAsyncFragment fragment;

  public RetryClickListener(BaseAsyncFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Clicks from views other than R.id.retry do nothing.
    switch (v.getId()) {
      case R.id.retry:
        fragment.retry();
        break;
      default:
        break;
    }
  }

}
