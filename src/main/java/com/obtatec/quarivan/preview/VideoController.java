/*
 * Plays a looping video on a WeatherTextureView's surface together with a sound track whose path
 * is looked up by key in the supplied map. The texture view calls back into
 * onSurfaceTextureAvailable, which builds a fresh MediaPlayer for currentPath on the new surface.
 * When a player already exists, play() reloads it in place for a new path or resumes it for an
 * unchanged one. pause() and release() act on both the player and the VideoSoundController, and
 * playStatus tracks pausing. play() should set currentPath before the surface becomes available,
 * since the surface callback loads from it.
 */
package com.obtatec.quarivan.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.prefs.VersionPrefs;
import com.obtatec.quarivan.video.WeatherTextureView;
import com.obtatec.amiweathertheme.download.ThemeDownloader;
import com.obtatec.framework.log.Logger;

import java.io.IOException;
import java.util.HashMap;

public class VideoController implements TextureView.SurfaceTextureListener {

    private static final String TAG = "Weather_VideoController";

    WeatherTextureView textureView;

    /**
     * Null until the surface is available and again after release() or a failed prepare; callers
     * check it for null before use.
     */
    MediaPlayer mediaPlayer;

    PlayStatus playStatus = PlayStatus.IDLE;

    private String currentKey;

    private String currentPath;

    private VideoSoundController audioController;
    /**
     * Maps a key to a sound path; values are cast to String when handed to the sound controller.
     */
    private HashMap pathMap;

    private final MediaPlayer.OnPreparedListener preparedListener = new PreviewPreparedListener(this);
    private final MediaPlayer.OnCompletionListener completionListener = new PreviewCompletionListener(this);
    private VersionPrefs settings;

    private final MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new PreviewVideoSizeListener(this);
    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new PreviewBufferingListener(this);
    private Context mContext;

    public VideoController(WeatherTextureView textureView, Context context, HashMap map) {
        this.pathMap = map;
        this.init(textureView, context);
    }

    private void init(WeatherTextureView textureView, Context context) {
        this.mContext = context;
        this.textureView = textureView;
        this.textureView.setSurfaceTextureListener(this);
        // mContext is set first because shouldPlayVideo() builds VersionPrefs from it; the sound
        // controller receives the sound-enabled flag once, at creation.
        this.audioController = new VideoSoundController(context, shouldPlayVideo());
    }

    /**
     * Reuses the existing player: stop() and reset() return it to the idle state so a new data
     * source can be set, then prepare() loads synchronously. Does nothing when no player exists
     * yet, in which case the surface callback loads currentPath later. Only IOException is caught
     * and logged.
     */
    private void loadVideo(String path) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
            try {
                // Theme files are opened by path, anything else through a Uri
                if(FeatureFlags.isThemeMode()){
                    mediaPlayer.setDataSource(path);
                } else {
                    if (path.startsWith(ThemeDownloader.getInstance().getThemeDir())) {
                        mediaPlayer.setDataSource(path);
                    } else {
                        mediaPlayer.setDataSource(mContext, Uri.parse(path));
                    }
                }
                this.mediaPlayer.prepare();
                this.mediaPlayer.setLooping(true);
            } catch (IOException e) {
                Logger.error(TAG, "error : " + e.getMessage(), e);
            }
        }
    }

    private String getWeatherKey(int weather) {
        return "default";
    }

    /**
     * Acts only from PAUSE; play() sets that status just before calling, so replaying the same
     * path restarts both sound and video.
     */
    private void resume() {
        if (this.playStatus.equals(PlayStatus.PAUSE)) {
            this.audioController.resume();
            if (this.mediaPlayer != null) {
                this.mediaPlayer.start();
            }
        }
    }

    /**
     * Lazily creates VersionPrefs on first call and reports whether sound is enabled.
     */
    private boolean shouldPlayVideo() {
        if(settings==null){
            settings = new VersionPrefs(mContext);
        }
        return this.settings.isSoundEnabled();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface playerSurface = new Surface(surface);
        // Set only after prepare() returns, so any earlier exception leads to the cleanup at the
        // end.
        boolean prepared = false;
        // The old player belongs to a previous surface, so it is released before a new one is
        // made.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        try {
            this.mediaPlayer = new MediaPlayer();
            if(FeatureFlags.isThemeMode()){
                mediaPlayer.setDataSource(this.currentPath);
            } else {
                if (this.currentPath.startsWith(ThemeDownloader.getInstance().getThemeDir())) {
                    mediaPlayer.setDataSource(this.currentPath);
                } else {
                    mediaPlayer.setDataSource(mContext, Uri.parse(this.currentPath));
                }
            }
            this.mediaPlayer.setSurface(playerSurface);
            this.mediaPlayer.prepare();
            prepared = true;
            this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);
            this.mediaPlayer.setOnCompletionListener(this.completionListener);
            this.mediaPlayer.setOnPreparedListener(this.preparedListener);
            this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
            this.mediaPlayer.setLooping(true);
            // Sound starts here only when enabled and outside theme mode; the key stored by play()
            // picks the sound path.
            if (shouldPlayVideo()&&!FeatureFlags.isThemeMode()) {
                audioController.playSound((String) this.pathMap.get(this.currentKey));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On failure the half-built player is released and nulled so pause() and loadVideo() skip
        // it.
        if (!prepared && this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void pause() {
        // A second pause in a row moves to RE_PAUSE instead of staying at PAUSE.
        if (this.playStatus.equals(PlayStatus.PAUSE)) {
            this.playStatus = PlayStatus.RE_PAUSE;
        } else {
            this.playStatus = PlayStatus.PAUSE;
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
        this.audioController.pause();
    }

    public void release() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.audioController.release();
        this.audioController = null;
        // With currentPath cleared, the next play() takes the load branch even for the path that
        // was playing.
        currentPath = null;
    }

    public void play(String path, String key) {
        // Forced to PAUSE so that resume(), which acts only from PAUSE, runs when the path is
        // unchanged.
        this.playStatus = PlayStatus.PAUSE;
        Logger.debug(TAG, "path = " + path + ",mCurrentPath = " + this.currentPath);
        if (path.equals(this.currentPath)) {
            this.resume();
        } else {
            this.currentPath = path;
            this.currentKey = key;
            this.loadVideo(path);
            // Here the sound for the new key starts without checking the sound setting, unlike in
            // the surface callback.
            this.audioController.playSound((String) this.pathMap.get(key));
        }
    }

    enum PlayStatus {
        PLAYING, PAUSE, IDLE, RE_PAUSE
    }
}
