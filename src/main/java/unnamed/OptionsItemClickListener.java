/*
 * Reacts to a tap on a list item by passing its position to three static helpers of
 * OptionsTabActivity, in this order: mark the item selected, show its fragment, then update the
 * title. Code outside the class can create it only through the public constructor, which also
 * takes an OptionsTabAccessTag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.activity.OptionsTabActivity;

public final class OptionsItemClickListener implements AdapterView.OnItemClickListener{
    final OptionsTabActivity activity;

    private OptionsItemClickListener(OptionsTabActivity activity) {
        this.activity = activity;
    }

    public OptionsItemClickListener(OptionsTabActivity activity, OptionsTabAccessTag tag) {
        this(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OptionsTabActivity.notifyItemSelected(activity, position);
        OptionsTabActivity.showFragment(activity, position);
        OptionsTabActivity.updateTitle(activity, position);
    }
}
