/*
 * On click, records that the guide is no longer needed and enters the app through EntryPolicy
 * using the fragment's activity, then finishes that activity.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.GuideFragment;
import cn.dorvemex.android.shuati.utils.EntryPolicy;

public class GuideSkipListener implements View.OnClickListener {

    final GuideFragment fragment;

    public GuideSkipListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EntryPolicy policy = new EntryPolicy(fragment.getActivity());
        policy.setNeedGuide(false);
        policy.getIn(fragment.getActivity());
        // Finishing after getIn removes the guide's activity, so Back does not return to it.
        fragment.getActivity().finish();
    }
}
