/*
 * When playback finishes, cancels the owner's e_2 and f_2, passes 3 to a_4.a and re-enables the
 * view returned by com.pgyersdk.e.a.k. This undoes the disable done when playback was prepared.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final com.pgyersdk.e.a owner;

    public PlaybackCompletionListener(com.pgyersdk.e.a owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.owner.e_2.cancel();
        this.owner.f_2.cancel();
        this.owner.a_4.a(3);
        com.pgyersdk.e.a.k(this.owner).setEnabled(true);
    }
}
