/*
 * Plays a looping soundtrack next to the video, gated by an audio-enabled flag fixed at
 * construction. init creates the player at half volume on the ring stream and, when the flag is
 * set, requests transient audio focus. play loads and prepares a source only when the flag is set,
 * and AudioPreparedListener then starts it. pause gives up focus, resume only restarts the player,
 * and release tears everything down, after which no other method may be called.
 */
package com.obtatec.quarivan.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.obtatec.quarivan.framework.PlaybackMode;
import com.obtatec.quarivan.video.PlayerState;
import com.obtatec.quarivan.video.VideoPaths;
import com.obtatec.framework.log.Logger;

import java.io.IOException;

public class AudioController {
    private static final String LOG_TAG = "Weather_AudioController";
    private Context context;
    PlayerState state = PlayerState.IDLE;
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Controls both the focus request in init and whether play and resume do anything.
     */
    private boolean requestFocus;

    AudioController(Context context,boolean audioEnabled) {
        this.context = context;
        requestFocus = audioEnabled;
        init();
    }

    private final MediaPlayer.OnCompletionListener completionListener = new AudioCompletionListener(this);

    private final MediaPlayer.OnPreparedListener preparedListener =new AudioPreparedListener(this);
    /**
     * Has no null check, so it must not run after release; a failed load is only logged.
     */
    private void prepareSource(String path) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            if (PlaybackMode.isDirectPath()){
                mediaPlayer.setDataSource(path);
            }else if(path.startsWith(VideoPaths.PATH_PREFIX)) {
                mediaPlayer.setDataSource(path);
            }else {
                mediaPlayer.setDataSource(context, Uri.parse(path));
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            Logger.verbose(LOG_TAG,"error : "+e.getMessage());
        }
    }

    private void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(0.5F,0.5F);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusListener  = new AudioFocusListener(this);
        if(requestFocus) {
         audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Both branches pause the player and abandon focus; repeated calls alternate the state between
     * PAUSE and RE_PAUSE.
     */
    void pause(){
        if(this.state.equals(PlayerState.PAUSE)){
            state = PlayerState.RE_PAUSE;
        }else {
            state =PlayerState.PAUSE;
        }
        mediaPlayer.pause();
        audioManager.abandonAudioFocus(focusListener);
    }

    void play(String path) {
        if(requestFocus) {
            prepareSource(path);
        }
    }

    void release(){
        audioManager.abandonAudioFocus(focusListener);
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer =null;
        }
        context =null;
        state =null;
    }

    /**
     * Starts only from PAUSE: after two pause calls the state is RE_PAUSE and this does nothing.
     * Focus is not requested again here.
     */
    void resume(){
        if(requestFocus&&state.equals(PlayerState.PAUSE)){
            mediaPlayer.start();
            state = PlayerState.PLAYING;
        }
    }
}
