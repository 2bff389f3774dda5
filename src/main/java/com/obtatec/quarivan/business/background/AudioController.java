/*
 * Plays a sound track alongside a background video and decides, call by call, whether it is
 * audible. The constructor gets the audio service, subscribes to call-state and audio-mode
 * changes, builds a MediaPlayer and may request transient music focus. play and setSource map a
 * video path to an audio path, then either resume the current source or load a new one through
 * setSourceAndPrepare. updateVolume mutes or unmutes from focus, audio mode and call state. pause
 * writes the last volume state and time to AppDataHolder, which isFocusAvailable reads on the next
 * start; destroy undoes the subscriptions and must be the last call.
 */
package com.obtatec.quarivan.business.background;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.audio.AudioManagerHelper;
import com.obtatec.framework.audio.AudioManagerHelper.AudioMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioController {
    private Context mContext;
    private static final String TAG = "AudioController";
    private AudioManager mAudioManager;
    private String currentSource;
    /**
     * INIT until the first setVolume, then ZERO or REAL according to what updateVolume last
     * applied.
     */
    enum VolumeState {INIT, ZERO, REAL}

    private OnAudioFocusChangeListener audioFocusListener;
    /**
     * Set to PAUSE while a new source loads, to IDLE when audio is turned off in setSource, and to
     * null by destroy.
     */
    VideoBackgroundController.PlayStatus playStatus = VideoBackgroundController.PlayStatus.IDLE;
    AudioMode audioMode;
    MediaPlayer mediaPlayer;
    private boolean audioFocusEnabled;
    /**
     * Refreshed from isInCall each time resetPlayer builds a player; while true, updateVolume
     * keeps the player muted.
     */
    boolean inCall = false;
    private AudioPhoneStateListener callStateListener = new AudioPhoneStateListener(this);
    private VolumeState volumeState = VolumeState.INIT;
    boolean released = false;
    private com.obtatec.framework.audio.AudioModeListener audioModeListener = new AudioModeListener(this);

    private final OnPreparedListener preparedListener = new MediaPreparedListener(this);
    private final OnCompletionListener completionListener = new AudioCompletionListener(this);

    AudioController(Context context, boolean audioFocusEnabled) {
        this.mContext = context;
        this.audioFocusEnabled = audioFocusEnabled;
        init();
    }

    final void updateVolume(boolean forceUpdateToZero) {
        // Unless forced, a player already at REAL skips the music-active check. For example, if
        // another app starts music while this track is audible, an unforced call keeps the volume
        // at 1.0, and a forced call mutes it.
        final boolean fastEnough = forceUpdateToZero ? isFocusAvailable() : (volumeState == VolumeState.REAL) ? true : isFocusAvailable();
        // Any one of the three conditions mutes; with no player, volumeState is left unchanged.
        if (!fastEnough || audioMode != AudioMode.NORMAL || inCall) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
                volumeState = VolumeState.ZERO;
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
                volumeState = VolumeState.REAL;
            }
        }
    }

    private void init() {
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioMode = AudioManagerHelper.getInstance().getAudioMode();
        listenCallState();

        resetPlayer();
        // Focus is requested only when audio is enabled and no other music is playing.
        this.audioFocusListener = new AudioFocusListener(this);
        final boolean AudioMusicIsNotActive = isFocusAvailable();
        if (audioFocusEnabled && AudioMusicIsNotActive) {
            mAudioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        AudioManagerHelper.getInstance().addAudioModeListener(audioModeListener);
    }

    private void listenCallState() {
        TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The same listener instance is passed with LISTEN_NONE in stopListenCallState to end the
        // subscription.
        mgr.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /** Stops listening for call state changes. **/
    private void stopListenCallState() {
        TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /** Whether a call is ringing or in progress. **/
    final boolean isInCall() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing and off-hook both count as in a call; a missing service counts as not in a call.
        return (tm != null && (tm.getCallState() != TelephonyManager.CALL_STATE_IDLE));
    }

    private boolean isFocusAvailable() {
        // within 200 ms of a pause that left the volume up, active music elsewhere is not checked
        if (!AppDataHolder.getInstance().isZero() && AppDataHolder.getInstance().isPendingSwitch()) {
            // Example: pause left the volume up at t=1000 and a switch is pending; a check at
            // t=1150 (150 ms) returns true, and one at t=1250 falls through to the music-active
            // test.
            if (System.currentTimeMillis() - AppDataHolder.getInstance().getLastTime() <= 200) {
                return true;
            }
        }
        // Without an audio manager this returns false, which keeps the track muted.
        return mAudioManager != null && !mAudioManager.isMusicActive();
    }

    private void resetPlayer() {
        if (mediaPlayer != null) {
            // The old player is released before a new one replaces it, so only one holds native
            // resources.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        inCall = isInCall();
        // Forced so a fresh player rechecks active music instead of inheriting a previous REAL
        // state.
        updateVolume(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
    }

    void play(String path) {
        // The enabled flag is reloaded from the settings on every play.
        audioFocusEnabled = AppDataHolder.getInstance().getSettings().isOpenAudio();
        // pause nulls the player, so a play after pause rebuilds it and always reloads the source.
        final boolean shouldResetPlayer = mediaPlayer == null;
        if (shouldResetPlayer) {
            resetPlayer();
        }

        final boolean isMusicNotActive = isFocusAvailable();
        if (audioFocusEnabled && isMusicNotActive) {
            mAudioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        final String musicPath;
        // With auto refresh disabled the .ogg path is always used; otherwise a frameCache entry
        // wins, e.g. "x/y.mp4" with no entry becomes "x/y.ogg".
        if (AppConfig.isAutoRefreshDisabled()) {
            musicPath = toOggPath(path);
        } else if (VideoConfigManager.frameCache.get(path) != null) {
            musicPath = (String) VideoConfigManager.frameCache.get(path);
        } else {
            musicPath = toOggPath(path);
        }

        // An unchanged path on a live player only resumes playback without preparing again.
        if (shouldResetPlayer || !musicPath.equals(currentSource)) {
            currentSource = musicPath;
            playStatus = VideoBackgroundController.PlayStatus.PAUSE;
            setSourceAndPrepare(currentSource);
        } else {
            mediaPlayer.start();
        }
    }

    void setSource(String path, boolean needToPlayAudio) {
        audioFocusEnabled = needToPlayAudio;

        // With audio off and no player, nothing happens at all.
        if (audioFocusEnabled || mediaPlayer != null) {
            resetPlayer();

            final boolean isMusicNotActive = isFocusAvailable();
            if (needToPlayAudio && isMusicNotActive) {

                mAudioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            String musicPath;

            if (AppConfig.isAutoRefreshDisabled()) {
                musicPath = toOggPath(path);
            } else {
                if (VideoConfigManager.frameCache.get(path) != null) {
                    musicPath = (String) VideoConfigManager.frameCache.get(path);
                } else {
                    musicPath = toOggPath(path);
                }
            }

            // With audio off, the new player is stopped and reset, so it stays idle with no
            // source.
            if (!needToPlayAudio) {
                playStatus = VideoBackgroundController.PlayStatus.IDLE;
                mediaPlayer.stop();
                mediaPlayer.reset();
            } else if (needToPlayAudio) {
                setSourceAndPrepare(musicPath);
            }
        }
    }

    private String toOggPath(String path) {
        // Every ".mp4" in the path is replaced, not only a trailing one; a path without it is
        // returned as is.
        return path.replace(".mp4", ".ogg");
    }

    private void setSourceAndPrepare(String path) {
        // stop and reset return the player to its idle state, where setDataSource is accepted.
        mediaPlayer.stop();
        mediaPlayer.reset();
        FileInputStream fis = null;
        try {
            if (AppConfig.isAutoRefreshDisabled()) {
                File file = new File(path);
                fis = new FileInputStream(file);
                mediaPlayer.setDataSource(fis.getFD());
            } else {
                // Files under the theme directory are opened by descriptor; any other path is
                // handed to the player as a URI.
                if (path.startsWith(ThemeDownloadManager.getInstance().getThemeDir())) {
                    File file = new File(path);
                    fis = new FileInputStream(file);
                    mediaPlayer.setDataSource(fis.getFD());
                } else {
                    mediaPlayer.setDataSource(mContext, Uri.parse(path));
                }
            }
            // Returns at once; the registered prepared listener is called when loading finishes.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // an unreadable source is skipped silently
        } finally {
            try {
                // The stream is closed on every path, including after a failed setDataSource.
                if (fis != null) fis.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    void pause() {
        if (mediaPlayer != null) {
            // The player is released rather than paused, so resuming goes through play and a full
            // reload.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playStatus = VideoBackgroundController.PlayStatus.PAUSE;
        mAudioManager.abandonAudioFocus(audioFocusListener);
        // These two values let isFocusAvailable skip the music check for up to 200 ms after this
        // pause.
        AppDataHolder.getInstance().setZeroFlag(volumeState == VolumeState.ZERO);
        AppDataHolder.getInstance().setLastTime(System.currentTimeMillis());
    }

    void destroy() {
        this.released = true;
        stopListenCallState();
        mAudioManager.abandonAudioFocus(audioFocusListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Several methods read mContext, so no other method should follow destroy.
        mContext = null;
        currentSource = null;
        playStatus = null;
        AudioManagerHelper.getInstance().removeAudioModeListener(audioModeListener);
    }


}
