/*
 * Click handler whose only job is to call retry on the city fragment it was built with.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

public class CityRetryListener implements View.OnClickListener {

    final CityFragment fragment;

    public CityRetryListener(CityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.retry();
    }
}
