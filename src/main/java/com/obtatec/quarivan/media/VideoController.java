/*
 * Plays a looping, muted video on a WeatherTextureView and drives an AudioController that plays a
 * soundtrack looked up by video name. The constructor registers this object as the view's surface
 * listener. The MediaPlayer exists only after onSurfaceTextureAvailable runs, so play must set
 * currentPath before then; until then play only records the path and name. The listener objects
 * read and write the package-private state, textureView and mediaPlayer from player callbacks.
 */
package com.obtatec.quarivan.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.PlaybackMode;
import com.obtatec.quarivan.video.VideoPaths;
import com.obtatec.quarivan.video.WeatherTextureView;
import com.obtatec.framework.log.Logger;

import java.io.IOException;
import java.util.HashMap;

public class VideoController implements TextureView.SurfaceTextureListener{
    private static final String LOG_TAG = "Weather_VideoController";
    private Context context;
    private PreferenceStorage weatherConfig;
    private AudioController audioController;
    /**
     * Starts IDLE; play sets PAUSE, VideoPreparedListener sets PLAYING, and togglePause alternates
     * PAUSE and RE_PAUSE.
     */
    PlaybackState state = PlaybackState.IDLE;
    WeatherTextureView textureView;
    /**
     * Raw map from video name to the audio path given to AudioController; values are cast to
     * String when read.
     */
    private HashMap urlMap;

    public VideoController(WeatherTextureView textureView, Context context,HashMap map) {
        this.urlMap = map;
        init(textureView, context);
    }

    private void init(WeatherTextureView textureView, Context context) {
        this.context = context;
        this.textureView = textureView;
        this.textureView.setSurfaceTextureListener(this);
        // The audio preference is read once here, and AudioController keeps that flag for its
        // whole life.
        audioController = new AudioController(context,isAudioEnabled());
    }

    private final MediaPlayer.OnPreparedListener preparedListener =new VideoPreparedListener(this);


    private final MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    
	private String currentPath ;
	private String currentName;
	
    /**
     * Stops and resets the player so it accepts a new data source, then prepares synchronously; a
     * failed load is only logged. Before a surface has created the player, this returns at once.
     */
    private void prepareSource(String path) {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            // Direct-path mode and paths starting with VideoPaths.PATH_PREFIX are passed as plain
            // strings; anything else is parsed as a Uri and resolved through the context.
            if (PlaybackMode.isDirectPath()){
                mediaPlayer.setDataSource(path);
            }else if(path.startsWith(VideoPaths.PATH_PREFIX)) {
                mediaPlayer.setDataSource(path);
            }else {
                mediaPlayer.setDataSource(context, Uri.parse(path));
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            Logger.debug(LOG_TAG,"error : "+e.getMessage(),e);
        }
    }

    /**
     * Restarts audio and video only from PAUSE; from RE_PAUSE or any other state it does nothing.
     */
    private void resume() {
        if(this.state.equals(PlaybackState.PAUSE)){
            audioController.resume();
            if(mediaPlayer!=null){
                mediaPlayer.start();
            }
        }
    }

   private boolean isAudioEnabled(){
       if(weatherConfig==null){
           weatherConfig = new PreferenceStorage(context);
       }
       return weatherConfig.isOpenAudio();
   }
   
    /**
     * Always pauses both players; only the recorded state alternates, so repeated calls from
     * PLAYING give PAUSE, then RE_PAUSE, then PAUSE.
     */
    public void togglePause() {
        if(this.state.equals(PlaybackState.PAUSE)){
            state = PlaybackState.RE_PAUSE;
        }else {
            state =PlaybackState.PAUSE;
        }
        if (mediaPlayer!=null) {
            mediaPlayer.pause();
        }
        audioController.pause();
    }

    public void play(String path,String name) {
    	
        // Setting PAUSE first makes resume's state check pass, so play(p, n) followed by play(p,
        // n) restarts playback instead of reloading.
        state = PlaybackState.PAUSE;
        
        Logger.verbose(LOG_TAG,"path = "+path+",mCurrentPath = "+currentPath);
         if(path.equals( currentPath)){
             resume();
         }else {
        	this.currentPath =path;
        	this.currentName = name;
            prepareSource(path);
            audioController.play((String) urlMap.get(name));
        }
    }

    /**
     * After this, audioController is null, so the controller must not be played or paused again.
     */
    public void release(){
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        audioController.release();
        audioController =null;
        this.currentPath =null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface surface = new Surface(surfaceTexture);
        boolean prepared = false;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if(PlaybackMode.isDirectPath()){
                mediaPlayer.setDataSource(currentPath);
            }else if(currentPath.startsWith(VideoPaths.PATH_PREFIX)) {
                mediaPlayer.setDataSource(currentPath);
            }else {
                mediaPlayer.setDataSource(context, Uri.parse(currentPath));
            }
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setLooping(true);
            // Audio starts here only when it is enabled in preferences and direct-path mode is
            // off.
            if(isAudioEnabled()&&!PlaybackMode.isDirectPath()) {
                audioController.play((String) urlMap.get(currentName));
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
        if (!prepared && mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false leaves releasing the SurfaceTexture to the caller.
        return false;
    }

    private String defaultName(int resId){
       return "default";
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    private final MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    private final MediaPlayer.OnBufferingUpdateListener  bufferingListener = new BufferingListener(this);

    MediaPlayer mediaPlayer;
}
