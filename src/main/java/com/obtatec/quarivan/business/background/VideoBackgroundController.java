/*
 * Plays a looping weather video in a TextureView placed inside the page container, and falls back
 * to a theme bitmap on the container when theme files or a video mapping are missing, or when
 * player setup throws. A weather code becomes a config key (day/night aware in MAIN_UI, a fixed
 * mapping otherwise), VideoConfigManager turns the key into a relative path, and getResourceDir
 * supplies the prefix. Resume, window focus, surface availability and setDisplayMode can all start
 * playback, each gated on the keyguard and on resume and visibility flags. The package-visible
 * fields are shared with the listener, handler and screen-callback classes built here.
 */
package com.obtatec.quarivan.business.background;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.background.IBackgroundController;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoBackgroundController implements
        TextureView.SurfaceTextureListener, IBackgroundController, AppComponents {
    /**
     * Returned by getWeatherCode when no forecast exists; -1 matches no case, so it yields the
     * "default" key and the default sun bitmaps.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * Index of the day entry read from the forecast.
     */
    private static final int VALUE_ONE = 1;

    private static final String TAG = "VideoBackgroundController";

    private AudioController audioController;
    /**
     * The listeners are built once and attached to every new player that startPlayback creates.
     */
    final private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    final private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    final private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);
    final private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    /**
     * Null whenever no video player exists: it starts null and is nulled by pause, release and
     * showStaticBackground. startPlayback replaces it, while reloadVideo reuses it.
     */
    MediaPlayer mediaPlayer;
    private ScreenStateMonitor screenMonitor;
    /**
     * Full path of the loaded video. It is cleared by pause, so the next startPlayback derives it
     * again from weatherCode.
     */
    private String currentPath;
    PlayStatus playStatus = PlayStatus.IDLE;
    /**
     * Stops resume and focus changes from starting the video twice; pause clears it so the next
     * resume can start it again.
     */
    boolean videoShown = false;
    int weatherCode;
    Handler mHandler;
    /**
     * 当前页面是否是主界面或者是预览界面
     */
    private Mode mode;
    /**
     * 当前的页面是否处于可见状态
     */
    boolean isResumed = false;
    /*
     * 非主界面时使用的视频目录
     */
    private String customVideoPath = null;
    private SurfaceTexture surfaceTexture;
    private VideoView videoView;
    private WeatherPrefStorage settings;
    /**
     * 天气页面上的容器
     */
    FrameLayout container;

    private KeyguardManager mKeyguardManager;
    /**
     * Read once in the constructor and cleared the first time applyBackground uses the fallback,
     * so the fallback image is shown at most once.
     */
    private boolean hasStaticFallback;
    /**
     * 窗口是否获得焦点
     */
    boolean hasWindowFocus;

    public VideoBackgroundController(FrameLayout container, Mode mode) {
        this.container = container;
        // The TextureView is added to the container here; the surface callbacks below drive
        // playback once it has a surface.
        videoView = new VideoView(APP_CONTEXT);
        videoView.setSurfaceTextureListener(this);
        this.container.addView(videoView);
        settings = AppDataHolder.getInstance().getSettings();
        audioController = new AudioController(APP_CONTEXT, settings.isOpenAudio());

        // The theme-file check is done once here rather than on each call.
        hasStaticFallback = ThemeDownloadManager.getInstance().hasCompleteThemeFiles(null);
        this.mode = mode;
        // mHandler and screenMonitor stay null unless the screen monitor is enabled in AppConfig;
        // release checks both for null.
        if (AppConfig.isScreenMonitorEnabled())
            initScreenMonitor();
    }

    /**
     * Builds a fresh player for currentPath on the given surface and starts asynchronous
     * preparation. When audio is enabled, the same path is also handed to the audio controller.
     * startVideo and setDisplayMode pass async true, which calls setSource(path, true);
     * onSurfaceTextureAvailable passes false, which calls play(path).
     */
    private void startPlayback(Surface srf, boolean async) {
        // The path is derived only when nothing is loaded, after construction or pause; otherwise
        // a path already set by reloadVideo is reused.
        if (currentPath == null) {
            String key = mode.equals(Mode.MAIN_UI) ? getWeatherDayNightKey(weatherCode) : getWeatherKey(weatherCode);
            String videoPath = (String) VideoConfigManager.videoConfig.get(key);
            // The prefix and the configured path are joined directly, so the separator has to come
            // from one of them.
            currentPath = getResourceDir() + videoPath;
        }
        FileInputStream fileInput = null;
        try {
            // The previous player is released before it is replaced, so two players never hold the
            // surface at once.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            // Paths under the resource directory are opened as files and passed by descriptor; any
            // other path is handed to the player as a Uri.
            if (!currentPath.startsWith(getResourceDir())) {
                mediaPlayer.setDataSource(APP_CONTEXT, Uri.parse(currentPath));
            } else {
                File video = new File(currentPath);
                fileInput = new FileInputStream(video);
                mediaPlayer.setDataSource(fileInput.getFD());
            }
            mediaPlayer.setSurface(srf);
            // PREPARING is set before prepareAsync so that reloadVideo ignores a request for the
            // same path while preparation is under way.
            playStatus = PlayStatus.PREPARING;
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnErrorListener(new VideoErrorListener(this));

            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setLooping(true);

            // prepareAsync returns at once; the player is not started here, and readiness is
            // reported to preparedListener.
            mediaPlayer.prepareAsync();
            if (isAudioEnabled()) {
                if (async) {
                    audioController.setSource(currentPath, true);
                } else {
                    audioController.play(currentPath);
                }
            }

        } catch (Exception e) {
            showStaticBackground(weatherCode);
        } finally {
            // The player does not need the descriptor after setDataSource returns, so closing the
            // stream here is allowed.
            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Points the existing player at a new path, skipping the work when that path is already
     * playing or preparing. currentPath is updated before the null check, so with no player the
     * path is only recorded, and a later startPlayback uses it instead of deriving one.
     */
    private void reloadVideo(String path) {
        if (path.equals(currentPath) && playStatus.equals(PlayStatus.PLAYING)) {
            return;
        } else if (playStatus.equals(PlayStatus.PREPARING) && path.equals(currentPath)) {
            return;
        }
        currentPath = path;
        if (mediaPlayer != null) {
            // stop followed by reset returns the player to its idle state, which setDataSource
            // requires.
            mediaPlayer.stop();
            mediaPlayer.reset();
        } else {
            return;
        }
        FileInputStream fileInput = null;
        try {

            if (!currentPath.startsWith(getResourceDir())) {
                mediaPlayer.setDataSource(APP_CONTEXT, Uri.parse(currentPath));
            } else {
                File video = new File(currentPath);
                fileInput = new FileInputStream(video);
                mediaPlayer.setDataSource(fileInput.getFD());
            }
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            showStaticBackground(weatherCode);
        } finally {
            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Looks up the city's forecast and returns the state code of day entry 1, or -1 when the
     * forecast or that day is missing.
     */
    private int getWeatherCode(String cityName) {
        WeatherData data = ForecastDataManager.getInstance().findForecast(cityName);
        if (data == null || data.getDayWeather(VALUE_ONE) == null) {
            return INVALID_VALUE;
        }
        return data.getDayWeather(VALUE_ONE).getDailyIndexInfo().getCurrentStateCode();
    }

    /**
     * Hides the video, frees the player and paints the weather bitmap (the "2" images) on the
     * container, leaving the status IDLE.
     */
    final void showStaticBackground(int weatherCode) {
        videoView.setVisibility(View.INVISIBLE);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        container.setVisibility(View.VISIBLE);
        container.setBackground(new BitmapDrawable(getWeatherBitmap(weatherCode)));
        playStatus = PlayStatus.IDLE;
    }

    /**
     * applyBackground does the mapping and reload; only when the background is not static and a
     * surface exists is a new player built on it.
     */
    final void startVideo(int weatherCode) {
        boolean showStatic = applyBackground(weatherCode);
        if (showStatic || surfaceTexture == null)
            return;

        Surface surface = new Surface(surfaceTexture);
        startPlayback(surface, true);
        // Only this local Surface wrapper is released, after startPlayback has handed it to the
        // player.
        surface.release();
    }

    /*
    Do not use VideoView to play mp4. Just use its parent view as background.
     */
    private void showFallbackBackground(int weatherCode) {
        container.setVisibility(View.VISIBLE);
        container.setBackground(new BitmapDrawable(getWeatherBitmap(weatherCode)));
    }

    /**
     * @param weatherCode
     * @return true which meant the given background was showing as static.
     */
    private boolean applyBackground(int weatherCode) {
        // The key is derived from the field this.weatherCode while the bitmaps use the parameter;
        // every caller passes the same value, since setDisplayMode and resume store the field
        // before the call.
        boolean showStatic = false;
        // Without complete theme files for the resource directory, nothing can be played.
        if (!hasResourceCached()) {
            showStaticBackground(weatherCode);
            showStatic = true;
        } else {
            String key = mode.equals(Mode.MAIN_UI) ? getWeatherDayNightKey(this.weatherCode)
                    : getWeatherKey(this.weatherCode);
            String videoPath = (String) VideoConfigManager.videoConfig.get(key);
            // A weather code whose key has no video entry falls back to the static image.
            if (videoPath == null) {
                showStaticBackground(weatherCode);
                showStatic = true;
            } else if (surfaceTexture == null && hasStaticFallback) {
                showFallbackBackground(weatherCode);
                hasStaticFallback = false;
                showStatic = true;
                return showStatic;
            } else {
                // reloadVideo returns early when this path is already playing or preparing, so
                // repeated calls with the same weather do not restart the video.
                showVideoView();
                String path = getResourceDir() + videoPath;
                reloadVideo(path);
                if (isAudioEnabled() && audioController != null) {
                    audioController.play(path);
                }
            }
        }

        return showStatic;
    }

    /**
     * Used in MAIN_UI. It picks day or night keys from TimeDefinition and groups codes by weather.
     * For example, code 5 gives "rain_day" in the day and "downpour_night" at night. Any code not
     * listed, including -1, gives "default".
     */
    private String getWeatherDayNightKey(int weatherCode) {
        boolean isDay = TimeDefinition.getInstance().isDay();
        if (isDay) {
            switch (weatherCode) {
                case 1:
                case 4:
                case 19:
                case 24:
                case 26:
                case 29:
                    return "snow_day";
                case 2:
                    return "hail_day";
                case 3:
                case 5:
                case 6:
                case 17:
                case 20:
                case 25:
                case 27:
                case 28:
                    return "rain_day";
                case 7:
                    return "cloudy_day";
                case 8:
                case 12:
                case 15:
                case 21:
                case 22:
                    return "sandstorm_day";
                case 9:
                    return "thundershower_day";
                case 10:
                case 11:
                case 13:
                case 18:
                    return "fog_day";
                case 14:
                    return "sun_day";
                case 16:
                    return "frost_day";
                case 23:
                    return "overcast_day";
                default:
                    return "default";
            }
        } else {
            switch (weatherCode) {
                case 1:
                case 4:
                case 19:
                case 24:
                case 26:
                case 29:
                    return "snow_night";
                case 2:
                    return "hail_night";
                case 3:
                case 5:
                case 6:
                case 17:
                case 20:
                case 25:
                case 27:
                case 28:
                    return "downpour_night";
                case 7:
                    return "cloudy_night";
                case 8:
                case 12:
                case 15:
                case 21:
                case 22:
                    return "sandstorm_night";
                case 9:
                    return "thundershower_night";
                case 10:
                case 11:
                case 13:
                case 18:
                    return "fog_night";
                case 14:
                    return "sun_night";
                case 16:
                    return "frost_night";
                case 23:
                    return "overcast_night";
                default:
                    return "default";
            }
        }
    }

    /**
     * Used outside MAIN_UI and ignores the time of day. It splits the rain codes: 3, 5, 17 and 28
     * give "downpour_day", while 6, 20, 25 and 27 give "rain_day". The codes -4 and -3 map
     * directly to night keys.
     */
    private String getWeatherKey(int weatherCode) {
        switch (weatherCode) {
            case -4:
                return "cloudy_night";
            case -3:
                return "sun_night";
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
                return "snow_day";
            case 2:
                return "hail_day";
            case 3:
            case 5:
            case 17:
            case 28:
                return "downpour_day";
            case 6:
            case 20:
            case 25:
            case 27:
                return "rain_day";
            case 7:
                return "cloudy_day";
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                return "sandstorm_day";
            case 9:
                return "thundershower_day";
            case 10:
            case 11:
            case 13:
            case 18:
                return "fog_day";
            case 14:
                return "sun_day";
            case 16:
                return "frost_day";
            case 23:
                return "overcast_day";
            default:
                return "default";
        }
    }

    /**
     * Chooses the "2" theme images, which back the static background and the preview snapshot.
     * Code 16 shares the snow image here. Rain codes pick the rain image in the day and downpour
     * otherwise. Codes 7 and 14 always use the day image in PREVIEW_UI. Unlisted codes give the
     * sun_day2 image.
     */
    private Bitmap getWeatherBitmap(int weatherCode) {
        Bitmap bitmap;
        switch (weatherCode) {
            case -4:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_cloudy_night2", ".jpg");
                break;
            case -3:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_night2", ".jpg");
                break;
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
            case 16:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_snow_day2", ".jpg");
                break;
            case 2:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_hail_day2", ".jpg");
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                bitmap = TimeDefinition.getInstance().isDay()?
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_rain_day2", ".jpg"):
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_downpour_day2", ".jpg");
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sandstorm_day", ".jpg");
                break;
            case 7:
                boolean isDay = true;
                if (!mode.equals(Mode.PREVIEW_UI)) {
                    isDay = TimeDefinition.getInstance().isDay();
                }
                bitmap = isDay ? ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_cloudy_day2", ".jpg") :
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_cloudy_night2", ".jpg");
                break;
            case 14:
                isDay = true;
                if (!mode.equals(Mode.PREVIEW_UI)) {
                    isDay = TimeDefinition.getInstance().isDay();
                }
                bitmap = isDay ? ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_day2", ".jpg") :
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_night2", ".jpg");
                break;
            case 9:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_thundershower_day2", ".jpg");
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_fog_day2", ".jpg");
                break;
            case 23:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_overcast_day2", ".jpg");
                break;
            default:
                bitmap = getSunDay2Bitmap();
                break;
        }
        return bitmap;
    }

    /**
     * Follows the same code grouping as getWeatherBitmap but loads the images without the "2"
     * suffix; getSnapshot uses it.
     */
    private Bitmap getWeatherStaticBitmap(int weatherCode) {
        Bitmap bitmap = null;
        switch (weatherCode) {
            case -4:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_cloudy_night", ".jpg");
                break;
            case -3:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_night", ".jpg");
                break;
            case 1:
            case 4:
            case 19:
            case 24:
            case 26:
            case 29:
            case 16:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_snow_day", ".jpg");
                break;
            case 2:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_hail_day", ".jpg");
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                bitmap = TimeDefinition.getInstance().isDay()?
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_rain_day", ".jpg"):
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_downpour_day", ".jpg");
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sandstorm_day", ".jpg");
                break;
            case 7:

                boolean isDay = true;
                if (!mode.equals(Mode.PREVIEW_UI)) {
                    isDay = TimeDefinition.getInstance().isDay();
                }
                bitmap = isDay ?
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_cloudy_day", ".jpg") :
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_cloudy_night", ".jpg");
                break;
            case 14:

                isDay = true;
                if (!mode.equals(Mode.PREVIEW_UI)) {
                    isDay = TimeDefinition.getInstance().isDay();
                }
                bitmap = isDay ?
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_day", ".jpg") :
                        ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_night", ".jpg");
                break;
            case 9:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_thundershower_day", ".jpg");
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_fog_day", ".jpg");
                break;
            case 23:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_overcast_day", ".jpg");
                break;
            default:
                bitmap = getSunDayBitmap();
                break;
        }
        return bitmap;
    }

    /**
     * The KeyguardManager is looked up lazily and cached. The method returns false if the service
     * is unavailable.
     */
    final boolean isKeyguardLocked() {
        if (mKeyguardManager == null) {
            mKeyguardManager = (KeyguardManager) APP_CONTEXT.getSystemService(Context
                    .KEYGUARD_SERVICE);
        }
        return mKeyguardManager != null && mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * The callback holds this controller, so screen events reach it until release drops the
     * monitor.
     */
    private void initScreenMonitor() {
        mHandler = new VideoHandler(this);
        screenMonitor = new ScreenStateMonitor(APP_CONTEXT);
        screenMonitor.register(new ScreenStateCallback(this));
    }

    private boolean isAudioEnabled() {
        return settings.isOpenAudio();
    }

    private void showVideoView() {
        videoView.setVisibility(View.VISIBLE);
        container.setBackgroundColor(Color.TRANSPARENT);
    }

    public static Bitmap getSunDayBitmap() {
        return ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_day", ".jpg");
    }

    public static Bitmap getSunDay2Bitmap() {
        return ThemeDownloadManager.getInstance().getThemeBitmap("bg_static_sun_day2", ".jpg");
    }

    /**
     * MAIN_UI always uses the theme directory. Other modes use customVideoPath when it is
     * non-empty and the theme directory otherwise. The result is both the path prefix and the test
     * that chooses file or Uri loading.
     */
    private String getResourceDir() {
        return mode.equals(Mode.MAIN_UI) ? ThemeDownloadManager.getInstance().getThemeDir() :
                (StringUtils.isNotEmpty(customVideoPath) ? customVideoPath
                        : ThemeDownloadManager.getInstance().getThemeDir());
    }

    private boolean hasResourceCached() {
        return ThemeDownloadManager.getInstance().hasCompleteThemeFiles(getResourceDir());
    }

    /**
     * A city without a usable forecast becomes -1, which shows the default background.
     */
    @Override
    public void setImagePath(String cityName) {
        int weatherCode = getWeatherCode(cityName);
        setDisplayMode(weatherCode);
    }

    @Override
    public void setDisplayMode(int weatherCode) {
        // The code is stored even when nothing is shown, so a later resume or focus change uses
        // it.
        this.weatherCode = weatherCode;
        if (isResumed && !isKeyguardLocked() && container.getWindowVisibility()
                == View.VISIBLE) {
            boolean showStatic = applyBackground(weatherCode);
            // A new player is built only when none exists (for example, after a pause) and a
            // surface is ready; otherwise applyBackground's reload is enough.
            if (!showStatic && mediaPlayer == null && surfaceTexture != null) {
                Surface surface = new Surface(surfaceTexture);
                startPlayback(surface, true);
                surface.release();
            }
        }
    }

    @Override
    public boolean isAnimatingAt(int weatherCode) {
        return ThemeDownloadManager.getInstance().hasCompleteThemeFiles(null);
    }

    /**
     * Stores the surface for later starts. When the page is resumed and unlocked, it plays at once
     * with async false. This path skips applyBackground, so a bad path is caught only by
     * startPlayback's fallback.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        if (isResumed && !isKeyguardLocked()) {
            showVideoView();
            Surface playerSurface = new Surface(surface);
            startPlayback(playerSurface, false);
            playerSurface.release();
            videoShown = true;
        }
    }

    /**
     * Dropping the reference makes startVideo and setDisplayMode skip playback until a new surface
     * arrives. Returning false tells TextureView not to release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = null;
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;
        // Either gaining focus or having a visible window is enough; the video then starts once
        // per resume cycle.
        if (hasFocus || container.getWindowVisibility() == View.VISIBLE) {
            if (!isKeyguardLocked() && !videoShown && isResumed) {
                startVideo(weatherCode);
                videoShown = true;
            }
        }
    }

    /**
     * Clearing currentPath makes the next startPlayback derive the path from the current weather
     * code, and clearing videoShown lets the next resume start the video again.
     */
    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playStatus = PlayStatus.PAUSE;
        currentPath = null;
        if (audioController != null)
            audioController.pause();
        videoShown = false;
        isResumed = false;
    }

    @Override
    public void resume(int weatherCode) {
        // Repeated resume calls are ignored until pause resets isResumed.
        if (!isResumed) {
            this.weatherCode = weatherCode;
            // When the keyguard is locked, isResumed still becomes true while videoShown stays
            // false, so a later focus change starts the video once the screen is unlocked.
            if (!isKeyguardLocked()) {
                if (!videoShown) {
                    startVideo(this.weatherCode);
                    videoShown = true;
                }
            }
            isResumed = true;
        }
    }

    @Override
    public void setVideoPath(String path) {
        // Only affects modes other than MAIN_UI through getResourceDir, and only from the next
        // load; nothing reloads here.
        this.customVideoPath = path;
    }

    /**
     * Frees the player and audio controller, removes this controller from MainBackgroundManager
     * according to its mode, and releases the screen monitor and handler. audioController is
     * nulled so that a later pause skips it.
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (audioController != null) {
            audioController.destroy();
            audioController = null;
        }
        if (mode.equals(Mode.MAIN_UI))
            MainBackgroundManager.getInstance().clearMainController();
        else
            MainBackgroundManager.getInstance().clearPreviewController();
        if (screenMonitor != null) {
            screenMonitor.release();
            screenMonitor = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler = null;
        }
    }

    @Override
    public Bitmap getSnapshot() {
        // The snapshot uses the images without the "2" suffix, while getPreviewSnapshot uses the
        // "2" images.
        return getWeatherStaticBitmap(weatherCode);
    }

    @Override
    public Bitmap getPreviewSnapshot() {
        return getWeatherBitmap(weatherCode);
    }

    /**
     * startPlayback sets PREPARING, pause sets PAUSE and showStaticBackground sets IDLE;
     * reloadVideo and AudioModeListener read the status.
     */
    public enum PlayStatus {
        PLAYING, PAUSE, IDLE, PREPARING
    }
}
