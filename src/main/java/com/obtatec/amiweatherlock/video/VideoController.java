/*
 * Plays a looping, muted MediaPlayer into a texture view, tying the player's life to the view's
 * texture and to the host's pause and resume calls. A player is built only when a texture exists
 * and playback is not paused. It is released when the texture is destroyed or onDestory runs.
 * PreparedListener starts it once async preparation ends.
 */
package com.obtatec.amiweatherlock.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.view.Surface;
import android.view.View;

import com.obtatec.amiweatherlock.framework.MediaSourceHelper;
import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.VideoPlayable;
import com.obtatec.amiweatherlock.view.SurfaceTextureCallback;
import com.obtatec.amiweatherlock.view.VideoPlayView;

public class VideoController implements VideoPlayable, SurfaceTextureCallback{
	private  final String TAG = "VideoController";
	/**
	 * Null whenever no texture-backed player exists; PreparedListener in this package reads it
	 * directly.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Set by onPause and cleared by onResume. While it is true, a newly available texture does not
	 * start a player and a prepared player is not started.
	 */
	boolean paused = false;
	/**
	 * May be null; a player built without a source is configured but not prepared until
	 * setDataSource supplies one.
	 */
	private String dataSource;
	private VideoPlayView videoView;
	private Context mContext;
	private SurfaceTexture surfaceTexture;
	
	/**
	 * These listeners are created once and attached to every player this controller builds; the
	 * error listener is created anew for each player.
	 */
	private OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
	private OnPreparedListener preparedListener = new PreparedListener(this);
	private OnCompletionListener completionListener = new CompletionListener(this);
	private OnBufferingUpdateListener  bufferingListener= new BufferingListener(this);
	
	public VideoController(Context mContext,VideoPlayView videoView) {
		this.mContext = mContext;
		this.videoView = videoView;
	}
	private void bindTextureListener(){
		 videoView.setSurfaceTextureListener(this);
	}


	/**
	 * Errors from setting the source or starting preparation are only logged, leaving the player
	 * unprepared and never started.
	 */
	private void prepareMediaPlayer() {
		 try {
			 MediaSourceHelper.setDataSource(mContext, dataSource, mediaPlayer);
			 mediaPlayer.prepareAsync();
		 } catch (IllegalArgumentException e) {
			 Logger.e(TAG,"error is IllegalArgumentException ");
		 } catch (IllegalStateException e) {
			 Logger.e(TAG,"error is IllegalStateException ");
		 }catch (Exception e) {
			 Logger.e(TAG,"IOException eeeeee"+mediaPlayer);
		 }
		
	}
	
	/**
	 * Builds a fresh player and wires the listeners before preparing, so PreparedListener is in
	 * place when async preparation finishes.
	 */
	private void initMediaPlayer(Surface surface){
		Logger.e(TAG,"initMedioPalyer is "+dataSource);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setSurface(surface);
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
		mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
		if(dataSource != null){
			prepareMediaPlayer();
		}
		surface.release();
	}

	@Override
	public void initView() {
		bindTextureListener();
	}

	@Override
	public void setDataSource(String dataSource) {
		Logger.d(TAG,"changeDataSource ---aaaaa> "+dataSource);
		this.dataSource = dataSource;
		if (this.dataSource != null && surfaceTexture != null&& mediaPlayer != null) {
			try {
				// stop throws IllegalStateException in states that do not allow it, which is
				// caught so the reset below still runs.
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				Logger.e(TAG,"error is IllegalStateException ");
			}
			mediaPlayer.reset();
			try {
				 MediaSourceHelper.setDataSource(mContext, dataSource, mediaPlayer);
				 mediaPlayer.prepareAsync();
			 } catch (IllegalArgumentException e) {
				 Logger.e(TAG,"error is IllegalArgumentException ");
			 } catch (IllegalStateException e) {
				 Logger.e(TAG,"error is IllegalStateException ");
			 }catch (Exception e) {
				 Logger.e(TAG,"IOException eeeeee"+mediaPlayer);
			 }
		}
	}

	@Override
	public void onDestory() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		this.dataSource = null;
		this.mContext = null;
	}

	@Override
	public void onPause() {
		Logger.d(TAG,"onPause ---aaaaaa> "+dataSource);
		// Set before pausing, so a preparation that finishes later does not start playback.
		paused = true;	
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		} 
	}

	@Override
	public void onResume() {
		Logger.d(TAG,"onResume ---aaaaa>"+dataSource);	
		// Builds a player if a texture arrived while paused or the previous player was released;
		// otherwise restarts the player that onPause paused.
		if(surfaceTexture != null && mediaPlayer == null){
			initMediaPlayer(new Surface(surfaceTexture));
		}else if(mediaPlayer != null && paused){
			mediaPlayer.start();
		}
		// Cleared after the player is built; the prepared callback arrives later and then finds
		// the flag cleared, so it starts the player.
		paused = false;
	}


	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface,
			int width, int height) {
		Logger.d(TAG,"onSurfaceTextureAvailable "+width+" "+height + " "+paused);
		// Stored even while paused, so onResume can build the player from it later.
		surfaceTexture = surface;
		if(!paused)
			initMediaPlayer(new Surface(surface));
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Logger.d(TAG,"onSurfaceTextureDestroyed ");
		// The player's output texture is gone, so the player is released; the next available
		// texture builds a new one.
		surfaceTexture = null;
		if(mediaPlayer !=null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		return false;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
	
	public void setVisibility(boolean visible) {
		// INVISIBLE rather than GONE, so the view keeps its place in the layout while hidden.
		int visibility = visible ? View.VISIBLE : View.INVISIBLE;
		videoView.setVisibility(visibility);
	}
}
