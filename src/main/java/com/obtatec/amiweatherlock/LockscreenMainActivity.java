/*
 * Shows a lock screen window over the keyguard, built as a three-page pager whose middle page
 * holds the clock, weather, day badges, slide-unlock views and a video wallpaper. onCreate builds
 * everything in a fixed order. Controller callbacks and the shared mainHandler then feed data back
 * through showCondition, showTime and the badge setters. The activity does not finish to unlock:
 * moveToBackground sends its task back, and onResume brings it forward again through moveToFront
 * when AppState.needMoveToFront is set. The static fields in AppState carry the shown state to
 * other code, and cleanup in onDestroy releases everything.
 */
package com.obtatec.amiweatherlock;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatec.quarivan.DeviceUtils;
import com.obtatec.quarivan.data.format.WeatherTextFormatter;
import com.obtatec.quarivan.stats.Analytics;
import com.obtatec.quarivan.stats.AnalyticsEvent;
import com.obtatec.amiweatherlock.controller.BackgroundHelper;
import com.obtatec.amiweatherlock.controller.BatteryWatcher;
import com.obtatec.amiweatherlock.controller.ChangeListener;
import com.obtatec.amiweatherlock.controller.ConditionCard;
import com.obtatec.amiweatherlock.controller.DataSource;
import com.obtatec.amiweatherlock.controller.IdleMonitor;
import com.obtatec.amiweatherlock.controller.RefreshWatcher;
import com.obtatec.amiweatherlock.controller.SensorWatcher;
import com.obtatec.amiweatherlock.controller.ShortcutWatcher;
import com.obtatec.amiweatherlock.controller.WallpaperNotifier;
import com.obtatec.amiweatherlock.condition.ConditionBus;
import com.obtatec.amiweatherlock.condition.ConditionRequest;
import com.obtatec.amiweatherlock.condition.WeatherCondition;
import com.obtatec.amiweatherlock.graphics.WeatherDrawables;
import com.obtatec.amiweatherlock.graphics.WeatherIcons;
import com.obtatec.amiweatherlock.video.VideoWallpaperController;
import com.obtatec.amiweatherlock.framework.AppState;
import com.obtatec.amiweatherlock.framework.LauncherResolver;
import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.VideoCapability;
import com.obtatec.amiweatherlock.framework.IconResolver;
import com.obtatec.amiweatherlock.framework.WallpaperHost;
import com.obtatec.amiweatherlock.view.NewViewPager;
import com.obtatec.amiweatherlock.view.SlideUnlockView;
import com.obtatec.amiweatherlock.view.VideoPlayView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LockscreenMainActivity extends Activity {
    private static final String LOG_TAG = "Lock_MainActivity";

    private static final String CAMERA_PACKAGE = "com.android.camera";

    private static final String CAMERA_CLASS = "com.android.camera.Camera";

    private static final String CONDITION_EVENT = "get_condition";

    /**
     * Holds the pages in adapter order: left, main, right. onPageSelected relies on this order,
     * and cleanup sets the list to null.
     */
    private List pageViews = new ArrayList();

    boolean created = false;

    private LayoutInflater inflater;

    private NewViewPager pager;

    private LockPagerAdapter pagerAdapter;

    private FrameLayout rootView;

    private FrameLayout mainPage;

    private LinearLayout leftPage;

    private LinearLayout rightPage;

    TextView hourText;

    TextView minuteText;

    TextView dateText;

    TextView weekText;

    TextView tempHighText;

    TextView tempLowText;

    private ImageView weatherIcon;

    private ImageView tempTensIcon;

    private ImageView tempOnesIcon;

    private TextView timeHourText;

    private TextView timeMinuteText;

    private TextView timeSecondText;

    private ImageView dayIconTop;

    private ImageView dayIconMiddle;

    private ImageView dayIconBottom;

    private TextView dayBadgeTop;

    private TextView dayBadgeMiddle;

    private TextView dayBadgeBottom;

    private VideoPlayView videoView;

    /**
     * True while a custom background replaces the video. While it is set, onResume skips resuming
     * the wallpaper host, so the hidden video stays paused.
     */
    private boolean videoShowing = false;

    SlideUnlockView homeSlideUnlock;

    SlideUnlockView cameraSlideUnlock;

    LinearLayout detailLayoutOne;

    LinearLayout detailLayoutTwo;

    LinearLayout infoRowLayout;

    private ImageView unlockHintIcon;

    /**
     * Drives the video wallpaper. It is paused on pause, on moving back and when a custom
     * background is shown, resumed in onResume, and released in cleanup.
     */
    private WallpaperHost wallpaperHost;

    private VideoCapability videoSupport;

    private DataSource dataSource;

    private SensorWatcher sensorWatcher;

    private BatteryWatcher batteryWatcher;

    private RefreshWatcher refreshWatcher;

    private ShortcutWatcher shortcutWatcher;

    private IdleMonitor idleMonitor;

    private ConditionCard conditionCard;

    /**
     * Latest weather data rendered by showCondition. It may be null, and showCondition has a
     * separate branch for that case.
     */
    WeatherCondition condition;

    /**
     * Shared with the battery, refresh and idle controllers. cleanup removes three pending message
     * codes from it before teardown.
     */
    Handler mainHandler = new MainHandlerCallback(this);

    String titleText;

    /**
     * Set only by cleanup. Once it is true, onPause no longer touches the wallpaper host or
     * analytics.
     */
    private boolean destroyed;

    /**
     * setContentView happens here, so this must run after setupWindowFlags has requested its
     * window feature. The three pages are inflated separately and handed to the pager, which
     * starts on index 1 so the main page shows first. When video is unsupported the video view is
     * hidden, but the wallpaper controller is still built around it.
     */
    private void initViewPager() {
        Logger.log(LOG_TAG, " initViewPager .......");

        inflater = (LayoutInflater)this.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        rootView = (FrameLayout)inflater.inflate(R.layout.lock_main, null);
        setContentView(rootView);

        mainPage = (FrameLayout)inflater.inflate(R.layout.lock_main2, null);
        leftPage = (LinearLayout)inflater.inflate(R.layout.lock_page_left, null);
        rightPage = (LinearLayout)inflater.inflate(R.layout.lock_page_right, null);

        pager = (NewViewPager)rootView.findViewById(R.id.content);
        videoView = (VideoPlayView)mainPage.findViewById(R.id.mainVideo);

        videoSupport = VideoCapability.getInstance();
        if (!videoSupport.isSupported()) {
            videoView.setVisibility(View.GONE);
        }
        wallpaperHost = new VideoWallpaperController(this, videoView);
        wallpaperHost.init();

        pageViews.add(leftPage);
        pageViews.add(mainPage);
        pageViews.add(rightPage);

        pagerAdapter = new LockPagerAdapter(pageViews);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(1);
        pager.setOnPageChangeListener(new PagerPageListener(this));
    }

    /**
     * Makes the window show over the keyguard and dismiss it, using the keyguard window type. The
     * extra flag is skipped when AppState disables it. A SecurityException from setting it is
     * printed rather than thrown, so creation continues.
     */
    private void setupWindowFlags() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
        if (!AppState.getInstance().isExtraFlagDisabled()) {
            try {
                // sets the highest window flag bit
                getWindow().setFlags(Integer.MIN_VALUE, Integer.MIN_VALUE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (DeviceUtils.needFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Both variants lay content out behind the system bars. Passing false also adds
     * SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar; both calls in this class pass false.
     */
    private void applySystemUiVisibility(boolean visible) {
        int flags = visible
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    private void loadTitleText() {
        titleText = getResources().getString(R.string.lock_settings_title);
    }

    /**
     * Must run after initViewPager, because every view here is looked up inside mainPage, which is
     * inflated there. Both sliders start animating at once, but the camera slider, in slide mode
     * 2, starts hidden; showHomeAnimation keeps that same split. The touch hint icon also starts
     * hidden.
     */
    private void bindViews() {
        tempHighText = (TextView)mainPage.findViewById(R.id.temp_high);
        tempLowText = (TextView)mainPage.findViewById(R.id.temp_low);
        weatherIcon = (ImageView)mainPage.findViewById(R.id.weatherIcon);
        tempTensIcon = (ImageView)mainPage.findViewById(R.id.temp_tens);
        tempOnesIcon = (ImageView)mainPage.findViewById(R.id.temp_ones);
        timeHourText = (TextView)mainPage.findViewById(R.id.time_hour);
        timeMinuteText = (TextView)mainPage.findViewById(R.id.time_minute);
        timeSecondText = (TextView)mainPage.findViewById(R.id.time_second);
        hourText = (TextView)mainPage.findViewById(R.id.hourText);
        minuteText = (TextView)mainPage.findViewById(R.id.minuteText);
        detailLayoutOne = (LinearLayout)mainPage.findViewById(R.id.detailLayout1);
        dateText = (TextView)mainPage.findViewById(R.id.dateText);
        detailLayoutTwo = (LinearLayout)mainPage.findViewById(R.id.detailLayout2);
        weekText = (TextView)mainPage.findViewById(R.id.weekText);
        infoRowLayout = (LinearLayout)mainPage.findViewById(R.id.infoRow);
        dayBadgeTop = (TextView)mainPage.findViewById(R.id.badge_day1);
        dayBadgeMiddle = (TextView)mainPage.findViewById(R.id.badge_day2);
        dayBadgeBottom = (TextView)mainPage.findViewById(R.id.badge_day3);
        dayIconTop = (ImageView)mainPage.findViewById(R.id.day_icon1);
        dayIconMiddle = (ImageView)mainPage.findViewById(R.id.day_icon2);
        dayIconBottom = (ImageView)mainPage.findViewById(R.id.day_icon3);
        homeSlideUnlock = (SlideUnlockView)mainPage.findViewById(R.id.unlockHome);
        homeSlideUnlock.setBackgroundRes(R.drawable.lock_bg_unlock_camera);
        homeSlideUnlock.startSlideAnimation();
        cameraSlideUnlock = (SlideUnlockView)mainPage.findViewById(R.id.unlockCamera);
        cameraSlideUnlock.setBackgroundRes(R.drawable.lock_bg_unlock_home);
        cameraSlideUnlock.startSlideAnimation();
        cameraSlideUnlock.setSlideMode(2);
        cameraSlideUnlock.setVisibility(View.GONE);
        unlockHintIcon = (ImageView)mainPage.findViewById(R.id.fullscreen_unlock_hint);
        unlockHintIcon.setOnTouchListener(new HomeTouchListener(this));
        unlockHintIcon.setVisibility(View.GONE);
    }

    /**
     * Each controller gets a callback object that wraps this activity. The sensor watcher starts
     * and the battery and refresh watchers register right away. The idle monitor, by contrast, is
     * started only in moveToFront.
     */
    private void initControllers() {
        dataSource = new DataSource(this);
        dataSource.setListener(new DataCallback(this));

        conditionCard = new ConditionCard(this);
        conditionCard.setListener(new CardCallback(this));

        sensorWatcher = new SensorWatcher(this);
        sensorWatcher.setListener(new SensorCallback(this));
        sensorWatcher.start();

        batteryWatcher = new BatteryWatcher(this, mainHandler);
        batteryWatcher.setListener(new WatcherCallback(this));
        batteryWatcher.register(LockscreenMainActivity.this);

        refreshWatcher = new RefreshWatcher(this, mainHandler);
        refreshWatcher.setListener(new RefreshCallback(this));
        refreshWatcher.register(LockscreenMainActivity.this);

        shortcutWatcher = new ShortcutWatcher(this);
        ShortcutListener l = new ShortcutListener(this);
        shortcutWatcher.setListener(l);

        idleMonitor = new IdleMonitor(this, mainHandler);
        idleMonitor.setListener(new ShortcutCallback(this));

        WallpaperCallback wallpaperCallback = new WallpaperCallback(this);
        WallpaperNotifier.getInstance().setListener(wallpaperCallback);
    }

    /**
     * Undoes initControllers for the data source, sensor watcher, idle monitor, shortcut watcher
     * and the wallpaper notifier's listener. It clears their listeners and nulls the field
     * references. cleanup calls it after releasing the wallpaper host.
     */
    private void releaseControllers() {
        dataSource.release();
        dataSource.setListener(null);
        dataSource = null;
        sensorWatcher.stop();
        sensorWatcher.setListener((ChangeListener)null);
        sensorWatcher = null;
        idleMonitor.release();
        shortcutWatcher.setListener(null);
        shortcutWatcher = null;
        WallpaperNotifier.getInstance().setListener(null);
    }

    private void applyCameraTransition() {
        // Slides the incoming screen up from below with no exit animation. Used after starting the
        // camera and when moving the task back.
        overridePendingTransition(R.anim.lock_push_up_in, 0);
    }

    private void onCameraLaunchFailed() {

    }

    /**
     * Tries the fixed camera component first. On any exception it falls back to the package and
     * class cached in AppState, resolving them through LauncherResolver only if either is null. If
     * the fallback also fails, control goes to onCameraLaunchFailed and the error is printed. The
     * finally block moves the lock task back in every case, so the lock screen leaves the front
     * even when no camera started; the analytics event is sent after that.
     */
    final void launchCamera() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setComponent(new ComponentName(CAMERA_PACKAGE, CAMERA_CLASS));
            intent.setPackage(CAMERA_PACKAGE);
            startActivity(intent);
            applyCameraTransition();
        } catch (Exception e) {
            try {
                if (AppState.cameraPackage == null || AppState.cameraClass == null) {
                    LauncherResolver.resolveCameraActivity();
                }

                intent.setComponent(new ComponentName(AppState.cameraPackage, AppState.cameraClass));
                intent.setPackage(AppState.cameraPackage);
                startActivity(intent);
                applyCameraTransition();
            } catch (Exception e2) {
                onCameraLaunchFailed();
                e2.printStackTrace();
            }
        } finally {
            moveToBackground();
        }
        Analytics.onEvent(this, AnalyticsEvent.LAUNCH_CAMERA);
    }

    /**
     * With the three pages, index 2 (the last) sends the lock screen to the background and index 0
     * posts DelayedPageTask to run after 300 ms. Index 1, the main page, does nothing.
     */
    final void onPageSelected(int index) {
        Logger.log(LOG_TAG, "dealPosViewPager pos " + index + " ");
        if (index == pagerAdapter.getPageCount() - 1) {
            moveToBackground();
        } else if (index == 0) {
            mainHandler.postDelayed(new DelayedPageTask(this), 300);
        }
    }

    @Override
    public void finish() {
        Log.d(LOG_TAG, "main finish");
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Home key by returning true, so default handling does not run; every other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The superclass is not called, so Back neither finishes nor leaves the lock screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.log(LOG_TAG, " onNewIntent ");
        super.onNewIntent(intent);
    }

    /**
     * When AppState.needMoveToFront is set, the lock screen is returning after moveToBackground,
     * so the watchers and idle monitor restart first. The wallpaper host resumes only while no
     * custom background is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppState.needMoveToFront) {
            moveToFront();
        }
        Logger.log(LOG_TAG, "onResume  " + videoShowing);
        if (!videoShowing) {
            wallpaperHost.resume();
        }

        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!destroyed) {
            Logger.log(LOG_TAG, " onPause ");
            wallpaperHost.pause();
            Analytics.onPause(this);
        }
    }

    /**
     * Shows the home slider and hides the camera slider. The slide animation restarts only when
     * needAnimation is true.
     */
    private void showHomeAnimation(boolean needAnimation) {
        Logger.log(LOG_TAG, " showHomeAnimation " + needAnimation);
        homeSlideUnlock.setVisibility(View.VISIBLE);
        if (needAnimation) {
            homeSlideUnlock.startSlideAnimation();
            homeSlideUnlock.invalidate();
        }
        cameraSlideUnlock.setVisibility(View.GONE);
    }

    private void showContent() {
        rootView.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        rootView.setVisibility(View.INVISIBLE);
    }

    private void unregisterCondition() {
        ConditionBus.getInstance().unregister(CONDITION_EVENT);
    }

    /**
     * Pending handler messages are dropped and destroyed is set before the wallpaper host and
     * controllers are released. Setting lockTaskId to -1 and lockShowing to false tells other
     * code, through AppState, that no lock screen is up.
     */
    private void cleanup() {
        AppState.lockTaskId = -1;
        unregisterCondition();
        mainHandler.removeMessages(20140618);
        mainHandler.removeMessages(20140620);
        mainHandler.removeMessages(20140619);
        destroyed = true;
        pageViews = null;
        wallpaperHost.release();
        releaseControllers();
        AppState.lockShowing = false;
    }

    /**
     * Renders the condition field onto the main page. With a null condition it only asks the
     * wallpaper host for no weather and applies the default background.
     */
    final void showCondition() {
        if (condition != null) {
            Logger.log(LOG_TAG, "showCondition " + condition.toString());
            if (conditionCard != null) {
                conditionCard.setCondition(condition);
                conditionCard.refresh();
            }

            String weatherCode = condition.getWeatherCode();

            // A null city shows the default city string instead. Names longer than six characters
            // are cut to five plus an ellipsis, and both text views switch to the smaller size.
            // For example, the nine-letter Vancouver becomes Vanco..., while a six-letter name
            // stays whole at the normal size.
            if (condition.getCity() != null) {
                String city = condition.getCity();
                boolean longCity = city.length() > 6;
                if (longCity) {
                    city = city.substring(0, 5) + "...";
                    tempHighText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.text_size_temp_very_long));
                    tempLowText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.text_size_temp_very_long));
                } else {
                    tempHighText
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.text_size_temp));
                    tempLowText
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.text_size_temp));
                }
                tempHighText.setText(city);
            } else {
                tempHighText.setText(R.string.lock_text_default_city);
            }

            // The view named tempLowText gets the text for the weather code, not a temperature.
            tempLowText.setText(WeatherTextFormatter.getInstance().getWeatherText(weatherCode));

            // The temperature is split into digits, for example 23 or -23 gives 2 and 3.
            int temperature = Math.abs(condition.getTemperature());
            int dig0 = temperature / 10;
            int dig1 = temperature % 10;
            tempTensIcon.setImageResource(WeatherIcons.getDigitRes(dig0));
            tempOnesIcon.setImageResource(WeatherIcons.getDigitRes(dig1));

            // Any failure while resolving the icon is logged with the condition and whether the
            // resolver was built, and the previous icon stays in place. A null drawable also
            // leaves the icon unchanged.
            IconResolver iconResolver = null;
            try {
                iconResolver = new IconResolver(this);
                int index = iconResolver.getIconIndex(weatherCode);
                Drawable drawable = WeatherDrawables.getDrawable(LockscreenMainActivity.this, index);
                if (drawable != null) {
                    weatherIcon.setImageDrawable(drawable);
                }
            } catch (Exception e) {
                Logger.logError(LOG_TAG, "info " + condition.toString() + (iconResolver == null));
                e.printStackTrace();
            }

            // A custom background replaces the video: playback is paused, the video view hidden,
            // and videoShowing set so onResume will not restart it. Otherwise the background and
            // video follow the weather code, and the video view is made visible only where video
            // is supported.
            if (BackgroundHelper.hasCustomBackground()) {
                wallpaperHost.pause();
                videoView.setVisibility(View.INVISIBLE);
                videoShowing = true;
                if (null != mainPage) {
                    mainPage.setBackgroundDrawable(BackgroundHelper.getCustomBackground());
                }
            } else {
                videoShowing = false;
                if (null != mainPage) {
                    mainPage.setBackgroundResource(BackgroundHelper.getBackgroundRes(weatherCode));
                }
                if (videoSupport.isSupported()) {
                    videoView.setVisibility(View.VISIBLE);
                }
                wallpaperHost.showWeather(weatherCode);
            }

        } else {
            Logger.log(LOG_TAG, "showCondition null ");
            wallpaperHost.showWeather(null);
            mainPage.setBackgroundResource(BackgroundHelper.getBackgroundRes(null));
       }
    }

    /**
     * Formats the current time, parses it back, and reformats it without seconds. It then splits
     * the result on spaces into date, hours:minutes and the short weekday name. These go, in that
     * order, to the views named hour, minute and second. The output pattern puts two spaces
     * between its three parts.
     */
    final void showTime() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E");
        SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy/MM/dd HH:mm E");
        String before = sdfIn.format(now);
        String timeStr = null;
        try {
            Date nowDate = sdfIn.parse(before);
            timeStr = sdfOut.format(nowDate);
            Logger.log(LOG_TAG, " showTime " + before + " " + timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeSlices = timeStr.split(" ");
        timeHourText.setText(timeSlices[0]);
        timeMinuteText.setText(timeSlices[1]);
        timeSecondText.setText(timeSlices[2]);
    }

    /**
     * Registers a request under CONDITION_EVENT whose callback wraps this activity;
     * unregisterCondition removes the same key in cleanup.
     */
    private void loadCondition() {
        ConditionRequest r = new ConditionRequest(new ConditionCallback(this));
        ConditionBus.getInstance().register(CONDITION_EVENT, r);
    }

    /**
     * Hides the lock screen by sending its whole task back instead of finishing, so the activity
     * and its views survive for moveToFront. Clearing the AppState flags marks it as not shown,
     * and the idle monitor stops until the next moveToFront.
     */
    private void moveToBackground() {
        Logger.log(LOG_TAG, " moveBack ");
        wallpaperHost.pause();
        AppState.lockShowing = false;
        AppState.needMoveToFront = false;
        AppState.needResetPager = false;
        moveTaskToBack(true);
        applyCameraTransition();
        idleMonitor.stop();
        Analytics.onEvent(this, AnalyticsEvent.MOVE_BACK);
    }

    /**
     * Reverses moveToBackground: it hides the status bar, marks the lock as showing, and restarts
     * the sensor, battery and refresh watchers and the idle monitor. The pager's adapter is reset
     * to the main page only when AppState.needResetPager is set.
     */
    private void moveToFront() {
        Logger.log(LOG_TAG, " moveFront ");
        applySystemUiVisibility(false);
        AppState.lockShowing = true;
        sensorWatcher.start();
        batteryWatcher.register(this);
        refreshWatcher.register(this);
        if (AppState.needResetPager) {
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(1);
        }
        showHomeAnimation(true);
        idleMonitor.start();
        Analytics.onEvent(this, AnalyticsEvent.MOVE_FRONT);
    }

    /**
     * Each badge setter hides the badge text and its icon when the amount is zero, and shows both
     * with the number otherwise; a negative value appears as text, for example -3. This one drives
     * dayBadgeTop and dayIconTop.
     */
    final void setBottomBadge(int amount) {
        if (amount == 0) {
            dayBadgeTop.setVisibility(View.GONE);
            dayIconTop.setVisibility(View.GONE);
        } else {
            dayBadgeTop.setText("" + amount);
            dayBadgeTop.setVisibility(View.VISIBLE);
            dayIconTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule, applied to dayBadgeMiddle and dayIconMiddle.
     */
    private void setMiddleBadge(int amount) {
        if (amount == 0) {
            dayBadgeMiddle.setVisibility(View.GONE);
            dayIconMiddle.setVisibility(View.GONE);
        } else {
            dayBadgeMiddle.setText("" + amount);
            dayBadgeMiddle.setVisibility(View.VISIBLE);
            dayIconMiddle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule, applied to dayBadgeBottom and dayIconBottom.
     */
    private void setTopBadge(int amount) {
        if (amount == 0) {
            dayBadgeBottom.setVisibility(View.GONE);
            dayIconBottom.setVisibility(View.GONE);
        } else {
            dayBadgeBottom.setText("" + amount);
            dayBadgeBottom.setVisibility(View.VISIBLE);
            dayIconBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters. Window flags come before any content, and views are bound before the
     * controllers, showCondition and showTime use them. AppState then records the lock as showing
     * and stores this task id, which cleanup resets to -1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowFlags();
        loadCondition();
        loadTitleText();
        initViewPager();
        bindViews();
        initControllers();
        showCondition();
        showTime();
        created = true;
        AppState.lockShowing = true;
        AppState.needMoveToFront = false;
        AppState.lockTaskId = getTaskId();
        applySystemUiVisibility(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Returns the pager to the main page with a smooth scroll whenever the activity stops, so
        // it reopens there.
        pager.setCurrentItem(1, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        Log.d(LOG_TAG, "main onDestroy");
        super.onDestroy();
        // Runs after super.onDestroy and releases the handler messages, condition registration,
        // wallpaper host and controllers.
        cleanup();
    }

}
