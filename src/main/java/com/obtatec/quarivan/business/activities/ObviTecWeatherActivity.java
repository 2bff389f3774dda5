/*
 * Runs the main weather screen. It shows one pager page per valid city and keeps a header image
 * and an animated background controller in step with the page in view. A city named in the launch
 * or new intent goes to a background forecast task. Forecasts are fetched on demand, or when a
 * city's stored update time and the network time fall in different time slots. Listeners are added
 * to the city controller and forecast manager in onCreate, and to the theme download manager in
 * onResume; they are removed in onDestroy and onStop. cityList, the pager's current item and
 * currentCity together identify the shown city, and several methods index cityList by the pager
 * position.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.SourcePaperHost;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.ForecastObserver;
import com.obtatec.quarivan.business.data.NetworkForecastLoader;
import com.obtatec.quarivan.business.liebao.LiebaoNativeAdView;
import com.obtatec.quarivan.business.push.PushManagerHelper;
import com.obtatec.quarivan.business.views.CustomViewPager;
import com.obtatec.quarivan.business.views.FooterListView;
import com.obtatec.quarivan.business.views.RotateMenuIcon;
import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;
import com.obtatec.quarivan.framework.background.IBackgroundController;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.quarivan.framework.location.LocationResultListener;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.quarivan.framework.utils.TimeDefinition.TimeSection;
import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.quarivan.widget.MessageDialog;
import com.obtatec.amiweathertheme.ThemeActivity;
import com.obtatec.amiweathertheme.download.FrameCallback;
import com.obtatec.amiweathertheme.download.ThemeCallback;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.cache.BitmapCache;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.util.PackageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

/**
 * Handles the bottom bar clicks itself. The callback, listener and runnable fields are built with
 * a reference to this activity.
 */
public class ObviTecWeatherActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = "ObviTecWeatherActivity";

	/**
	 * Header image that cross-fades against backgroundContainer while paging; updateHeader puts
	 * its alpha back to 0 on every call.
	 */
	ImageView weatherBackgroundView;
	private FrameLayout backgroundContainer;
	RelativeLayout rootLayout;
	CustomViewPager viewPager;
	ImageView titleImageView;
	/**
	 * Pager adapter; initCityPager also registers it as AppDataHolder's callback, and onDestroy
	 * clears that registration.
	 */
	SourcePaperHost cityPagerAdapter;
	/**
	 * Set from cityList at the pager's current item; it stays null while no city exists, which
	 * updateHeader and onResume check for.
	 */
	City currentCity;
	/**
	 * Spinning refresh icon wrapped around the refresh button; created once in initBottomButtons,
	 * and every use checks it for null.
	 */
	private RotateMenuIcon loadingHelper;
	/**
	 * Time section seen on the last resume; onResume compares it with the current one to detect a
	 * change that happened while the screen was away.
	 */
	private TimeSection timeSection;
	private CityDataController cityManager;
	/**
	 * Non-null exactly while registered, so repeated resumes register it only once.
	 */
	private TimeChangeReceiver timeChangeReceiver;

	/**
	 * These four are added to the CityDataController in onCreate and must be removed as the same
	 * instances in onDestroy, so they are kept as fields.
	 */
	private ForecastRetryCallback forecastRetryCallback;
	private ForecastRefreshCallback forecastRefreshCallback;
	private CityListCallback cityListCallback;
	private PullRefreshCallback pullRefreshCallback;

	/**
	 * Reused across intents: once it exists, a new run starts only when isPosted() is true, and
	 * otherwise the intent's city is not acted on.
	 */
	private ForecastUpdateTask weatherTask;
	CityLoadWaiter locationTask;
	/**
	 * Cleared after the first location dialog is shown; while it is still true, a location tap
	 * during a running locate shows no toast.
	 */
	boolean firstRun = true;
	/**
	 * True between onResume and onStop.
	 */
	boolean resumed = false;
	private Runnable refreshRunnable;
	/**
	 * Handler on the main thread; message 1 carries a target city and is sent with a 400 ms delay
	 * by loadCurrentCityWeather.
	 */
	ActivityMessageHandler uiHandler = new ActivityMessageHandler(this);
	/**
	 * Valid cities from CityDataController, in the same order as the pager pages; filled in
	 * initCityPager.
	 */
	LinkedList<City> cityList;
	/**
	 * Network time that forecast update times are compared with; loadNetworkDate fills it only
	 * while it is null, and setNetworkDate overwrites it.
	 */
	private Date networkDate;
	WeatherPrefStorage settingsStore;

	/**
	 * The theme and frame callbacks are added in onResume and removed in onStop.
	 */
	private ThemeCallback themeCallback = new ObviTecThemeDownloadListener(
			this);
	private FrameCallback themeDownloadCallback = new ObviTecBackgroundListener(
			this);
	/**
	 * Added to the ForecastDataManager in onCreate and removed in onDestroy.
	 */
	private ForecastObserver cityDataListener = new ObviTecMessageListener(
			this);
	/**
	 * Receives the result of the locate started by showLocationDialog.
	 */
	private LocationResultListener upgradeListener = new CityAddCallback(this);
	/**
	 * Dialog shown while locating; while it is non-null, showLocationDialog starts no second
	 * locate, and onDestroy dismisses it.
	 */
	lorrotia.app.q locationDialog;

	/**
	 * EXTRA_TARGET_CITY is also written into intents by onStop and onNewIntent, so that later
	 * reads see the city last shown.
	 */
	public static final String EXTRA_TARGET_CITY = "targetCity";
	public static final String EXTRA_ITEM_CLICK = "itemClick";
	public static final String EXTRA_AFTER_LOCATION = "afterLocation";
	public static final String EXTRA_IS_LOCATION = "isLocation";
	private static final String EXTRA_IS_NEED_UPDATE = "isNeedUpdate";
	/**
	 * Sent as the "appname" extra with each broadcast this screen sends.
	 */
	private static final String appName = AppComponents.PACKAGE_NAME;

	public static final int CODE_4 = 4;
	private static final int CODE_0 = 0, CODE_1 = 1, CODE_2 = 2, CODE_3 = 3,
			CODE_5 = 5, CODE_6 = 6, CODE_7 = 7, DEFAULT_CODE = 0;

	private void showToast(final int strId, final int duration) {
		Toast.makeText(this, getString(strId), duration).show();
	}

	/**
	 * Every toast this screen shows goes through here, with the short duration.
	 */
	final void showToastMessage(final int strId) {
		showToast(strId, Toast.LENGTH_SHORT);
	}

	/**
	 * Reads the target city and its flags from an intent and runs the forecast task on a new
	 * thread. Nothing happens when the intent has no city or while AppDataHolder reports a pending
	 * switch. The first call creates the task. Later calls reconfigure and restart the same task
	 * only when it reports isPosted().
	 */
	private void processIntent(Intent intent, boolean isNeedUpdate) {
		String cityName = intent.getStringExtra(EXTRA_TARGET_CITY);
		intent.getBooleanExtra(EXTRA_AFTER_LOCATION, false);
		boolean itemClick = intent.getBooleanExtra(EXTRA_ITEM_CLICK, false);
		boolean isLocation = intent.getBooleanExtra(EXTRA_IS_LOCATION, false);
		if (cityName != null
				&& !AppDataHolder.getInstance().isPendingSwitch()) {
			if (weatherTask != null) {
				if (weatherTask.isPosted()) {
					weatherTask.setTargetCity(cityName);
					weatherTask.setItemClick(itemClick);
					weatherTask.setLocation(isLocation);
					weatherTask.setNeedUpdate(isNeedUpdate);
					// The same Runnable instance is started again on a fresh thread with its new
					// settings.
					new Thread(weatherTask).start();
				}
			} else {
				weatherTask = new ForecastUpdateTask(this, cityName, itemClick,
						isLocation, isNeedUpdate);
				new Thread(weatherTask).start();
			}
		}
	}

	/**
	 * Decides whether a city's forecast needs loading. This requires a connection, a known network
	 * time and no fetch already running for the city. With no cached forecast, it loads only once
	 * the forecast manager reports loaded; firstRun is false there, so the pager also jumps to the
	 * city. With a cached forecast, it reloads only when the update time and network time fall in
	 * different slots, and then it logs the automatic update event.
	 */
	private void checkCityUpdateDate(final City city) {
		String updateDate = null;

		if (DisplayUtils.isNetworkConnected(this)) {
			// May leave networkDate null, which skips the whole check below.
			loadNetworkDate();
			if (!ForecastDataManager.getInstance().isFetchingSimple(
					city.getCity()) && networkDate != null) {
				WeatherData forecast = ForecastDataManager.getInstance()
						.findForecast(city.getCity());
				if (forecast != null) {
					updateDate = forecast.getUpdateTime();
				}
				com.obtatec.framework.log.Logger.debug(TAG, "null != updateDate = "
						+ (null == updateDate ? false : true)
						+ ",mNetworkDate=" + networkDate);

				if (null == updateDate) {
					if (ForecastDataManager.getInstance().isLoaded()) {
						loadCityWeather(city.getCity(), city.isLocated(),
								false, "4");
					}
				} else {
					try {
						// The update time is parsed with the same DataUtils format as networkDate,
						// so the two dates are compared on one basis; an unparseable time means no
						// reload.
						SimpleDateFormat format = DataUtils
								.createGmt8Format(null);
						Date updatedAt = format.parse(updateDate);
						if (DisplayUtils.isDifferentTimeSlot(updatedAt,
								networkDate)) {
							loadCityWeather(city.getCity(), city.isLocated(),
									true, "4");
							Logger.onEventSimple(this, ChannelStatKeys.auKey);
						}
					} catch (ParseException e) {
					}
				}
			}
		}
	}

	/**
	 * Starts the spinner, then asks for a network forecast unless the city is already being
	 * fetched. The result goes to a ForecastLoadCallback that holds the city and afterLocation.
	 * logSource is passed through unchanged: "0" from refresh-all and "4" from the staleness
	 * check. The spinner starts even when the request is skipped.
	 */
	final void loadCityWeather(final String city, final boolean afterLocation,
			final boolean firstRun, final String logSource) {
		startLoadingAnimation();
		boolean fetching = ForecastDataManager.getInstance().isFetchingSimple(
				city);
		if (!fetching) {
			ForecastDataManager.getInstance().requestForecast(city, logSource,
					new NetworkForecastLoader(new ForecastLoadCallback(city,
							this, afterLocation)));
			// firstRun here is the parameter, which hides the field of the same name; when it is
			// false the adapter refreshes and the pager moves to the city's page.
			if (!firstRun) {
				cityPagerAdapter.notifyDataSetChanged();
				viewPager.setCurrentItem(cityPagerAdapter.getCityPosition(city));
			}
		}
	}

	// Shifts the view down by the status bar height.
	final void adjustTopMargin(View view) {
		// The cast requires a RelativeLayout parent; the margin is incremented, so each call adds
		// the status bar height again.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.topMargin += DisplayUtils.getStatusBarHeight(this);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * Drops the city's cached forecast from the shared ForecastDataManager; it is static, so it
	 * needs no activity instance.
	 */
	public static void handleCityForecast(String city) {
		ForecastDataManager.getInstance().removeForecast(city);
	}

	/**
	 * A null or unparseable string leaves the previous networkDate in place; a valid one replaces
	 * it even if a date is already set.
	 */
	final void setNetworkDate(String date) {
		if (date != null) {
			try {
				networkDate = DataUtils.createGmt8Format(null).parse(date);
			} catch (ParseException e) {
			}
		}
	}

	/**
	 * Runs when a city's forecast is updated. For the shown city, it resets the day selection,
	 * updates the page item with result 1 and reloads the background and header. The adapter is
	 * told about the city in both cases.
	 */
	final void onCityForecastUpdated(String city, boolean afterLocation) {
		if (currentCity != null && city.equals(currentCity.getCity())) {
			WeatherblockView.resetSelection();
			updateCityItem(1, city);
			backgroundController.setImagePath(city);
			updateHeader();
		}
		cityPagerAdapter.notifyCityChanged(city);
	}

	/**
	 * Animates the pager to the city's page and reloads the background and header for it.
	 */
	final void switchToCity(String city, boolean afterLocation) {
		viewPager.setCurrentItem(cityPagerAdapter.getCityPosition(city), true);
		applyCityBackground(city, afterLocation, false, true);
	}

	/**
	 * Must run after setContentView because it looks up views. It creates the background
	 * controller that the lifecycle methods later pause, resume and release.
	 */
	private void initViews() {
		settingsStore = new WeatherPrefStorage(this);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		weatherBackgroundView = (ImageView) findViewById(R.id.weatherBackgroundView);
		viewPager = (CustomViewPager) findViewById(R.id.cityPagerView);
		titleImageView = (ImageView) findViewById(R.id.titleImageView);
		backgroundContainer = (FrameLayout) findViewById(R.id.main_bg_container);
		backgroundController = MainBackgroundManager.getInstance()
				.createMainController(backgroundContainer);
		initBottomButtons();
		if (Build.VERSION.SDK_INT >= 19) {
			// Queued on the pager, so the runnable runs later on the UI thread rather than inside
			// onCreate; this happens only on API 19 and up.
			viewPager.post(new ObviTecRebindRunnable(this));
		}

	}

	/**
	 * Reads from a new WeatherPrefStorage built on the given context, not from the settingsStore
	 * field.
	 */
	final boolean hasCity(final Context mContext, final String city) {
		WeatherPrefStorage settingsStore = new WeatherPrefStorage(mContext);
		return settingsStore.isLocatingCity(city);
	}

	/**
	 * Created in initViews on the background container; it follows the activity lifecycle through
	 * pause, resume, window focus and release.
	 */
	IBackgroundController backgroundController;

	/**
	 * Order matters here: the window feature is requested before setContentView, views exist
	 * before the pager is built, and cityList is filled by initCityPager before currentCity is
	 * read from it.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().onActivityCreate();
		setTheme(R.style.MainStyle);

		// Android requires window features to be requested before content is set, so this line
		// must stay above setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		setContentView(R.layout.main);
		getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
		AmigoActionBar mActionBar = getAmigoActionBar();

		if (mActionBar != null) {
			mActionBar.hide();
		}

		initViews();
		boolean isLoaded = ForecastDataManager.getInstance().isLoaded();
		if (!isLoaded) {
			// The location task runs only while forecast data has not been loaded yet.
			startLocationTask();
		}

		initCityPager();

		if (AppConfig.isAutoRefreshDisabled()) {
			Intent frontAppIntent = new Intent("gn.android.intent.action.APP_START");
			frontAppIntent.putExtra("appname", appName);
			sendBroadcast(frontAppIntent);
		}
		// The pager was set to item 0 in initCityPager, so this picks the first city.
		if (cityList.size() != 0) {
			currentCity = cityList.get(viewPager.getCurrentItem());
		}
		// Marks the screen as set up in shared state; onDestroy sets it back to false.
		AppDataHolder.getInstance().setSettled(true);

		forecastRefreshCallback = new ForecastRefreshCallback(this);
		cityListCallback = new CityListCallback(this);
		forecastRetryCallback = new ForecastRetryCallback(this);
		pullRefreshCallback = new PullRefreshCallback(this);
		cityManager = CityDataController.getInstance();
		cityManager.addUpdateListener(forecastRefreshCallback);
		cityManager.addDeleteListener(cityListCallback);
		cityManager.addDataListener(forecastRetryCallback);
		cityManager.addListChangeListener(pullRefreshCallback);

		// A pending refresh handles the launch intent as needing an update and is cleared, so it
		// runs only once. Without one the launch intent's city is still shown, without an update.
		if (AppDataHolder.getInstance().isPendingRefresh()) {
			processIntent(getIntent(), true);
			loadNetworkDate();
			AppDataHolder.getInstance().setPendingRefresh(false);
		} else {
			processIntent(getIntent(), false);
		}
		ForecastDataManager.getInstance().addObserver(cityDataListener);
		// Push tags are updated with the city of the page in view.
		if (cityList.size() != 0) {
			String city = cityList.get(viewPager.getCurrentItem()).getCity();
			PushManagerHelper.getInstance().updateTagsForUser(null, city);
		}
		LauncherIconManager.getInstance()
				.showInstallDialogIfNeeded(this, false);
		// When offline, the alert broadcast goes out only with auto refresh disabled. When online,
		// the data-usage toast appears while its stored flag is set, and the flag is then cleared.
		if (!NetworkCenter.getInstance().isConnected()) {
			if (AppConfig.isAutoRefreshDisabled()) {
				Intent frontAppIntent = new Intent(
						"gn.android.intent.action.SHOW_3GWIFIALERT");
				frontAppIntent.putExtra("appname", appName);
				sendBroadcast(frontAppIntent);
			}
		} else {
			if (settingsStore.isGprsNotice()) {
				showToastMessage(R.string.cmcc_trip_message);
				settingsStore.setGprsNotice(false);
			}
		}
		// The entrance label tells a manual push launch apart from a normal one for the stat
		// event.
		String entrance = "normal_entrance";
		if (getIntent().getBooleanExtra("manual_push_jump", false)) {
			entrance = "manual_push_entrance";
		}
		Logger.onEventWithLabel(this, ChannelStatKeys.obviTecKey, entrance);
	}

	/**
	 * Parses only while networkDate is still null and the stored string is non-empty; a parse
	 * error leaves it null.
	 */
	private void loadNetworkDate() {
		if (networkDate == null) {
			String strDate = AppDataHolder.getInstance().getTimeString();
			if (strDate != null && !"".equals(strDate)) {
				SimpleDateFormat format = DataUtils.createGmt8Format(null);
				try {
					networkDate = format.parse(strDate);
				} catch (ParseException e) {
				}
			}
		}
	}

	/**
	 * Re-reads the page under the pager after a data change; this needs cityList to have an
	 * element at the current position.
	 */
	final void updateCurrentCity() {
		cityPagerAdapter.notifyDataSetChanged();
		String city = cityList.get(viewPager.getCurrentItem()).getCity();
		currentCity = cityList.get(viewPager.getCurrentItem());
		backgroundController.setImagePath(city);
		updateHeader();
	}

	/**
	 * The field holds the runnable so that onDestroy can remove it from the handler if it has not
	 * run yet.
	 */
	final void postRefreshTask() {
		refreshRunnable = new ObviTecRefreshRunnable(this);
		uiHandler.post(refreshRunnable);
	}

	/**
	 * Same reuse rule as the forecast task: an existing location task is restarted only after it
	 * reports isDone().
	 */
	private void startLocationTask() {
		if (locationTask != null) {
			if (locationTask.isDone()) {
				new Thread(locationTask).start();
			}
		} else {
			locationTask = new CityLoadWaiter(this);
			new Thread(locationTask).start();
		}
	}

	/**
	 * Gives the five bottom buttons their listener, top icon and label. The theme button is
	 * visible only in offline mode; the other four are always visible.
	 */
	private void initBottomButtons() {
		Button refesh = (Button) findViewById(R.id.refreshMenuItem);
		refesh.setOnClickListener(this);
		refesh.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.refresh_bottombar), null,
				null);
		refesh.setText(R.string.bottom_button_refresh);
		refesh.setVisibility(View.VISIBLE);
		Button manage = (Button) findViewById(R.id.manageMenuItem);
		manage.setOnClickListener(this);
		manage.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.manager_bottombar), null, null);
		manage.setText(R.string.bottom_button_city_manage);
		manage.setVisibility(View.VISIBLE);
		Button location = (Button) findViewById(R.id.locationMenuItem);
		location.setOnClickListener(this);
		location.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.location_bottombar), null, null);
		location.setText(R.string.bottom_button_location);
		location.setVisibility(View.VISIBLE);
		Button theme = (Button) findViewById(R.id.themeMenuItem);
		theme.setOnClickListener(this);
		theme.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.theme_bottombar), null, null);
		theme.setText(R.string.bottom_button_theme);
		if (AppConfig.isOfflineMode()) {
			theme.setVisibility(View.VISIBLE);
		} else {
			theme.setVisibility(View.GONE);
		}
		Button configuration = (Button) findViewById(R.id.configurationMenuItem);
		configuration.setOnClickListener(this);
		configuration.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.configuration_bottombar), null, null);
		configuration.setText(R.string.bottom_button_configuration);
		configuration.setVisibility(View.VISIBLE);
		// The guard keeps a single spinner even if the buttons are set up again.
		if (loadingHelper == null)
			loadingHelper = new RotateMenuIcon(this, refesh, getResources()
					.getDrawable(R.drawable.refresh_bottombar));
	}

	/**
	 * Builds the adapter and page listener before reading cityList, then loads the background and
	 * header for the first city. With no valid city, it falls back to the placeholder.
	 */
	private void initCityPager() {
		cityPagerAdapter = new SourcePaperHost(this);
		AppDataHolder.getInstance().setCallback(cityPagerAdapter);
		viewPager.setAdapter(cityPagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ObviTecPageChangeListener(this));

		cityList = CityDataController.getInstance().getValidCities(this);
		if (cityList.size() != 0) {
			// The break ends the loop after the first city.
			for (City city : cityList) {
				loadCity(city.getCity(), city.isLocated());
				break;
			}
		} else {
			addPlaceholderCity();
		}

	}

	/**
	 * Throws if cityList has no element at the current page; onResume calls it only when the list
	 * is non-empty.
	 */
	private void checkCurrentCityUpdate() {
		City city = cityList.get(viewPager.getCurrentItem());
		if (city != null) {
			checkCityUpdateDate(city);
		}
	}

	/**
	 * Does nothing when the pager position is past the end of cityList. Otherwise it makes that
	 * city current, runs the staleness check and sets the spinner from the fetch state.
	 */
	final void loadCurrentCityWeather() {
		if (cityList.size() > viewPager.getCurrentItem()) {
			City city = cityList.get(viewPager.getCurrentItem());
			String cityName = city.getCity();
			currentCity = city;
			checkCityUpdateDate(city);
			if (!ForecastDataManager.getInstance().isFetchingSimple(cityName)) {
				restoreLoadingState(cityName);
			} else {
				startLoadingAnimation();
			}
			// Removing message 1 before sending means rapid calls leave one pending message for
			// the last city; three page changes within 400 ms deliver only the third city.
			uiHandler.removeMessages(1);
			Message locationMsg = uiHandler.obtainMessage(1);
			Bundle bundle = new Bundle();
			bundle.putString(EXTRA_TARGET_CITY, cityName);
			locationMsg.setData(bundle);
			uiHandler.sendMessageDelayed(locationMsg, 400);
		}
	}

	private void startLoadingAnimation() {
		if (loadingHelper != null) {
			loadingHelper.start();
		}
	}

	/**
	 * Needs at least one page view in the pager. When connected, it requests every city with
	 * firstRun true, so the pager does not jump, and it logs one manual-update event. For 3
	 * cities, 3 requests are made, each skipped if that city is already fetching.
	 */
	public final void refreshAllCities() {
		if (viewPager.getChildCount() > 0) {
			if (NetworkCenter.getInstance().isConnected()) {
				for (City city : cityList) {
					loadCityWeather(city.getCity(), city.isLocated(), true,
							"0");
				}
				Logger.onEventSimple(this, ChannelStatKeys.muKey);
			} else {
				showNetworkAlert();
			}
		} else {
			showToastMessage(R.string.not_support_refresh_all);
		}
	}

	/**
	 * The broadcast path needs both auto refresh disabled and the named package installed.
	 * Otherwise a toast picks between no network and update failure from the current connection
	 * state.
	 */
	final void showNetworkAlert() {
		if (AppConfig.isAutoRefreshDisabled()
				&& PackageUtils.isInstalled("com.obtatec.networkalert")) {
			Intent frontAppIntent = new Intent("gn.android.intent.action.SHOW_3GWIFIALERT");
			frontAppIntent.putExtra("appname", appName);
			sendBroadcast(frontAppIntent);
		} else {
			if (!NetworkCenter.getInstance().isConnected()) {
				showToastMessage(R.string.tips_unUsed_network);
			} else {
				showToastMessage(R.string.update_network_fail_toast);
			}
		}
	}

	/**
	 * Loads the background and header for an empty city name; used when no valid city exists.
	 */
	final void addPlaceholderCity() {
		loadCity("", true);
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task, finishing the
	 * activities above it, instead of stacking a new one.
	 */
	private void openManageCity() {
		Intent intent = new Intent(this, ManageCityActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void openTheme() {
		Intent intent = new Intent(this, ThemeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Offline, it shows the network alert. If a dialog is already held, it does nothing. If the
	 * locator is already running, it only toasts, and not before the first dialog has been shown.
	 * Otherwise it shows a non-cancelable dialog and starts the locator with upgradeListener.
	 */
	private void showLocationDialog() {
		if (DisplayUtils.isNetworkConnected(this)) {
			if (locationDialog == null) {
				CityLocationManager mLocationManager = CityLocationManager
						.getInstance();
				if (mLocationManager.isRunning()) {
					if (!firstRun) {
						showToastMessage(R.string.locating);
					}
				} else {
					locationDialog = new MessageDialog(this);
					locationDialog.setMessage(getString(R.string.msg_locating));
					locationDialog.setCancelable(false);
					locationDialog.show();
					mLocationManager.start(upgradeListener, false);
					firstRun = false;
				}
			}
		} else {
			showNetworkAlert();
		}
	}

	/**
	 * Returns the refresh icon to its resting state through restore().
	 */
	final void restoreLoadingState(String srcCity) {
		if (loadingHelper != null) {
			loadingHelper.restore();
		}
	}

	/**
	 * The same single-pass loop as initCityPager loads only the first city before the adapter
	 * refresh.
	 */
	final void refreshCityList() {
		for (City city : cityList) {
			loadCity(city.getCity(), city.isLocated());
			break;
		}
		cityPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Rebinds every page, for example when the time section changed while the screen was away.
	 */
	final void onTimeSectionChanged() {
		cityPagerAdapter.notifyAllChanged();
	}

	/**
	 * Listens for clock and time zone changes.
	 */
	private void registerTimeReceiver() {
		if (timeChangeReceiver == null) {
			timeChangeReceiver = new TimeChangeReceiver(this);
			IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			registerReceiver(timeChangeReceiver, filter);
		}
	}

	/**
	 * Fetches nothing; it only reloads the background and header for the city.
	 */
	final void loadCity(String city, boolean afterLocation) {
		loadCityWithoutBackground(city, afterLocation, false);
	}

	private void loadCityWithoutBackground(final String city,
			final boolean afterLocation, final boolean needUpdate) {
		applyCityBackground(city, afterLocation, needUpdate, true);
	}

	private void applyCityBackground(final String city,
			final boolean afterLocation, final boolean needUpdate,
			final boolean loadBackground) {
		// The window format is set to translucent on every call, even when loadBackground is
		// false.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		if (loadBackground) {
			backgroundController.setImagePath(city);
			updateHeader();
		}
	}

	/**
	 * Nulling the field lets registerTimeReceiver register again on a later resume.
	 */
	private void unregisterTimeReceiver() {
		if (timeChangeReceiver != null) {
			unregisterReceiver(timeChangeReceiver);
			timeChangeReceiver = null;
		}
	}

	/**
	 * Tips are hidden when auto refresh is disabled or a theme is current; otherwise they are
	 * shown.
	 */
	public void updateWeatherBlocks() {
		if (AppConfig.isAutoRefreshDisabled()
				|| ThemeDownloadManager.getInstance().hasCurrentTheme()) {
			pauseBlocks();
		} else {
			refreshBlocks();
		}
	}

	/**
	 * Returns at the first page that has a block if a theme is current, so no tip is shown in that
	 * case.
	 */
	final void refreshBlocks() {
		for (int childIndex = 0; childIndex < viewPager.getChildCount(); childIndex++) {
			View view = viewPager.getChildAt(childIndex);
			WeatherblockView blockView = (WeatherblockView) view
					.findViewById(R.id.weatherBlockView);
			if (blockView != null) {
				if (ThemeDownloadManager.getInstance().hasCurrentTheme()) {
					return;
				} else {
					blockView.showTip();
				}
			}
		}
	}

	/**
	 * With a cached forecast for the shown city, the header image is visible but at alpha 0, ready
	 * for onPageScrolled to fade it. Without one, the image is hidden and the container is fully
	 * opaque. Both backgrounds are fetched from AppDataHolder again on every call.
	 */
	final void updateHeader() {

		if (currentCity != null) {
			WeatherData forecast = ForecastDataManager.getInstance()
					.findForecast(currentCity.getCity());
			if (forecast != null) {
				weatherBackgroundView.setVisibility(View.VISIBLE);
				weatherBackgroundView.setAlpha(0);
			} else {
				weatherBackgroundView.setVisibility(View.GONE);
				weatherBackgroundView.setAlpha(0);
				backgroundContainer.setAlpha(1);
			}
		} else {
			weatherBackgroundView.setVisibility(View.GONE);
			weatherBackgroundView.setAlpha(0);
			backgroundContainer.setAlpha(1);
		}

		rootLayout.setBackground(AppDataHolder.getInstance()
				.getDrawableBackgroundAlt());
		weatherBackgroundView.setBackground(AppDataHolder.getInstance()
				.getDrawableBackground());
	}

	/**
	 * Called by the city page's adapter each time it binds the temperature chart row. The chart
	 * draws itself from the page's forecast, so the screen has nothing to change here.
	 */
	public void onWeatherChartShown() {
	}

	/**
	 * Clamps the offset to 0..1 and uses a hardware layer only mid-swipe. For the shown city with
	 * a forecast, it cross-fades the header and container: an offset of 0.3 gives the header alpha
	 * 0.7 and the container 0.3. currentCity must be non-null once a forecast exists.
	 */
	public void onPageScrolled(float positionOffset, String city) {
		if (positionOffset <= 0) {
			positionOffset = 0f;
		} else if (positionOffset >= 1) {
			positionOffset = 1f;
		}
		if (positionOffset != 0f && positionOffset != 1f) {
			weatherBackgroundView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			weatherBackgroundView.setLayerType(View.LAYER_TYPE_NONE, null);
		}
		WeatherData forecast = ForecastDataManager.getInstance().findForecast(
				city);
		if (forecast != null) {
			if (city.equals(currentCity.getCity())) {
				if (weatherBackgroundView.getVisibility() == View.VISIBLE) {
					weatherBackgroundView.setAlpha(1 - positionOffset);
					backgroundContainer.setAlpha(positionOffset);
				}
			}
		}
	}

	/**
	 * Finds the page whose block is tagged with the city and calls toString on the tag, so each
	 * block needs a tag. It applies the display mode from weather value index 1, then shows the
	 * forecast. The loop stops at the first match even when no forecast is cached.
	 */
	public void refreshCityView(String currentCity) {
		int count = viewPager.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = viewPager.getChildAt(i);
			WeatherblockView weatherView = (WeatherblockView) child
					.findViewById(R.id.weatherBlockView);
			if (weatherView != null) {
				String city = weatherView.getTag().toString();

				if (currentCity.equals(city)) {
					WeatherData forecast = ForecastDataManager.getInstance()
							.findForecast(city);
					if (forecast != null) {
						int day = AppDataHolder.getInstance().getWeatherValue(
								city, 1);
						applyBackgroundEffect(day);
						weatherView.showWeather(forecast, city,
								ThemeDownloadManager.getInstance()
										.hasCurrentTheme(), this);
					}

					break;
				}
			}
		}
	}

	/**
	 * Returns null when ads are disabled or no view carries the city tag.
	 */
	public FooterListView findFooterView(String city) {
		if (!cityPagerAdapter.getAdDisabled()) {
			return (FooterListView) viewPager.findViewWithTag(city);
		}
		return null;
	}

	/**
	 * Changes the background display mode, then refreshes the header to match.
	 */
	public void applyBackgroundEffect(int effect) {
		backgroundController.setDisplayMode(effect);
		updateHeader();
	}

	public void updateCityItem(final int result, final String city) {
		cityPagerAdapter.updateCityItem(result, city);
	}

	/**
	 * Also removes this activity from the ActivityStack after the default back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityStack.getInstance().exitActivity(this);
	}

	/**
	 * Each menu item and its container run the same action; menuHolder also triggers refresh-all.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.menuHolder:
		case R.id.refreshMenuItem:
			refreshAllCities();
			break;
		case R.id.manageMenuContainer:
		case R.id.manageMenuItem:
			openManageCity();
			break;
		case R.id.locationMenuContainer:
		case R.id.locationMenuItem:
			showLocationDialog();
			break;
		case R.id.themeMenuContainer:
		case R.id.themeMenuItem:
			openTheme();
			break;
		case R.id.configurationMenuContainer:
		case R.id.configurationMenuItem:
			Intent intent = new Intent(this, ConfigurationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Undoes the registrations from onCreate and onResume, cancels a pending refresh runnable,
	 * clears the bitmap cache and dismisses a locating dialog.
	 */
	@Override
	protected void onDestroy() {
		unregisterTimeReceiver();
		WeatherblockView.resetAll();
		AppDataHolder.getInstance().setSettled(false);
		AppDataHolder.getInstance().setCallback(null);
		backgroundController.release();
		if (refreshRunnable != null) {
			uiHandler.removeCallbacks(refreshRunnable);
			refreshRunnable = null;
		}
		BitmapCache.getInstance().clearCache();

		cityManager.removeUpdateListener(forecastRefreshCallback);
		cityManager.removeDeleteListener(cityListCallback);
		cityManager.removeDataListener(forecastRetryCallback);
		cityManager.removeListChangeListener(pullRefreshCallback);
		if (AppConfig.isAutoRefreshDisabled()) {
			Intent frontAppIntent = new Intent("gn.android.intent.action.APP_EXIT");
			frontAppIntent.putExtra("appname", appName);
			sendBroadcast(frontAppIntent);
		}
		if (locationDialog != null) {
			locationDialog.dismiss();
			locationDialog = null;
		}
		ForecastDataManager.getInstance().removeObserver(cityDataListener);
		UpgradeManager.getInstance().reset();
		super.onDestroy();
	}

	/**
	 * While a switch is pending and cities exist, the shown city replaces the new intent's target
	 * city before the intent is processed.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (AppDataHolder.getInstance().isPendingSwitch()) {
			if (cityList.size() != 0) {
				intent.putExtra(EXTRA_TARGET_CITY, currentCity.getCity());
			}
		}
		processIntent(intent, false);
	}

	@Override
	protected void onPause() {
		backgroundController.pause();
		super.onPause();
	}

	/**
	 * Refreshes the adapter and re-reads currentCity from the pager position when cities exist.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (cityList.size() != 0) {
			cityPagerAdapter.notifyDataSetChanged();
			currentCity = cityList.get(viewPager.getCurrentItem());
		}

	}

	/**
	 * The theme callback is added only when no theme is current, and the frame callback only while
	 * a download is not idle. The background resumes with the weather value for the shown city and
	 * the selected day; the city may be null here. Every page is then rebound and the header
	 * refreshed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!ThemeDownloadManager.getInstance().hasCurrentTheme()) {
			ThemeDownloadManager.getInstance().addThemeCallback(themeCallback);
		}
		if (!ThemeDownloadManager.getInstance().isIdle()) {
			ThemeDownloadManager.getInstance().addFrameCallback(
					themeDownloadCallback);
		}
		resumed = true;
		updateWeatherBlocks();
		String city = null;

		if (currentCity != null) {
			city = currentCity.getCity();
		}

		int displayMode = WeatherblockView.getSelectedDayIndex();

		backgroundController.resume(AppDataHolder.getInstance().getWeatherValue(
				city, displayMode));

		UpgradeManager.getInstance().showUpgradeDialog(this, true);
		if (cityList.size() != 0) {
			checkCurrentCityUpdate();
		}
		registerTimeReceiver();
		// The first resume only records the section. A later resume that finds a different
		// section, such as day changing to night, rebinds all pages before storing it.
		if (timeSection != null) {
			TimeSection section = TimeDefinition.getInstance().getTimeSection();
			if (timeSection != section) {
				onTimeSectionChanged();
			}
			timeSection = section;
		} else {
			timeSection = TimeDefinition.getInstance().getTimeSection();
		}
		rootLayout.setBackground(AppDataHolder.getInstance()
				.getDrawableBackgroundAlt());
		cityPagerAdapter.notifyAllChanged();
		updateHeader();
	}

	/**
	 * Removes both theme callbacks whether or not onResume added them, clears the pending switch,
	 * and stores the shown city in the launch intent.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		resumed = false;
		ThemeDownloadManager.getInstance().removeThemeCallback(themeCallback);
		ThemeDownloadManager.getInstance().removeFrameCallback(
				themeDownloadCallback);
		AppDataHolder.getInstance().setPendingSwitch(false);
		if (cityList.size() != 0) {
			getIntent().putExtra(EXTRA_TARGET_CITY, currentCity.getCity());
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		backgroundController.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Hides the tip on every pager page that contains a weather block.
	 */
	public void pauseBlocks() {
		for (int childIndex = 0; childIndex < viewPager.getChildCount(); childIndex++) {
			if (viewPager.getChildAt(childIndex) != null
					&& viewPager.getChildAt(childIndex).findViewById(
							R.id.weatherBlockView) != null) {
				((WeatherblockView) viewPager.getChildAt(childIndex)
						.findViewById(R.id.weatherBlockView)).hideTip();
			}
		}
	}

	/**
	 * Shows the footer ad only when ads are enabled, the list tagged with the city has a footer
	 * and a forecast is cached; currentCity must be non-null.
	 */
	public void refreshAdView() {
		if (!cityPagerAdapter.getAdDisabled()) {
			String city = currentCity.getCity();
			FooterListView footerListView = (FooterListView) viewPager
					.findViewWithTag(city);
			if (footerListView != null) {
				if (footerListView.getFooterViewsCount() > 0) {
					if (footerListView.getFooterView() != null) {
						WeatherData forecast = ForecastDataManager
								.getInstance().findForecast(city);
						if (forecast != null) {
							LiebaoNativeAdView adView = (LiebaoNativeAdView) footerListView
									.getFooterView();
							adView.show();
						}
					}
				}
			}
		}
	}
}
