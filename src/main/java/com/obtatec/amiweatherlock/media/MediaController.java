/*
 * Routes lock-screen lifecycle events and weather messages to a VideoController and an
 * AudioController, with each call gated by LockPreferences. The video side receives every event
 * while the feature is enabled; the audio side also needs audio to be enabled. Both flags are read
 * again on every call, so a controller only receives the events that arrive while its flags are
 * set, except that audio which has been started still receives pause after its flag is cleared.
 */
package com.obtatec.amiweatherlock.media;

import android.content.Context;

import com.obtatec.amiweatherlock.framework.AppGlobals;
import com.obtatec.amiweatherlock.framework.ResourceReader;
import com.obtatec.amiweatherlock.framework.LockEventListener;
import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.framework.LockPreferences;
import com.obtatec.amiweatherlock.resource.WeatherResourceManager;
import com.obtatec.amiweatherlock.view.VideoPlayView;

import java.io.File;

public class MediaController implements LockEventListener {
    private String tag = "MediaController ";
    private VideoController videoController;
    private AudioController audioController;
    private boolean audioActive;
    
    public MediaController(Context context, VideoPlayView videoView) {
        audioController = new AudioController(context);
        videoController = new VideoController(context, videoView);
    }

    @Override
    public void onStart() {
        LockLog.logWithTag(tag, "onResume --->");
        // Video is started before audio, and audio is skipped when its own preference is off.
        if (LockPreferences.getInstance().isEnabled()) {
            videoController.onStart();
            if (LockPreferences.getInstance().isAudioEnabled()) {
                audioController.onStart();
                audioActive = true;
            }
        }
    }
    
    @Override
    public void onMessage(String message) {
        if (LockPreferences.getInstance().isEnabled()) {
            final String playPath = WeatherResourceManager.baseDir;
            // The message is mapped to an icon key and then to a base name: a name of "x" gives
            // baseDir + "x.mp4" and baseDir + "x.ogg", so baseDir must end in a separator.
            final int condFromServer = (new ResourceReader(AppGlobals.appContext)).parseWeatherCode(message);
            LockLog.logWithTag(tag, "changeDataSource ---> " + condFromServer);
            String name = WeatherResourceManager.getVideoName(condFromServer);
            String video = playPath + name + ".mp4";
            String audio = playPath + name + ".ogg";
            LockLog.logWithTag(tag, "changeDataSource ---> " + video + " " + audio + LockPreferences.getInstance().isAudioEnabled() + new File(video).exists());
            // Only the video file is checked for existence; audio is sent only together with an
            // existing video, and the audio file itself is not checked.
            if (new File(video).exists()) {
                videoController.onMessage(video);
                if (LockPreferences.getInstance().isAudioEnabled()) {
                    audioController.onMessage(audio);
                    audioActive = true;
                }
            } else {
                // If there is no video for this condition, the view is hidden and neither
                // controller receives a path.
                videoController.setVideoVisible(false);
            }
        }
    }

    @Override
    public void onPause() {
        LockLog.logWithTag(tag, "onPause --->");
        if (LockPreferences.getInstance().isEnabled()) {
            videoController.onPause();
            if (LockPreferences.getInstance().isAudioEnabled() || audioActive) {
                audioController.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        if (LockPreferences.getInstance().isEnabled()) {
            videoController.onResume();
            if (LockPreferences.getInstance().isAudioEnabled()) {
                audioController.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        LockLog.logWithTag(tag, "initMedia --->");
        if (LockPreferences.getInstance().isEnabled()) {
            videoController.onStop();
            if (LockPreferences.getInstance().isAudioEnabled()) {
                audioController.onStop();
            }
        }
    }

}
