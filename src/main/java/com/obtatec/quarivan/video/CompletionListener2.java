/*
 * Completion callback tied to a TextureViewController; it stores the owner but does nothing when
 * playback ends.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class CompletionListener2 implements MediaPlayer.OnCompletionListener {
    final TextureViewController owner;
    
    CompletionListener2(TextureViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
