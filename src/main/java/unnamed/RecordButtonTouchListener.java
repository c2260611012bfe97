/*
 * Touch handler for a press-and-hold button that checks the RECORD_AUDIO permission on every touch
 * and, when it is missing, shows a toast asking for it in AndroidManifest.xml. With the
 * permission, a press calls com.pgyersdk.e.a.i and sets the label to "release to end". A release
 * or cancel passes the current time to b, restores the "hold to talk" label, calls f and swaps
 * which of two views is shown, depending on how long the press lasted.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

public final class RecordButtonTouchListener implements View.OnTouchListener {

    final com.pgyersdk.e.a owner;

    public RecordButtonTouchListener(com.pgyersdk.e.a owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        com.pgyersdk.d.o.a();
        if(!com.pgyersdk.d.o.a(this.owner.i, "android.permission.RECORD_AUDIO")) {
            Toast.makeText(this.owner.i, "你需要在AndroidManifest.xml添加android.permission.RECORD_AUDIO权限", 0).show();
        } else {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves and other
            // actions match no case and do nothing.
            switch(event.getAction()) {
            case 0:
                com.pgyersdk.e.a.i(this.owner);
                com.pgyersdk.e.a.g(this.owner).setText("松开结束");
                break;
            case 1:
            case 3:
                com.pgyersdk.e.a.b(this.owner, (new Date()).getTime());
                com.pgyersdk.e.a.g(this.owner).setText("按住说话");
                com.pgyersdk.e.a.f(this.owner);
                // A gap under 1000 ms between the values of j and b counts as too short: the toast
                // appears, view g stays visible (0) and view h is hidden (8). Otherwise the two
                // views swap.
                if(com.pgyersdk.e.a.j(this.owner) - com.pgyersdk.e.a.b(this.owner) < 1000L) {
                    Toast.makeText(this.owner.i, "录音时间太短", 0).show();
                    com.pgyersdk.e.a.g(this.owner).setVisibility(0);
                    com.pgyersdk.e.a.h(this.owner).setVisibility(8);
                } else {
                    com.pgyersdk.e.a.g(this.owner).setVisibility(8);
                    com.pgyersdk.e.a.h(this.owner).setVisibility(0);
                }

                com.pgyersdk.e.a.a(this.owner, view);
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
