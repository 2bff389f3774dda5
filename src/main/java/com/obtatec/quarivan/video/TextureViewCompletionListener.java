/*
 * Completion callback tied to a TextureViewController; it stores the owner but does nothing when
 * playback ends.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class TextureViewCompletionListener implements MediaPlayer.OnCompletionListener {
    final TextureViewController owner;
    
    TextureViewCompletionListener(TextureViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
