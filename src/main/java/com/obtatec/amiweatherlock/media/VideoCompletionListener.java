/*
 * Only logs the video player's completion callback; it still fires after an error because
 * VideoErrorListener returns false, while a looping play-through does not end.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class VideoCompletionListener  implements MediaPlayer.OnCompletionListener {
    
    final VideoController videoController;
    
    VideoCompletionListener(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LockLog.logWithTag("VideoController", "onCompletion ");
    }
    
}
