/*
 * Runs when a MediaPlayer finishes preparing and decides, from the owning TextureViewController's
 * shared fields, whether the player stays paused or starts muted looping playback.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;
import android.view.View;

class TextureViewPreparedListener implements MediaPlayer.OnPreparedListener {
    final TextureViewController owner;
   
    TextureViewPreparedListener(TextureViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Without a ready surface, any state other than IDLE or PAUSE becomes PAUSE instead of
        // playing.
        if (!owner.surfaceReady && !owner.playStatus.equals(TextureViewController.PlayStatus.IDLE)
                && !owner.playStatus.equals(TextureViewController.PlayStatus.PAUSE)) {
            owner.playStatus = TextureViewController.PlayStatus.PAUSE;
        } else if (!owner.surfaceReady && owner.pendingUrl != null
                && owner.pendingUrl.equals(owner.currentUrl)) {
            owner.playStatus = TextureViewController.PlayStatus.PAUSE;
        } else {
            if (owner.looping) {
                owner.textureView.setVisibility(View.VISIBLE);
            }

            owner.playStatus = TextureViewController.PlayStatus.PLAYING;
            owner.mediaPlayer.start();
            owner.mediaPlayer.setLooping(true);
            mp.setVolume(0, 0);
            // Reset after starting, so a later prepare with surfaceReady still false and state
            // still PLAYING takes the first branch and pauses.
            owner.surfaceReady = false;

        }
    }
}
