/*
 * Passes each touched view to com.pgyersdk.e.a.a on the owner and returns false, so the event is
 * not consumed and the view handles it as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class RecordTouchListener implements View.OnTouchListener {

    final com.pgyersdk.e.a owner;

    public RecordTouchListener(com.pgyersdk.e.a owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        com.pgyersdk.e.a.a(this.owner, view);
        return false;
    }
}
