/*
 * Plays a looping audio file beside the lock-screen video and keeps its loudness in line with
 * other sound on the device. onStop builds a player and requests focus, onStart builds a player
 * and starts playback, onMessage swaps the file, and onPause and onResume release the player and
 * abandon focus. The focus, mode and prepared listeners share the package-private player and
 * playState fields. Sound is at full volume only in NORMAL mode and only when no other music was
 * active at the time focus was requested.
 */
package com.obtatec.amiweatherlock.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.DeviceRuntime;
import com.obtatec.amiweatherlock.framework.LockEventListener;
import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.framework.LockPreferences;
import com.obtatec.amiweatherlock.framework.LockscreenUtils;
import com.obtatec.framework.audio.AudioManagerHelper;
import com.obtatec.framework.audio.AudioManagerHelper.AudioMode;
import com.obtatec.framework.audio.AudioModeListener;

public class AudioController implements LockEventListener {
    private static final String TAG = "AudioController";
    /**
     * Path of the file to play; it stays null until onMessage sets it, and onResume clears it
     * again.
     */
    private String dataSource;
    private final float defaultVolume = 1.0f;
    private Context context = null;
    private LockPreferences settings;
    
    /**
     * Package-private so the listeners can reach it; it is null whenever no player is alive, and
     * every user checks for that first.
     */
    MediaPlayer player;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private MediaPlayer.OnCompletionListener completionListener = new AudioCompletionListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new AudioPreparedListener(this);
    private AudioModeListener playStateListener = new AudioPlayStateListener(this);

    /**
     * Last mode read from AudioManagerHelper when focus is requested; AudioPlayStateListener
     * updates it afterwards.
     */
    AudioMode playState;

    public AudioController(Context context) {
        this.context = context;
        settings = LockPreferences.getInstance();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The focus listener is built before requestAudioFocus passes it to AudioManager; playback
     * starts here only if onMessage has already supplied a path.
     */
    private void initAudio() {
        createPlayer();
        audioFocusListener = new AudioFocusListener(this);
        requestAudioFocus();
        if (dataSource != null) {
            startAudio();
        }
    }

    private void createPlayer() {
        player = new MediaPlayer();
        player.setVolume(defaultVolume, defaultVolume);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
    }

    private void startAudio() {
        LockLog.logWithTag(TAG, " startAudio " + dataSource);
        if (dataSource != null) {
            requestAudioFocus();
            try {
                // prepareAsync needs a data source on the player first; on success
                // AudioPreparedListener starts looping playback. Any exception is printed and
                // dropped, and then nothing plays.
                LockscreenUtils.prepareMediaFromFileSafe(context, dataSource,player);
                player.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private void requestAudioFocus() {
        if (settings.isAudioEnabled()) {
            boolean isMusicPlaying = audioManager.isMusicActive();
            LockLog.logWithTag(TAG, " requestAudioFocus ### isMusicPlaying " + isMusicPlaying);
            playState = AudioManagerHelper.getInstance().getAudioMode();
            // If other music is already playing, this player is muted and neither focus nor a mode
            // listener is requested.
            if (isMusicPlaying) {
                if (player != null) {
                    player.setVolume(0.0f,0.0f);
                }
            } else {
                updateVolumeForState();
                AudioManagerHelper.getInstance().addAudioModeListener(playStateListener);
                // Requests transient focus on the music stream; AudioFocusListener then mutes or
                // restores the player as focus moves.
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }
    
    private void abandonAudioFocus() {
        LockLog.logWithTag(TAG, " abandonAudioFocus ");
        audioManager.abandonAudioFocus(audioFocusListener);
        AudioManagerHelper.getInstance().removeAudioModeListener(playStateListener);
    }

    private void resetVolume() {
        LockLog.logWithTag(TAG, " resetVolume " + DeviceRuntime.sdkLevel);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, DeviceRuntime.sdkLevel, 0x10);
    }

    /**
     * Caps the music stream at half its maximum, using integer division: with a maximum of 15 the
     * cap is 7, so a volume of 10 drops to 7 while 5 stays as it is.
     */
    private void halveVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int halfVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
        LockLog.logWithTag(TAG, " setVolume " + currentVolume + " " + halfVolume);
        if (currentVolume > halfVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, halfVolume, 0x10);
        }
    }

    /**
     * Stores the current music-stream volume in DeviceRuntime.sdkLevel for resetVolume to write
     * back; on failure the previous stored value is kept.
     */
    private void saveVolume() {
        try {
            DeviceRuntime.sdkLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
        }
    }
    
     /**
      * Full volume only in AudioMode.NORMAL; every other mode mutes the player without stopping
      * it, and with no player this does nothing.
      */
     final void updateVolumeForState() {
        if (playState == AudioMode.NORMAL) {
            if (player != null) {
                player.setVolume(defaultVolume,defaultVolume);
            }
        } else {
            if (player != null) {
                player.setVolume(0.0f,0.0f);
            }
        }
    }

    @Override
    public void onStart() {
        createPlayer();
        startAudio();
    }

    @Override
    public void onMessage(String message) {
        this.dataSource = message;
        if (player != null) {
            LockLog.logWithTag(TAG, " changeDataSource " + dataSource);
            // While this player is already playing, focus and volume are already set; its own
            // sound would otherwise count as other music and mute it.
            if (!player.isPlaying()) {
                requestAudioFocus();
            }
            // stop and then reset return the player to its idle state, the only state in which a
            // new data source may be set.
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.reset();
            try {
                LockscreenUtils.prepareMediaFromFileSafe(context, dataSource, player);
                player.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
    
        }
    }

    @Override
    public void onPause() {
        LockLog.logWithTag(TAG, " onPause ");
        if (player != null) {
            player.release();
            player = null;
        }
        abandonAudioFocus();
    }

    @Override
    public void onResume() {
        if (player != null) {
            player.release();
            player = null;
        }
        abandonAudioFocus();
        // Unlike onPause, this also drops the context and the path, so a new path must come
        // through onMessage before anything can play.
        context = null;
        dataSource = null;
    }

    @Override
    public void onStop() {
        initAudio();
    }
    
}
