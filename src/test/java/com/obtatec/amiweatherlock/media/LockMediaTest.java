package com.obtatec.amiweatherlock.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.obtatec.amiweatherlock.framework.AppGlobals;
import com.obtatec.amiweatherlock.framework.LockPreferences;
import com.obtatec.amiweatherlock.framework.ResourceReader;
import com.obtatec.amiweatherlock.resource.WeatherResourceManager;
import com.obtatec.amiweatherlock.view.VideoPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * The lock's moving background: the weather's video (and, with the sound setting on, its sound)
 * plays looping behind the lock while it shows and stops when it hides; a weather without a video
 * hides the video view.
 */
@RunWith(RobolectricTestRunner.class)
public class LockMediaTest {

    @Test
    public void theWeathersVideoAndSoundPlayWhileTheLockShows() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Context context = AppGlobals.appContext;
        LockPreferences.getInstance().setAudioEnabled(true);
        String name = WeatherResourceManager.getVideoName(new ResourceReader(context).parseWeatherCode("Sunny"));
        File dir = new File(WeatherResourceManager.baseDir);
        dir.mkdirs();
        File video = new File(dir, name + ".mp4");
        File sound = new File(dir, name + ".ogg");
        video.createNewFile();
        sound.createNewFile();

        // Set up as the lock view does: stopped, then paused until the lock shows.
        VideoPlayView view = new VideoPlayView(context);
        VideoController videoController = new VideoController(context, view);
        AudioController audioController = new AudioController(context);
        videoController.onStop();
        audioController.onStop();
        videoController.onPause();
        audioController.onPause();
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        assertNull(videoController.player);
        videoController.onMessage(video.getPath());
        audioController.onMessage(sound.getPath());

        videoController.onStart();
        audioController.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(videoController.player.isPlaying());
        assertTrue(videoController.player.isLooping());
        assertTrue(audioController.player.isPlaying());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().durationHint);

        videoController.onPause();
        audioController.onPause();
        assertFalse(videoController.player.isPlaying());
        assertNull(audioController.player);

        // A weather with no video of its own hides the view.
        new MediaController(context, view).onMessage("Heavy rain");
        assertEquals(View.INVISIBLE, view.getVisibility());

        // Sound turned off while it plays: the lock's hiding still stops it and gives focus back.
        MediaController lock = new MediaController(context, new VideoPlayView(context));
        lock.onStop();
        lock.onMessage("Sunny");
        shadowOf(Looper.getMainLooper()).idle();
        LockPreferences.getInstance().setAudioEnabled(false);
        lock.onPause();
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        assertEquals(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aVideoReadyWhileTheLockIsHiddenWaitsForItToShow() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Context context = AppGlobals.appContext;
        File dir = new File(WeatherResourceManager.baseDir);
        dir.mkdirs();
        File video = new File(dir, "hidden.mp4");
        video.createNewFile();
        VideoPlayView view = new VideoPlayView(context);
        VideoController videoController = new VideoController(context, view);
        videoController.onStop();
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);

        // The lock hides, then a new weather's video arrives and gets ready.
        videoController.onPause();
        videoController.onMessage(video.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(videoController.player.isPlaying());

        videoController.onStart();
        assertTrue(videoController.player.isPlaying());
        assertTrue(videoController.player.isLooping());
    }
}
