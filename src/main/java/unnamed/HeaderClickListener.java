package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.BigKeyPointHeader;

/**
 * Forwards clicks on the header's exercise button to the listener the header was given.
 */
public class HeaderClickListener implements View.OnClickListener {
    final BigKeyPointHeader header;

    public HeaderClickListener(BigKeyPointHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // The listener is read afresh on each click; while none is set, the tap does nothing.
        if (BigKeyPointHeader.getClickListener(header) != null) {
            BigKeyPointHeader.getClickListener(header).onClick(v);
        }
    }
}
