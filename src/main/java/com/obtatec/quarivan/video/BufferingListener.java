/*
 * Buffering-progress callback tied to a TextureViewController; it keeps the owner reference but
 * ignores every update.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final TextureViewController owner;
    
    BufferingListener(TextureViewController owner ) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
