/*
 * Video-size callback tied to a TextureViewController; it keeps the owner reference but ignores
 * every size change.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{
    final TextureViewController owner;
    
    VideoSizeListener(TextureViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }
}
