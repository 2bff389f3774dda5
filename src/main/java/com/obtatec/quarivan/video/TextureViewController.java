/*
 * Plays a looping weather background video on a TextureView, with a matching audio track through
 * AudioController. A city's weather code from ForecastDataManager is mapped by getWeatherVideoKey
 * to a key. VideoConfig.configMap turns that key into a file name, and switchVideo resolves the
 * name to a path or URL. The MediaPlayer exists only once onSurfaceTextureAvailable runs; before
 * that, switchVideo only records playUrl for that callback to load. playStatus, pendingUrl and
 * cachedUrl track pause and resume, so a paused source that is asked for again restarts instead of
 * reloading; the four player listeners are built with a reference to this controller.
 */
package com.obtatec.quarivan.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.obtatec.quarivan.R;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.io.IOException;

public class TextureViewController implements TextureView.SurfaceTextureListener {
    private static final String TAG = "TextureViewController";
    /**
     * Sentinel for getWeatherValue: -1 reads day 1 but takes getWeatherCode instead of
     * getCurrentWeatherCode.
     */
    private static final int NO_DAY = -1;
    private Context mContext;
    WeatherTextureView textureView;

    MediaPlayer mediaPlayer;
    String pendingUrl;
    String currentUrl;
    private String playUrl;
    private String cachedUrl;
    private String videoName;
    /**
     * IDLE until a source is loaded, PAUSE while a source is being prepared or is paused, and
     * RE_PAUSE after pause() is called twice with no resume in between.
     */
    PlayStatus playStatus = PlayStatus.IDLE;

    private final MediaPlayer.OnPreparedListener preparedListener = new TextureViewPreparedListener(this);
    private final MediaPlayer.OnCompletionListener completionListener = new TextureViewCompletionListener(this);
    private final MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);
    private WeatherPrefStorage networkChecker;
    private AudioController audioController;
    boolean looping = false;
    /**
     * True between the surface becoming available and being destroyed.
     */
    boolean surfaceReady = false;

    public TextureViewController(WeatherTextureView texture, Context context) {
        setup(texture, context);
    }

    /**
     * Registering as the listener is what later creates the MediaPlayer. The audio controller
     * requests focus at construction only when the audio preference is on, and checking that
     * preference also creates networkChecker.
     */
    private void setup(WeatherTextureView texture, Context context) {
        mContext = context;
        textureView = texture;
        textureView.setSurfaceTextureListener(this);
        audioController = new AudioController(context, canPlayVideo());
    }

    /**
     * Reports whether the video for a weather code can play without a download. Returns false when
     * configMap is null or has no entry for the key. In system-video mode it checks for the file
     * under the current theme path. Otherwise a known URL in videoUrlMap counts as cached, and
     * failing that the answer comes from networkChecker.hasOfflineConfig().
     */
    public static boolean isVideoCached(int dayIndex, WeatherPrefStorage networkChecker) {
        boolean isCached = false;
        if (VideoConfig.configMap != null) {
            String videoKey = getWeatherVideoKey(dayIndex);
            String originVideoName = (String) VideoConfig.configMap.get(videoKey);
            if (originVideoName == null) {
                isCached = false;
            } else {
                if (FeatureFlags.useSystemVideo()) {
                    String curPath = ThemeDownloadManager.getInstance().getThemeDir() + originVideoName;
                    File file = new File(curPath);
                    isCached = file.exists();
                } else {
                    if (VideoConfig.videoUrlMap.get(originVideoName) != null) {
                        isCached = true;
                    } else {
                        isCached = networkChecker.hasOfflineConfig();
                    }
                }
            }
        }
        return isCached;
    }

    /**
     * Reloads the existing player with the synchronous prepare(); nothing happens while no player
     * exists. In system-video mode, and for paths under the theme directory, the string is set as
     * a file path; anything else is parsed as a Uri with the context. An IOException is logged and
     * leaves the player reset.
     */
    private void prepareSource(final String url) {
        if (mediaPlayer != null) {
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
                Logger.error(TAG, "error : " + e.getMessage(), e);
            }
        }

    }

    /**
     * Maps a weather code to a configMap key; several codes share a group, e.g. 3, 5, 6, 17, 20,
     * 25, 27 and 28 give rain_day by day and downpour_night at night. Unknown codes, including the
     * -1 that getWeatherValue returns for missing data, give "default". Day or night is decided by
     * TimeDefinition at the time of the call.
     */
    public static String getWeatherVideoKey(int day) {
        boolean isDay = TimeDefinition.getInstance().isDayTime();
        String videoKey = "default";
        if (isDay) {
            switch (day) {
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
                videoKey = "snow_day";
                break;
            case 2:
                videoKey = "hail_day";
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                videoKey = "rain_day";
                break;
            case 7:
                videoKey = "cloudy_day";
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                videoKey = "sandstorm_day";
                break;
            case 9:
                videoKey = "thundershower_day";
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                videoKey = "fog_day";
                break;
            case 14:
                videoKey = "sun_day";
                break;
            case 16:
                videoKey = "frost_day";
                break;
            case 23:
                videoKey = "overcast_day";
                break;
            default:
                break;
            }
        } else {
            switch (day) {
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
                videoKey = "snow_night";
                break;
            case 2:
                videoKey = "hail_night";
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                videoKey = "downpour_night";
                break;
            case 7:
                videoKey = "cloudy_night";
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                videoKey = "sandstorm_night";
                break;
            case 9:
                videoKey = "thundershower_night";
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                videoKey = "fog_night";
                break;
            case 14:
                videoKey = "sun_night";
                break;
            case 16:
                videoKey = "frost_night";
                break;
            case 23:
                videoKey = "overcast_night";
                break;
            default:
                break;
            }
        }
        return videoKey;
    }

    // Maps a weather code to a drawable resource id, depending on day or night.
    public static int getWeatherIconRes(int day) {
        boolean isDay = TimeDefinition.getInstance().isDayTime();
        // Unknown codes, including -1, get this default id. By day code 14 maps to the same id; at
        // night code 14 maps to a different one.
        int res = R.drawable.bg_static_snow_day;
        if (isDay) {
            switch (day) {
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
                res = R.drawable.bg_static_sandstorm_day;
                break;
            case 2:
                res = R.drawable.bg_static_fog_day;
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                res = R.drawable.bg_static_overcast_day;
                break;
            case 7:
                res = R.drawable.bar_selector;
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                res = R.drawable.bg_static_rain_day;
                break;
            case 9:
                res = R.drawable.bg_static_sun_night;
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                res = R.drawable.bg_static_downpour_day;
                break;
            case 14:
                res = R.drawable.bg_static_snow_day;
                break;
            case 16:
                res = R.drawable.bg_static_sandstorm_day;
                break;
            case 23:
                res = R.drawable.bg_static_hail_day;
                break;
            default:
                break;
            }
        } else {
            switch (day) {
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
                res = R.drawable.bg_static_sandstorm_day;
                break;
            case 2:
                res = R.drawable.bg_static_fog_day;
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                res = R.drawable.bg_static_cloudy_night;
                break;
            case 7:
                res = R.drawable.bg_static_cloudy_day;
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                res = R.drawable.bg_static_rain_day;
                break;
            case 9:
                res = R.drawable.bg_static_sun_night;
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                res = R.drawable.bg_static_downpour_day;
                break;
            case 14:
                res = R.drawable.bg_static_sun_day;
                break;
            case 16:
                res = R.drawable.bg_static_sandstorm_day;
                break;
            case 23:
                res = R.drawable.bg_static_hail_day;
                break;
            default:
                break;
            }
        }
        return res;
    }

    /**
     * Uses today's current weather code (day 1).
     */
    public static int getIconResByCity(String city) {
        int weatherIndex = getWeatherValue(city, 1);
        return getWeatherIconRes(weatherIndex);
    }

    /**
     * Returns -1 when the city is unknown or the requested day has no data. Day 1 reads the
     * current weather code; any other day reads the forecast code, with NO_DAY treated as day 1.
     * For example, (city, -1) checks getDayWeather(1) and returns its getWeatherCode().
     */
    public static int getWeatherValue(String city, int day) {
        ForecastDataManager dataManager = ForecastDataManager.getInstance();
        WeatherData cityWeatherData = dataManager.findForecast(city);
        int weatherValue = -1;
        if (cityWeatherData != null) {
            if (day == NO_DAY && cityWeatherData.getDayWeather(1) == null) {
                weatherValue = -1;
            } else if (day != NO_DAY && cityWeatherData.getDayWeather(day) == null) {
                weatherValue = -1;
            } else {
                if (day == 1) {
                    weatherValue = cityWeatherData.getDayWeather(day).getDailyIndexInfo().getCurrentStateCode();
                } else {
                    weatherValue = cityWeatherData.getDayWeather(day == NO_DAY ? 1 : day).getDailyIndexInfo().getPrimaryStateCode();
                }
            }
        }
        return weatherValue;
    }

    /**
     * Resolves the key to a file name, then to a load URL. System-video mode prefixes the theme
     * path; otherwise a cloud URL from videoUrlMap wins over a file under the theme path. With no
     * player yet, the URL is only stored for onSurfaceTextureAvailable. When paused on the same
     * URL, video and audio resume. In any other case the source reloads and the new audio track
     * starts. Audio gets the full path in system mode and the bare file name otherwise, since
     * AudioController resolves names itself.
     */
    private void switchVideo(String videoKey, boolean looping) {
        String originVideoName = (String) VideoConfig.configMap.get(videoKey);
        String loadUrl;
        if (FeatureFlags.useSystemVideo()) {
            String realPath = ThemeDownloadManager.getInstance().getThemeDir();
            loadUrl = realPath + originVideoName;
        } else {
            if (VideoConfig.videoUrlMap.get(originVideoName) != null) {
                loadUrl = (String) VideoConfig.videoUrlMap.get(originVideoName);
            } else {
                loadUrl = ThemeDownloadManager.getInstance().getThemeDir() + originVideoName;
            }
        }
        this.looping = looping;
        pendingUrl = null;
        videoName = originVideoName;
        playUrl = loadUrl;
        if (mediaPlayer == null) {
            cachedUrl = loadUrl;
        } else if (playStatus.equals(PlayStatus.PAUSE) && loadUrl.equals(cachedUrl)) {
            mediaPlayer.start();
            if (canPlayVideo()) {
                if (FeatureFlags.useSystemVideo()) {
                    audioController.play(false, loadUrl, true);
                } else {
                    audioController.play(false, videoName, true);
                }
            }
        } else {
            cachedUrl = loadUrl;
            playStatus = PlayStatus.PAUSE;
            prepareSource(loadUrl);
            if (canPlayVideo()) {
                if (FeatureFlags.useSystemVideo()) {
                    audioController.playSource(loadUrl);
                } else {
                    audioController.playSource(videoName);
                }
            }
        }
    }

    /**
     * Returns the stored isOpenAudio preference. The storage object is created on first call,
     * which setup triggers, so networkChecker stays set after construction.
     */
    private boolean canPlayVideo() {
        if (networkChecker == null) {
            networkChecker = new WeatherPrefStorage(mContext);
        }
        if (networkChecker.isOpenAudio()) {
            return true;
        }
        return false;
    }

    /**
     * With canOffLine, loadUrl is treated as a city and replayed through playByCity without
     * looping. Otherwise a double pause is reduced to PAUSE. While paused, audio is restarted, or
     * stopped when force is set and audio is off, and the cached video source reloads. From IDLE
     * or PLAYING nothing else happens.
     */
    public void resume(boolean force, boolean canOffLine, String loadUrl) {
        pendingUrl = null;
        if (canOffLine) {
            playByCity(loadUrl, false);
        } else {
            if (playStatus.equals(PlayStatus.RE_PAUSE)) {
                playStatus = PlayStatus.PAUSE;
            }
            if (playStatus.equals(PlayStatus.PAUSE)) {
                if (FeatureFlags.useSystemVideo()) {
                    audioController.play(force, cachedUrl, canPlayVideo());
                } else {
                    audioController.play(force, videoName, canPlayVideo());
                }
                prepareSource(cachedUrl);
            }
        }
    }

    public void playLooped(String videoKey) {
        switchVideo(videoKey, true);
    }

    /**
     * Checks the video for today's current weather code.
     */
    public boolean isCachedByCity(String city) {
        return isVideoCached(getWeatherValue(city, 1), networkChecker);
    }

    /**
     * currentUrl holds the city name, which pause() copies into pendingUrl.
     */
    public void playByCity(String city, boolean looping) {
        String videoKey = getWeatherVideoKey(getWeatherValue(city, 1));
        currentUrl = city;
        switchVideo(videoKey, looping);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Loads playUrl, which switchVideo stores while no player exists, so a video requested
        // before the surface appears starts here. A new player is created on every availability
        // callback.
        Surface mSurface = new Surface(surface);
        surfaceReady = true;
        boolean prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();
            if (FeatureFlags.useSystemVideo()) {
                mediaPlayer.setDataSource(playUrl);
            } else {
                if (playUrl.startsWith(ThemeDownloadManager.getInstance().getThemeDir())) {
                    mediaPlayer.setDataSource(playUrl);
                } else {
                    mediaPlayer.setDataSource(mContext, Uri.parse(playUrl));
                }
            }
            mediaPlayer.setSurface(mSurface);
            mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            // The player loops regardless of the looping flag set by switchVideo.
            mediaPlayer.setLooping(true);
            if (canPlayVideo()) {
                if (FeatureFlags.useSystemVideo()) {
                    audioController.playSource(playUrl);
                } else {
                    audioController.playSource(videoName);
                }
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
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets TextureView release the SurfaceTexture; the player rendering to it is
        // released here and recreated when the surface becomes available again.
        surfaceReady = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The first call moves to PAUSE and remembers the current city in pendingUrl; a second call
     * with no resume in between moves to RE_PAUSE, which resume() turns back into PAUSE. Audio is
     * paused only when a video player exists.
     */
    public void pause() {
        if (playStatus.equals(PlayStatus.PAUSE)) {
            playStatus = PlayStatus.RE_PAUSE;
        } else {
            playStatus = PlayStatus.PAUSE;
            pendingUrl = currentUrl;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (mediaPlayer != null) {
            audioController.pause();
        }
    }

    /**
     * audioController is null afterwards, so this must be the last call on the controller.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioController.release();
        audioController = null;
    }

    /**
     * Shared with AudioController and its listeners, which use the same states.
     */
    public enum PlayStatus {
        PLAYING, PAUSE, IDLE, RE_PAUSE;
    }
}
