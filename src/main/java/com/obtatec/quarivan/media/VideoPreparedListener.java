/*
 * Once the video has prepared, shows the view, marks the owner PLAYING and starts looping playback
 * with the volume at zero.
 */
package com.obtatec.quarivan.media;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
    final VideoController owner;

    VideoPreparedListener(VideoController owner){
        this.owner=owner;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        owner.textureView.setVisibility(View.VISIBLE);
        owner.state = PlaybackState.PLAYING;
        owner.mediaPlayer.start();
        owner.mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0F,0F);
    }
}
