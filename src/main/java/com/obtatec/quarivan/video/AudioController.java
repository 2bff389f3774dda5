/*
 * Plays the audio track that goes with a weather video on a separate MediaPlayer, at half volume
 * on the ring stream. It requests transient audio focus when audio is enabled. Audio paths come
 * from VideoConfig.localVideoMap when it has an entry; otherwise they are derived from the video
 * name by swapping ".mp4" for ".ogg". Playback starts in AudioPreparedListener, which reads
 * playStatus, pendingSource and currentSource. These follow the same PAUSE and RE_PAUSE scheme as
 * TextureViewController.
 */
package com.obtatec.quarivan.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.video.TextureViewController.PlayStatus;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.log.Logger;

import java.io.IOException;

public class AudioController {

    private static final String TAG = "Weather_" + AudioController.class.getSimpleName();
    private Context mContext;
    MediaPlayer mediaPlayer;
    PlayStatus playStatus = PlayStatus.IDLE;
    private final MediaPlayer.OnPreparedListener preparedListener = new AudioPreparedListener(this);
    private final MediaPlayer.OnCompletionListener completionListener = new AudioCompletionListener(this);
    String pendingSource;
    String currentSource;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private boolean focusRequested;

    AudioController(Context context, boolean focusRequested) {
        this.mContext = context;
        this.focusRequested = focusRequested;
        initPlayer();
    }

    /**
     * replaceAll takes ".mp4" as a regex, so the dot matches any character; every match is
     * replaced, e.g. "rain.mp4" gives "rain.ogg".
     */
    private String toOggUrl(String fileName) {
        return fileName.replaceAll(".mp4", ".ogg");
    }

    /**
     * Stops, resets and synchronously prepares the player; starting the track, if it happens, is
     * left to AudioPreparedListener.
     */
    private void prepareAndPlay(final String url) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            if (FeatureFlags.useSystemVideo()) {
                mediaPlayer.setDataSource(url);
            } else {
                if (url.startsWith(ThemeDownloadManager.getInstance().getThemeDir())) {
                    mediaPlayer.setDataSource(url);
                } else {
                    mediaPlayer.setDataSource(mContext, Uri.parse(url));
                }
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            Logger.V(TAG, "error : " + e.getMessage());
        }
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // Output goes to the ring stream, while focus is requested for the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        if (focusRequested) {
            mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * canPlay replaces focusRequested and decides whether the track loads. PLAYING and RE_PAUSE
     * first become PAUSE. With force set and audio off, the player stops and resets to IDLE. With
     * audio on, the track reloads. With neither, the player is left as it is.
     */
    void play(boolean force, String fileName, boolean canPlay) {
        this.focusRequested = canPlay;
        if (canPlay) {
            mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        pendingSource = null;
        String loadUrl;
        if (FeatureFlags.useSystemVideo()) {
            loadUrl = toOggUrl(fileName);
        } else {
            if (VideoConfig.localVideoMap.get(fileName) != null) {
                loadUrl = (String) VideoConfig.localVideoMap.get(fileName);
            } else {
                loadUrl = ThemeDownloadManager.getInstance().getThemeDir() + toOggUrl(fileName);
            }
        }
        if (playStatus.equals(PlayStatus.RE_PAUSE) || playStatus.equals(PlayStatus.PLAYING)) {
            playStatus = PlayStatus.PAUSE;
        }
        if (force && !canPlay) {
            playStatus = PlayStatus.IDLE;
            mediaPlayer.stop();
            mediaPlayer.reset();
        } else {
            if (canPlay) {
                prepareAndPlay(loadUrl);
            }
        }
    }

    /**
     * Resolves the URL the same way as play. A player paused on this same URL resumes; otherwise
     * the URL becomes currentSource and reloads with status PAUSE, which AudioPreparedListener
     * moves to PLAYING unless the source is pending.
     */
    void playSource(final String fileName) {
        pendingSource = null;
        if (focusRequested) {
            mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        String loadUrl;
        if (FeatureFlags.useSystemVideo()) {
            loadUrl = toOggUrl(fileName);
        } else {
            if (VideoConfig.localVideoMap.get(fileName) != null) {
                loadUrl = (String) VideoConfig.localVideoMap.get(fileName);
            } else {
                loadUrl = ThemeDownloadManager.getInstance().getThemeDir() + toOggUrl(fileName);
            }
        }
        if (playStatus.equals(PlayStatus.PAUSE) && loadUrl.equals(currentSource)) {
            mediaPlayer.start();
            playStatus = PlayStatus.PLAYING;
        } else {
            currentSource = loadUrl;
            playStatus = PlayStatus.PAUSE;
            prepareAndPlay(currentSource);
        }
    }

    /**
     * Mirrors TextureViewController.pause and also gives up focus on every call. Setting
     * pendingSource on the first pause keeps that source paused when it is prepared again.
     */
    void pause() {
        if (playStatus.equals(PlayStatus.PAUSE)) {
            playStatus = PlayStatus.RE_PAUSE;
        } else {
            playStatus = PlayStatus.PAUSE;
            pendingSource = currentSource;
        }
        mediaPlayer.pause();
        mAudioManager.abandonAudioFocus(focusListener);
    }

    /**
     * playStatus becomes null, so any later call that compares it throws; the instance is finished
     * after this.
     */
    void release() {
        mAudioManager.abandonAudioFocus(focusListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mContext = null;
        currentSource = null;
        playStatus = null;
    }
}
