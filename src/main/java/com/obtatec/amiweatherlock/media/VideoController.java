/*
 * Plays the weather video onto the texture of a VideoPlayView. onStop registers this object as the
 * view's surface listener; once a texture exists, a MediaPlayer is built on a Surface over it,
 * unless playback is paused, in which case onStart builds it later. onMessage stores the path and
 * re-prepares a live player, onPause and onStart pause and resume it, and onResume or the loss of
 * the texture releases it.
 */
package com.obtatec.amiweatherlock.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;

import com.obtatec.amiweatherlock.framework.LockEventListener;
import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.framework.LockscreenUtils;
import com.obtatec.amiweatherlock.view.VideoPlayView;
import com.obtatec.amiweatherlock.view.VideoSurfaceListener;

public class VideoController implements LockEventListener, VideoSurfaceListener {
    private final String tag = "VideoController";
    private VideoPlayView videoView;
    private String dataSource;
    private Context context;
    /**
     * Set by onPause and cleared by onStart; while it is set, a newly available texture does not
     * create a player and a prepared player is not started.
     */
    boolean paused = false;
    /**
     * Texture supplied by the view; it is null until onSurfaceTextureAvailable and null again
     * after the texture is destroyed.
     */
    private SurfaceTexture surfaceTexture;
    MediaPlayer player;

    private MediaPlayer.OnVideoSizeChangedListener sizeListener = new VideoSizeListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new VideoBufferingListener(this);

    public VideoController(Context context, VideoPlayView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    /**
     * Makes a new player on each call; the error listener is a new object each time, while the
     * other listeners are shared fields. Without a path the player is only set up, and onMessage
     * prepares it later.
     */
    private void initPlayer(Surface surface) {
        LockLog.logDebug(tag, "initMedioPalyer is " + dataSource);
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnErrorListener(new VideoErrorListener(this));
        player.setOnVideoSizeChangedListener(sizeListener);
        if(dataSource != null) {
            preparePlayer();
        }
        // The player has already been given this wrapper; each initPlayer call makes a new wrapper
        // from the texture.
        surface.release();
    }
    
    private void attachSurfaceListener() {
        videoView.setSurfaceTextureListener(this);
    }
    
    private void preparePlayer() {
        try {
            LockscreenUtils.prepareMediaFromFile(context, dataSource, player);
            player.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LockLog.logDebug(tag, "error is IllegalArgumentException ");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LockLog.logDebug(tag, "error is IllegalStateException ");
        } catch (Exception e) {
            e.printStackTrace();
            LockLog.logDebug(tag, "IOException eeeeee" + player);
        }
    }

    @Override
    public void onStart() {
        LockLog.logWithTag(tag, "onResume ---aaaaa>" + dataSource);
        // A texture with no player occurs after onResume released the player or when the texture
        // arrived while paused; a player that already exists is resumed instead.
        if (surfaceTexture != null && player == null) {
            initPlayer(new Surface(surfaceTexture));
        } else if (player != null && paused) {
            player.start();
        }
        paused = false;
    }

    @Override
    public void onMessage(String message) {
        LockLog.logWithTag(tag, "changeDataSource ---aaaaa> " + message);
        this.dataSource = message;
        // A null message clears the path and leaves any player alone; with no texture or no
        // player, the path is kept for initPlayer.
        if (dataSource != null) {
            if (surfaceTexture != null && player != null) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                player.reset();
                try {
                    LockscreenUtils.prepareMediaFromFile(context, dataSource, player);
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
    }

    public void setVideoVisible(boolean visible) {
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        videoView.setVisibility(visibility);
    }

    @Override
    public void onPause() {
        LockLog.logWithTag(tag, "onPause ---aaaaaa> " + dataSource);
        paused = true;
        // Pause is skipped unless the player is playing, for example while it is still preparing.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        if (player != null) {
            player.release();
            player = null;
        }
        dataSource = null;
        context = null;
    }

    @Override
    public void onStop() {
        attachSurfaceListener();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LockLog.logWithTag(tag, "onSurfaceTextureAvailable " + width + " " + height + " " + paused);
        surfaceTexture = surface;
        if (!paused) {
            initPlayer(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LockLog.logWithTag(tag, "onSurfaceTextureDestroyed ");
        // With the texture gone, onStart builds no player until the view supplies a new texture.
        surfaceTexture = null;
        if (player != null) {
            player.release();
            player = null;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

}
