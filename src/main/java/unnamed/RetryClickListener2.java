package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

/**
 * Retries the fragment's load when the retry view is clicked.
 */
public class RetryClickListener2 implements View.OnClickListener {

  final BaseAsyncFragment fragment;

  public RetryClickListener2(BaseAsyncFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Clicks from views other than the retry view (R.id.layout_fail) do nothing.
    switch (v.getId()) {
      case R.id.layout_fail:
        // Each click calls retry; nothing here stops a second tap from starting another load.
        fragment.retry();
        break;
      default:
        break;
    }
  }

}
