/*
 * Base fragment that, on destroy, asks the shared RequestManager to cancel all requests for this
 * fragment.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.support.v4.app.Fragment;

import cn.dorvemex.android.shuati.api.RequestManager;

/**
 * Fragment基类
 */

public class BaseFragment extends Fragment {

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance(getActivity()).cancelAll(this);
    }

}
