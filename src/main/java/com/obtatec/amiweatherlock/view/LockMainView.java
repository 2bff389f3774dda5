/*
 * Builds and drives a three-page lock screen whose swipe pager sits inside a home frame, with the
 * weather page shown first. attachContext must run once before anything else. It queues a weather
 * query, inflates the pages, finds the widgets, starts the monitors whose listeners call back into
 * this object, and then paints the weather and the time. resume repaints, restarts the monitors
 * and returns the pager to the weather page. destroy cancels the query, drops pending handler
 * messages and the shared instance, and releases the monitors. Reaching the last page removes the
 * lock window, and reaching the first opens the camera.
 */
package com.obtatec.amiweatherlock.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.amiweatherlock.LockScreenPagerAdapter;
import com.obtatec.amiweatherlock.StarLockService;
import com.obtatec.amiweatherlock.lockscreen.BatteryMonitor;
import com.obtatec.amiweatherlock.lockscreen.ConditionObserverManager;
import com.obtatec.amiweatherlock.lockscreen.LockScreenAlertManager;
import com.obtatec.amiweatherlock.lockscreen.LockWallpaperHelper;
import com.obtatec.amiweatherlock.lockscreen.LockscreenPhoneManager;
import com.obtatec.amiweatherlock.lockscreen.LockscreenTimeUpdateManager;
import com.obtatec.amiweatherlock.lockscreen.MissMessageManager;
import com.obtatec.amiweatherlock.framework.DeviceRuntime;
import com.obtatec.amiweatherlock.framework.ResourceReader;
import com.obtatec.amiweatherlock.framework.LockEventListener;
import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.framework.LockPreferences;
import com.obtatec.amiweatherlock.framework.LockscreenUtils;
import com.obtatec.amiweatherlock.media.MediaController;
import com.obtatec.amiweatherlock.resource.LockscreenResources;
import com.obtatec.amiweatherlock.condition.ConditionFetchTask;
import com.obtatec.amiweatherlock.condition.RequestDispatcher;
import com.obtatec.amiweatherlock.condition.WeatherCondition;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LockMainView {
	/**
	 * openCamera tries this component first and falls back to the one stored in DeviceRuntime if
	 * starting it throws.
	 */
	private final static String   cameraPackage   = "com.android.camera";
	private final static String   cameraActivity  = "com.android.camera.Camera";
	private static final String   logTag = "Lock_MainActivity";
	/**
	 * The weather query is registered with TaskExecutor under this key. Registering again replaces
	 * the running query, and destroy cancels by the same key.
	 */
	private static final String   conditionKey = "get_condition";
	/**
	 * showCondition reads this field. While it is null, showCondition paints the no-condition
	 * background and sets no city, condition or temperature text.
	 */
	WeatherCondition              condition;
	private LockPreferences       lockConfig;
	/**
	 * Pages go to the adapter in this order: clock, weather, third. Index 1 is where the lock
	 * screen opens, and destroy sets the list to null.
	 */
	private List                  pageViews                = new ArrayList();
	private LayoutInflater        inflater;
	/**
	 * Controller for the video behind the weather page. It is paused on removal and on refresh,
	 * and resume starts it only when no custom theme image is shown.
	 */
	private LockEventListener     lockDisplay;
	private Context               context;
    /**
     * Four clock digit images; showTime sets each one from a single decimal digit of the hour or
     * minute.
     */
    private ImageView hourTensIcon;
    private ImageView hourOnesIcon;
    private ImageView minuteTensIcon;
    private ImageView minuteOnesIcon;
    /**
     * Three count badges on the weather page. Each is a text and icon pair that is hidden while
     * its count is zero.
     */
    private TextView badgeText1;
    private ImageView badgeIcon1;
    private TextView badgeText2;
    private ImageView badgeIcon2;
    private TextView badgeText3;
    private ImageView badgeIcon3;
    private ImageView conditionIcon;
    private ImageView unlockHandle;
	/**
	 * Shared instance that getInstance creates and destroy clears.
	 */
	private static LockMainView   instance;
	private BatteryMonitor        themeWatcher;
	private MissMessageManager    screenMonitor;
	private ConditionObserverManager settingsObserver;
	private LockscreenTimeUpdateManager refreshTimer;
	private LockScreenPagerAdapter pagerAdapter;
	private TextView              dateText;
	private TextView              weekText;
	private TextView              cityText;
	private TextView              conditionText;
	private TextView              temperatureText;
	private LockScreenAlertManager conditionPanel;
	private VideoPlayView videoView;
	private FrameLayout homePage;
	private LinearLayout clockPage;
	NewViewPager viewPager;
	private LinearLayout thirdPage;
	private FrameLayout weatherPage;
    LinearLayout windContainer;
    LinearLayout humidityContainer;
    TextView windText;
    TextView humidityText;
    TextView pressureText;
    TextView uvText;
	SlideUnlockView homeSlider;
	LinearLayout bottomRow;
	SlideUnlockView unlockSlider;
	String defaultText;
	/**
	 * Handler shared by the weather updater, notifier and refresh timer, and used for the delayed
	 * step after opening the camera. destroy removes its pending messages by code so none reach a
	 * discarded view.
	 */
	Handler handler = new MainMessageHandler(this);
	/**
	 * Becomes true only after attachContext has run every setup step.
	 */
	boolean initialized = false;
	/**
	 * True while a custom theme image replaces the video, so that resume skips starting playback.
	 */
	private boolean usingVideo = false;
	
	
	/**
	 * Maps a digit from 0 to 9 to its clock drawable, and any other value falls back to the zero
	 * drawable. At 14:37 showTime passes 1, 4, 3 and 7.
	 */
	private static int getClockDigitRes(int digit) {
		int drawableId = R.drawable.wall_lock_weather_0;
		switch (digit) {
		default:
			break;
		case 0:
			drawableId = R.drawable.wall_lock_weather_0;
			break;
		case 1:
			drawableId = R.drawable.wall_lock_weather_1;
			break;
		case 2:
			drawableId = R.drawable.wall_lock_weather_2;
			break;
		case 3:
			drawableId = R.drawable.wall_lock_weather_3;
			break;
		case 4:
			drawableId = R.drawable.wall_lock_weather_4;
			break;
		case 5:
			drawableId = R.drawable.wall_lock_weather_5;
			break;
		case 6:
			drawableId = R.drawable.wall_lock_weather_6;
			break;
		case 7:
			drawableId = R.drawable.wall_lock_weather_7;
			break;
		case 8:
			drawableId = R.drawable.wall_lock_weather_8;
			break;
		case 9:
			drawableId = R.drawable.wall_lock_weather_9;
			break;
	    }
		return drawableId;
	}

	// Hides the status and navigation bars in immersive sticky mode.
	void hideSystemUi(View view) {
		if ((view != null) && (Build.VERSION.SDK_INT >= 19))
			view.setSystemUiVisibility(5894);
	}


	/**
	 * Shows the home slider, restarting its animation when asked, and hides the unlock slider, so
	 * only the home slider is visible afterwards.
	 */
	void showHomeAnimation(boolean restartAnimation) {
		LockLog.logWithTag(logTag, " showHomeAnimation " + restartAnimation);
		this.homeSlider.setVisibility(View.VISIBLE);
		if (restartAnimation) {
			this.homeSlider.startAnimation();
			this.homeSlider.invalidate();
		}
		this.unlockSlider.setVisibility(View.GONE);
	}

	/**
	 * Empty hook; resume calls it with false.
	 */
	void onVisibilityChanged(boolean isVisible) {
	}
	
	/**
	 * Shows the count on the third badge, or hides both its text and icon when the count is zero.
	 * Any non-zero value, negatives included, is shown as is.
	 */
	void setBadgeCount(int count) {
		if (count == 0) {
			this.badgeText3.setVisibility(View.GONE);
			this.badgeIcon3.setVisibility(View.GONE);
		} else {
			this.badgeText3.setText("" + count);
			this.badgeText3.setVisibility(View.VISIBLE);
			this.badgeIcon3.setVisibility(View.VISIBLE);
		}
	}

	
	/**
	 * Applies the same zero-hides rule to the second badge.
	 */
	final void setBadgeTwo(int count) {
		if (count == 0) {
			this.badgeText2.setVisibility(View.GONE);
			this.badgeIcon2.setVisibility(View.GONE);
		} else {
			this.badgeText2.setText("" + count);
			this.badgeText2.setVisibility(View.VISIBLE);
			this.badgeIcon2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Applies the same zero-hides rule to the first badge.
	 */
	final void setBadgeOne(int count) {
		if (count == 0) {
			this.badgeText1.setVisibility(View.GONE);
			this.badgeIcon1.setVisibility(View.GONE);
		} else {
			this.badgeText1.setText("" + count);
			this.badgeText1.setVisibility(View.VISIBLE);
			this.badgeIcon1.setVisibility(View.VISIBLE);
		}
	}
	
	// The last page unlocks the screen, the first page opens the camera.
	final void handlePagePosition(int position) {
	    
		LockLog.logWithTag(logTag, "dealPosViewPager pos " + position + " ");
		
			// With three pages, position 2 removes the lock window and position 0 opens the
			// camera. Position 1, the weather page, does nothing.
			if (position == pagerAdapter.getCount() - 1) {
			    removeLockView();
			} else if (position == 0) {
				openCamera();
				// After the camera is started, a follow-up runnable is posted 100 ms later on the
				// shared handler.
				handler.postDelayed(new ActivityRunnable(this), 100L);
			}
	}
	
	/**
	 * Creates the shared instance on first use. After destroy clears it, the next call returns a
	 * new, unattached object that needs attachContext again.
	 */
	public static LockMainView getInstance() {
		if (instance == null) {
			instance = new LockMainView();
		}
		return instance;
	}
	
	/**
	 * Caches the slide-to-unlock string in defaultText. It needs context, so it can only run after
	 * attachContext has set it.
	 */
	private void loadTitle() {
		Resources res = context.getResources();
		defaultText = res.getString(R.string.slide_to_unlock);
	}
	
	private void registerConditionListener() {
		ConditionFetchTask task = new ConditionFetchTask(new ConditionCallback(this));
		// replaceAndExecute means a second call, such as one from refresh, supersedes the earlier
		// query instead of running both.
		RequestDispatcher.getInstance().submitNamed(conditionKey, task);
	}
	
	/**
	 * Inflates four layouts. The pager lives in the home frame, which getRootView returns, and the
	 * other three layouts become its pages.
	 */
	private void initViewPager() {
		LockLog.logWithTag(logTag, " initViewPager .......");
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        homePage = (FrameLayout) inflater.inflate(R.layout.weather_home_page, null);
        weatherPage = (FrameLayout) inflater.inflate(R.layout.weather_forecast_page, null);
        clockPage = (LinearLayout) inflater.inflate(R.layout.weather_clock_page, null);
        thirdPage = (LinearLayout) inflater.inflate(R.layout.lock_page_three, null);
        
        viewPager = (NewViewPager) homePage.findViewById(R.id.init_viewpager);
        videoView = (VideoPlayView) weatherPage.findViewById(R.id.videoview);
        lockConfig = LockPreferences.getInstance();
        // When lock preferences are disabled the video view is hidden, but the controller below is
        // still created and used.
        if (!lockConfig.isEnabled()) {
            videoView.setVisibility(View.GONE);
        }
        lockDisplay = new MediaController(context, videoView);
        // The controller starts stopped and paused; playback begins only in resume.
        lockDisplay.onStop();
        lockDisplay.onPause();
        
        // This order fixes the indexes that handlePagePosition relies on: 0 opens the camera and 2
        // unlocks.
        pageViews.add(clockPage);
        pageViews.add(weatherPage);
        pageViews.add(thirdPage);
        pagerAdapter = new LockScreenPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Opening on index 1, the weather page, leaves a page to swipe to on either side.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new PageSelectListener(this));
	}
	
	/**
	 * Every widget is looked up in the weather page, so initViewPager must run first. Both sliders
	 * start animating, then the unlock slider and unlock button are hidden until needed.
	 */
	private void initViews() {
		cityText = (TextView) weatherPage.findViewById(R.id.forecast_city);
		conditionText = (TextView) weatherPage.findViewById(R.id.weather_condition);
		conditionIcon = (ImageView) weatherPage.findViewById(R.id.condition_icon);
		hourTensIcon = (ImageView)weatherPage.findViewById(R.id.hour_ten);
		hourOnesIcon = (ImageView)weatherPage.findViewById(R.id.hour_one);
		minuteTensIcon = (ImageView)weatherPage.findViewById(R.id.minute_ten);
		minuteOnesIcon = (ImageView)weatherPage.findViewById(R.id.minute_one);
		temperatureText = (TextView) weatherPage.findViewById(R.id.date_col_b);
		dateText = (TextView) weatherPage.findViewById(R.id.date_col_a);
		weekText = (TextView) weatherPage.findViewById(R.id.date_col_c);
		this.humidityText = ((TextView)this.weatherPage.findViewById(R.id.humidity_degree));
		this.windText = ((TextView)this.weatherPage.findViewById(R.id.wind_degree));
		this.windContainer = ((LinearLayout)this.weatherPage.findViewById(R.id.wind_container));
		this.pressureText = ((TextView)this.weatherPage.findViewById(R.id.press_degree));
		this.humidityContainer = ((LinearLayout)this.weatherPage.findViewById(R.id.humidity_container));
		this.uvText = ((TextView)this.weatherPage.findViewById(R.id.uvindex_degree));
		this.bottomRow = ((LinearLayout)this.weatherPage.findViewById(R.id.bottom_row));
		badgeText1 = (TextView) weatherPage.findViewById(R.id.forecast_moment_missed_num);
		badgeText2 = (TextView) weatherPage.findViewById(R.id.forecast_date_missed_num);
		badgeText3 = (TextView) weatherPage.findViewById(R.id.forecast_msg_missed_num);
		badgeIcon1 = (ImageView) weatherPage.findViewById(R.id.forecast_moment_missed_icon);
		badgeIcon2 = (ImageView) weatherPage.findViewById(R.id.forecast_date_missed_icon);
		badgeIcon3 = (ImageView) weatherPage.findViewById(R.id.forecast_msg_missed_icon);
		homeSlider = (SlideUnlockView) weatherPage.findViewById(R.id.home_slider);
		homeSlider.setBitmapResource(R.drawable.wall_lock_home_drag_bg);
		homeSlider.startAnimation();
		unlockSlider = (SlideUnlockView) weatherPage.findViewById(R.id.unlock_slider);
		unlockSlider.setBitmapResource(R.drawable.wall_lock_unlock_drag_bg);
		unlockSlider.startAnimation();
		unlockSlider.setType(2);
		unlockSlider.setVisibility(View.GONE);
		unlockHandle = (ImageView) weatherPage.findViewById(R.id.unlock_btn);
		unlockHandle.setOnTouchListener(new TouchListener(this));
		unlockHandle.setVisibility(View.GONE);
	}
	
	/**
	 * Paints the weather page from condition. It sets the city and condition text, the temperature
	 * and the icon, then chooses between a custom theme image and the condition's image with
	 * video.
	 */
	final void showCondition() {
		if (condition != null) {
			LockLog.logWithTag(logTag, "showCondition " + condition.toString());
			if (conditionPanel != null) {
				conditionPanel.setCondition(condition);
				conditionPanel.showAlert();
			}
			String conditionCode = condition.getCondition();
			if (condition.getCity() != null) {
				String cityName = condition.getCity();
				// Names longer than six characters become the first five plus "..." and use the
				// smaller size, so "Amsterdam" shows "Amste...". Names of six or fewer are shown
				// whole in the big size. The condition text always takes the same size as the
				// city.
				if (cityName.length() > 6) {
					cityName = cityName.substring(0, 5) + "...";
					cityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.forecast_current_forecast_city_size));
					conditionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.forecast_current_forecast_city_size));
				} else {
					cityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.forecast_current_forecast_city_size_big));
					conditionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.forecast_current_forecast_city_size_big));
				}
				cityText.setText(cityName);
			} else {
				cityText.setText(R.string.unknown_city);
			}
			conditionText.setText(conditionCode);
			int temperature = condition.getTemperature();
			// The text is the number followed by the unit string, so 23 and "°C" give "23°C".
			temperatureText.setText(temperature + condition.getTempUnit());
			ResourceReader iconMapper = null;
			// A failure while looking up the icon is only logged and printed. The previous icon
			// stays and the rest of the method still runs.
			try {
				iconMapper = new ResourceReader(context);
				Drawable iconDrawable = LockscreenResources.getIconDrawable(context, iconMapper.parseWeatherCode(conditionCode));
				if (iconDrawable != null) {
					conditionIcon.setImageDrawable(iconDrawable);
				}
			} catch (Exception e) {
			    LockLog.logDebug(logTag, "info " + condition.toString() + (iconMapper == null));
				e.printStackTrace();
			}
			// A custom theme pauses and hides the video, shows the theme image and sets usingVideo
			// so resume will not restart playback. Otherwise the background is the condition's
			// theme image, and the controller receives the condition code.
			if (LockWallpaperHelper.hasWallpaper()) {
			    this.lockDisplay.onPause();
			    this.videoView.setVisibility(View.INVISIBLE);
			    usingVideo = true; 
			    if (weatherPage != null) {
			        weatherPage.setBackgroundDrawable(LockWallpaperHelper.loadWallpaper());
			    }
			} else {
			    usingVideo = false; 
			    if (weatherPage != null) {
			        weatherPage.setBackgroundDrawable(new BitmapDrawable(ThemeDownloadManager.getInstance().getThemeBitmap(LockWallpaperHelper.getBackgroundForCondition(conditionCode), ".jpg")));
			    }
			    videoView.setVisibility(View.VISIBLE);
	            this.lockDisplay.onMessage(conditionCode);
			}
		} else {
			LockLog.logWithTag(logTag, "showCondition null ");
			lockDisplay.onMessage(null);
            weatherPage.setBackgroundDrawable(new BitmapDrawable(ThemeDownloadManager.getInstance().getThemeBitmap(LockWallpaperHelper.getBackgroundForCondition(null), ".jpg")));
		}
	}
	
	/**
	 * Formats the current time with seconds and weekday, parses it back, reformats it without
	 * seconds and splits on spaces. Piece 0 is the date and piece 2 the weekday name.
	 */
	final void showTime() {
		String[] returnString = null;
		long time = System.currentTimeMillis();
		final Date date = new Date(time);
		final SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E");
		final SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm E");
		String nowText = dateFormat1.format(date);
		String returnStr = null;
		try {
			returnStr = dateFormat2.format(dateFormat1.parse(nowText));
			LockLog.logWithTag(logTag, " showTime " + nowText + " " + returnStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		returnString = returnStr.split(" ");
		dateText.setText(returnString[0]);
		// Hours and minutes come from a fresh Time rather than the formatted string. Tens use /10
		// and ones use %10, so 21:48 becomes 2, 1, 4, 8.
		Time tt = new Time();
		tt.setToNow();
		hourTensIcon.setImageResource(getClockDigitRes(tt.hour / 10));
		hourOnesIcon.setImageResource(getClockDigitRes(tt.hour % 10));
		minuteTensIcon.setImageResource(getClockDigitRes(tt.minute / 10));
		minuteOnesIcon.setImageResource(getClockDigitRes(tt.minute % 10));
		weekText.setText(returnString[2]);
	}
	
	/**
	 * Creates each monitor and attaches a listener that wraps this object. The screen monitor,
	 * weather updater and notifier start here, while the refresh timer starts only in resume.
	 */
	private void initManagers() {
		themeWatcher = new BatteryMonitor(context);
		themeWatcher.setListener(new ChargeListener(this));
		conditionPanel = new LockScreenAlertManager(context);
		conditionPanel.setAlertListener(new StatusListener(this));
		screenMonitor = new MissMessageManager(context);
		screenMonitor.setStateListener(new MissedCallListener(this));
		screenMonitor.start();
		settingsObserver = new ConditionObserverManager(context);
		settingsObserver.setListener(new ConditionListener(this));
		refreshTimer = new LockscreenTimeUpdateManager(context, handler);
		refreshTimer.setListener(new TimeUpdateListener(this));
		LockscreenPhoneManager.getInstance().setListener(new UnlockListener(this));
	}
	
	/**
	 * Stops and detaches the theme watcher, screen monitor, refresh timer and settings observer,
	 * then clears the call-state listener. Those fields become null, so resume and removeLockView
	 * must not run after destroy.
	 */
	private void releaseManagers() {
		themeWatcher.onDestroy();
		themeWatcher.setListener(null);
		themeWatcher = null;
		screenMonitor.stop();
		screenMonitor.setStateListener(null);
		screenMonitor = null;
		refreshTimer.onDestory();
		refreshTimer = null;
		settingsObserver.onDestroy();
		settingsObserver.setListener(null);
		settingsObserver = null;
		LockscreenPhoneManager.getInstance().setListener(null);
	}
	
	private void unregisterConditionListener() {
		RequestDispatcher.getInstance().cancelTask(conditionKey);
	}
	
	/**
	 * Starts the fixed camera component first. If that throws, it reloads the camera component
	 * into DeviceRuntime when either part is missing and tries it; a second failure is only
	 * printed.
	 */
	private void openCamera() {
	      Intent cameraIntent = new Intent("android.intent.action.MAIN");
          cameraIntent.addCategory("android.intent.category.LAUNCHER");
          cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
              cameraIntent.setComponent(new ComponentName(cameraPackage, cameraActivity));
              cameraIntent.setPackage(cameraPackage);
              context.startActivity(cameraIntent);
          } catch (Exception e) {
              try {
                  if (DeviceRuntime.cameraPackage == null || DeviceRuntime.cameraClass == null) {
                      LockscreenUtils.restoreCameraInfo();
                  }
                  cameraIntent.setComponent(new ComponentName(DeviceRuntime.cameraPackage, DeviceRuntime.cameraClass));
                  cameraIntent.setPackage(DeviceRuntime.cameraPackage);
                  context.startActivity(cameraIntent);
              } catch (Exception e1) {
                  e1.printStackTrace();
              }
          }
	}
	/**
	 * Pauses the video and cancels the refresh timer. The window is removed only when the context
	 * is a StarLockService; with any other context the view stays.
	 */
	final void removeLockView() {
		LockLog.logWithTag(logTag, " deleteView ");
		lockDisplay.onPause();
		refreshTimer.unregisterTimeReceiver();
		if (this.context instanceof StarLockService) {
			((StarLockService) this.context).hideLockScreen();
		}
	}

	/**
	 * Returns the home frame that holds the pager, or null before attachContext.
	 */
	public View getRootView() {
		return this.homePage;

	}
	
	/**
	 * Order matters here. The string and the query need context, the widgets need the pages
	 * inflated, and the first paint needs the widgets and the controller. If condition is still
	 * null at that point, the first paint uses the no-condition background.
	 */
	public void attachContext(Context context) {
		this.context = context;
		registerConditionListener();
		loadTitle();
		initViewPager();
		initViews();
		initManagers();
		showCondition();
		showTime();
		initialized = true;
	}
	
	/**
	 * Requeues the weather query, replacing any that is running, and pauses playback.
	 */
	public void refresh() {
		registerConditionListener();
		this.lockDisplay.onPause();
	}
	
	/**
	 * Repaints the weather and time, restarts the monitors and the refresh timer, and puts the
	 * pager back on the weather page. It also restarts the home slider animation and starts video
	 * unless a custom theme image is shown.
	 */
	public void resume() {
		showCondition();
		showTime();
		onVisibilityChanged(false);
		screenMonitor.start();
		if (viewPager.getCurrentItem() != 1) {
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(1);
		}
		refreshTimer.registerTimeReceiver();
		showHomeAnimation(true);
		if (!usingVideo) {
		    this.lockDisplay.onStart();
		}
	}
	
	/**
	 * Performs the same return to the weather page as resume, without repainting or restarting
	 * anything.
	 */
	public void ensureHomePage() {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(1);
        }
	}

	/**
	 * Resets DeviceRuntime.statusCode to -1 and cancels the query before dropping the page list
	 * and the shared instance. The monitors are released last.
	 */
	public void destroy() {
	    DeviceRuntime.statusCode = -1;
		unregisterConditionListener();
		handler.removeMessages(20140618);
		handler.removeMessages(20140620);
		handler.removeMessages(20140619);
		pageViews = null;
		instance = null;
		lockDisplay.onResume();
		releaseManagers();
	}
}
