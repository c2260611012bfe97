/*
 * Once the media player is prepared, disables the view returned by com.pgyersdk.e.a.k; the
 * completion listener enables it again afterwards.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    final com.pgyersdk.e.a owner;

    public PlaybackPreparedListener(com.pgyersdk.e.a owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        com.pgyersdk.e.a.k(this.owner).setEnabled(false);
    }
}
