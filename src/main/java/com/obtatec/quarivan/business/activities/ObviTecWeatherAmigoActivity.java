/*
 * Runs the main weather screen: a pager of per-city weather blocks, plus the title, page
 * indicator, location icon and video overlay that follow the page being shown. onCreate picks one
 * of three layouts (blank, split or normal), builds the views and the page adapter, registers
 * listeners with the city store and the shared fetch controller, and hands any city named in the
 * launch intent to a background LoadTask. Fetches start in loadCityFromSource, which shows a
 * loading state and passes a CityDataListener to the controller. Listener, runnable and handler
 * helpers call back into the package-private final methods such as refreshCityBlock,
 * showCurrentCity and updatePageElements. The split and blank styles show progress through a
 * MenuHelper on an action-bar item, while the normal style uses a top-bar ProgressBar and update
 * button; the methods that touch those buttons check the same style condition first.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatec.quarivan.PageAdapter;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.WeatherSettings;
import com.obtatec.quarivan.baidupush.PushHelper;
import com.obtatec.quarivan.business.controller.CityUpdateListener;
import com.obtatec.quarivan.business.controller.FetchHttpWeatherController;
import com.obtatec.quarivan.business.controller.LoadDataCallback;
import com.obtatec.quarivan.business.popup.LocationListenerHelper;
import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.city.CityEntry;
import com.obtatec.quarivan.city.CityListListener;
import com.obtatec.quarivan.city.CityStore;
import com.obtatec.quarivan.city.CityStoreManager;
import com.obtatec.quarivan.framework.ConnectivityUtils;
import com.obtatec.quarivan.framework.common.CommonUtils;
import com.obtatec.quarivan.framework.common.ResourceRecycler;
import com.obtatec.quarivan.framework.common.TimeState;
import com.obtatec.quarivan.framework.common.TimeStateManager;
import com.obtatec.quarivan.framework.loader.WeatherLoader;
import com.obtatec.quarivan.framework.location.LocationController;
import com.obtatec.quarivan.framework.location.LocationListener;
import com.obtatec.quarivan.framework.overlay.OverlayManagerFactory;
import com.obtatec.quarivan.framework.overlay.WeatherblockOverlayManager;
import com.obtatec.quarivan.framework.tracker.AppStateTracker;
import com.obtatec.quarivan.statistics.StatisticsEvents;
import com.obtatec.quarivan.statistics.StatisticsUtils;
import com.obtatec.quarivan.upgrade.UpgradeManager;
import com.obtatec.quarivan.video.OverlayStateUtil;
import com.obtatec.quarivan.video.VideoPlayerManager;
import com.obtatec.quarivan.video.VideoStateListener;
import com.obtatec.quarivan.widget.LoadingDialog;
import com.obtatec.amiweathertheme.ThemeActivity;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.component.ComponentConstants;
import com.obtatec.framework.component.ComponentManager;
import com.obtatec.framework.log.LogUtils;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.utils.PackageUtils;
import com.obtatec.framework.utils.ToastUtils;
import com.weather.data.model.DateFormats;
import com.weather.data.model.WeatherInfo;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

public class ObviTecWeatherAmigoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra keys. loadCityFromIntent reads targetCity, itemClick and isLocation, and only
	 * logs afterLocation. showCurrentCity also puts targetCity into its delayed handler message.
	 */
	public static final String EXTRA_TARGET_CITY = "targetCity";
	private static final String EXTRA_IS_NEED_UPDATE = "isNeedUpdate";
	public static final String EXTRA_ITEM_CLICK = "itemClick";
	public static final String EXTRA_IS_LOCATION = "isLocation";
	public static final String EXTRA_AFTER_LOCATION = "afterLocation";

	private static final String TAG = "ObviTecWeatherAmigoActivity";
	private static final String APP_NAME = ComponentConstants.APP_NAME;
	public static final int DEFAULT_PAGE_LIMIT = 4;
	private static final int ACTION_NONE = 0;
	/**
	 * ACTION_ONE is the message code showCurrentCity sends, carrying the city name under
	 * targetCity.
	 */
	private static final int ACTION_ONE = 1;
	private static final int ACTION_TWO = 2;
	private static final int ACTION_THREE = 3;
	private static final int ACTION_FIVE = 5;
	private static final int ACTION_SIX = 6;
	private static final int ACTION_SEVEN = 7;

	private RelativeLayout rootLayout;
	ViewPager cityPager;
	ImageView backgroundImage;
	// 正常主题上部按钮
	ImageView addButton;
	/**
	 * initViews looks up these buttons and progressBar only in the normal style (neither split nor
	 * blank). In the other styles they stay null, so any code that uses them must be guarded by
	 * the same style check.
	 */
	ImageView manageCityButton;
	ImageView updateButton;
	ImageView moreButton;
	private ImageView themeButton;
	/**
	 * Created by showLocationDialog while a location request is pending. While it is non-null,
	 * showLocationDialog does nothing. onDestroy dismisses it and clears it.
	 */
	lorrotia.app.am progressDialog;

	/**
	 * The four listeners are created and added to the city store manager in onCreate, and
	 * onDestroy removes the same four.
	 */
	private CityStoreManager cityManager;
	private CityListenerH cityListenerH;
	private CityListenerI cityListenerI;
	private CityListenerJ cityListenerJ;
	private CityListenerK cityListenerK;

	// 天气控件及其数据
	LinkedList cityList;
	/**
	 * Entry of the page last shown. It is set in onCreate, updatePageElements and showCurrentCity,
	 * and it stays null when the city list is empty. onResume and refreshCityBlock read it.
	 */
	CityEntry currentCity;
	/**
	 * Scratch reference that every pager-child loop reassigns. fillWeatherBlock binds into
	 * whichever block the last loop stopped on, so call it only right after a loop has matched the
	 * city.
	 */
	private WeatherblockView currentBlock;
	PageAdapter pageAdapter;
	CityStore preferences;
	/**
	 * Margins that adjustProgressBar centres the progress bar with once the manage-city button has
	 * a height. They are saved and restored with instance state so they can be reapplied while
	 * that button still measures 0.
	 */
	private int progressMarginLeft = 0;
	private int progressMarginTop = 0;
	WeatherblockOverlayManager overlayManager;
	private FrameLayout frameContainer;

	private ProgressBar progressBar;
	private final String progressMarginLeftKey = "progressbar_margin_left";
	private final String progressMarginTopKey = "progressbar_margin_top";

	private TimeChangeReceiver timeChangeReceiver;
	/**
	 * Reference time for the staleness check in updateCityFromCache. loadNetworkDate loads it once
	 * from settings, and setNetworkDate can replace it.
	 */
	private Date networkDate;
	private CityListListener cityListListener;

	/**
	 * Lets the first showLocationDialog call go ahead even while a location request is already
	 * running; it is cleared after that first dialog. loadCityFromSource also passes it as the
	 * flag for setLocationIconVisible.
	 */
	boolean firstRun = true;
	/**
	 * True between onResume and onPause.
	 */
	boolean resumed = false;

	/**
	 * Handler bound to this activity. It carries the delayed ACTION_ONE message and the posted
	 * UpdateRunnable.
	 */
	WeatherHandler handler = new WeatherHandler(this);

	private WeatherLoader weatherLoader;

	private VideoStateListener videoListener = new VideoListenerImpl(this);

	private static final int STATE_IDLE = 0;

	/**
	 * A single task object is reused; startFetchTask starts it again only after it reports
	 * finished.
	 */
	private NetworkTask networkTask;
	private LocationListener locationListener = new LocationListenerImpl(this);
	private CityUpdateListener cityUpdateListener = new CityUpdateListenerImpl(this);
	/**
	 * Kept so that onDestroy can remove the runnable posted by postUpdateUI before it runs against
	 * torn-down views.
	 */
	private Runnable getDataRunnable;
	SettingsDialogHelper settingsDialogHelper;
	private MenuHelper menuHelper;
	private LoadTask loadTask;
	private LocationListenerHelper moreMenuHelper;
	/**
	 * Set true only when loadNetworkDate parses a stored date; setNetworkDate does not touch it.
	 */
	boolean dateParsedFlag = false;
	/**
	 * Time state seen at the last onResume. If it differs at the next resume, every block is
	 * rebound.
	 */
	private TimeState lastTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The component manager is told about the main screen before the theme and layout are set
		// up.
		ComponentManager.getInstance().onMainCreate();
		
		// The theme and the window features must be set before setContentView. The platform
		// rejects requestFeature once content has been added.
		setTheme(2131230866);
		// The blank and normal layouts request the action bar as an overlay. The split layout
		// instead asks for a split action bar on narrow screens.
		if (WeatherSettings.blankStyle) {
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
			setContentView(2130903141);
		} else if (WeatherSettings.isSplitStyle()) {
			getWindow().setUiOptions(ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
			setContentView(2130903144);
		} else{
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
			setContentView(2130903138);
		}
		AmigoActionBar amigoActionBar = getAmigoActionBar();
		if (amigoActionBar != null) {
			amigoActionBar.o();
		}
		
		WeatherSettings.getInstance().setLaunched(true);
		// Created before any block is bound, because fillWeatherBlock, refreshCityBlockView and
		// refreshAllBlocksData pass it to bindData.
		weatherLoader = new WeatherLoader(this);
		// initViews must run before fillData2. It creates cityPager, preferences and
		// overlayManager, which the first page load uses.
		initViews();
		// The background fetch task starts only while the shared controller is not yet
		// initialized.
		if (!FetchHttpWeatherController.getInstance().isInitialized()) {
			startFetchTask();
		}

		// fillData2 assigns cityList, and every later step in onCreate that reads cityList depends
		// on it running first.
		fillData2();
		if (ConnectivityUtils.isNetworkAlertSupported()) {
			Intent intent = new Intent("gn.android.intent.action.APP_START");
			intent.putExtra("appname", APP_NAME);
			sendBroadcast(intent);
		}
		// With an empty list, currentCity stays null until a city is added.
		if (cityList.size() != 0) {
			currentCity = (CityEntry) cityList.get(cityPager.c());
		}
		LogUtils.debug(TAG, "oncreate invoked");
		WeatherSettings.getInstance().setMainActivityAlive(true);
		// These listeners must be removed in onDestroy, because the singleton manager would
		// otherwise keep calling into a dead activity.
		cityListenerI = new CityListenerI(this);
		cityListenerJ = new CityListenerJ(this);
		cityListenerH = new CityListenerH(this);
		cityListenerK = new CityListenerK(this);
		cityManager = CityStoreManager.getInstance();
		cityManager.addListener(cityListenerI);
		cityManager.addListener(cityListenerJ);
		cityManager.addListener(cityListenerH);
		cityManager.addListener(cityListenerK);
		// The launch intent is read on every create; the stored network date only on the very
		// first entry. Later creates load the intent's city as onNewIntent does.
		if (WeatherSettings.getInstance().isFirstEnter()) {
			loadCityFromIntent(getIntent(), true);
			loadNetworkDate();
			WeatherSettings.getInstance().setFirstEnter(false);
		} else {
			loadCityFromIntent(getIntent(), false);
		}
		// The fetch-controller listener is also removed in onDestroy.
		FetchHttpWeatherController.getInstance().addListener(cityUpdateListener);
		// Push delivery is bound to the city at the pager's position, and only when at least one
		// city exists.
		if (cityList.size() != 0) {
			String city = ((CityEntry) cityList.get(cityPager.c())).getName();
			LogUtils.debug("zhangsan baidu", " push city " + city);
			PushHelper.bindCity(getApplicationContext(), null, city);
		}
		UpgradeManager.getInstance().checkUpgrade(this, false);
		
		// When offline, the alert broadcast is sent if supported. When online, the one-time tip
		// toast is shown and then cleared in the store, so it appears at most once.
		if (!NetworkCenter.getInstance().isConnected()) {
			if (ConnectivityUtils.isNetworkAlertSupported()) {
				Intent intent = new Intent("gn.android.intent.action.SHOW_3GWIFIALERT");
				intent.putExtra("appname", APP_NAME);
				sendBroadcast(intent);
			}
		} else if (preferences.shouldShowTip()) {
			showToast(2131296405, Toast.LENGTH_LONG);
			preferences.setShowTip(false);
		}

		// The video listener is added only when video is enabled, but onDestroy removes it either
		// way.
		if (!WeatherSettings.getInstance().getCityPreferences().isVideoDisabled()) {
			VideoPlayerManager.getInstance().addListener(videoListener);
		}

	}

	private void showToast(int stringId, int duration) {
		Toast.makeText(this, getString(stringId), duration).show();
	}

	/**
	 * Starts a background LoadTask for the city named by targetCity; an intent without that extra
	 * does nothing. One LoadTask is reused. If it is still running, the new request is dropped
	 * rather than queued. If it has finished, its fields are overwritten and it runs again on a
	 * new thread.
	 */
	private void loadCityFromIntent(Intent intent, boolean after) {
		String cityname = intent.getStringExtra(EXTRA_TARGET_CITY);
		LogUtils.debug(TAG, "cityname = " + cityname + ", after = " + intent.getBooleanExtra(EXTRA_AFTER_LOCATION, false));
		boolean isItemClick = intent.getBooleanExtra(EXTRA_ITEM_CLICK, false);
		boolean isLocation = intent.getBooleanExtra(EXTRA_IS_LOCATION, false);
		if (cityname != null) {
			if (loadTask != null) {
				if (loadTask.isFinished()) {
					loadTask.setCity(cityname);
					loadTask.setItemClick(isItemClick);
					loadTask.setLocation(isLocation);
					loadTask.setAfter(after);
					new Thread(loadTask).start();
				}
			} else {
				loadTask = new LoadTask(this, cityname, isItemClick, isLocation, after);
				new Thread(loadTask).start();
			}

		}
	}

	/**
	 * Uses reflection to call setOptionalIconsVisible on the platform's internal MenuBuilder
	 * class. Any failure, such as the class being absent or the menu being of another class, is
	 * printed and otherwise ignored.
	 */
	private void setMenuIconsVisible(Menu menu, boolean visible) {
		Class<?> clazz;
		try {
			clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
			Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
			m.setAccessible(true);
			m.invoke(menu, visible);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In the split and blank styles, adds the status bar height to the top margin and the
	 * navigation bar height to the bottom margin, on Lollipop and later only. The margins add up
	 * on each call, so apply this once per view. The view's layout params must be RelativeLayout
	 * params.
	 */
	private void applyStatusBarMargins(View view) {
		if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				layoutParams.topMargin = layoutParams.topMargin + CommonUtils.getStatusBarHeight();
				layoutParams.bottomMargin = layoutParams.bottomMargin + getSystemBarConfig().getNavigationBarHeight();
			}
			view.setLayoutParams(layoutParams);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LogUtils.debug(TAG, "menu " + WeatherSettings.isSplitStyle());
		MenuInflater inflater = getMenuInflater();
		if (WeatherSettings.blankStyle) {
			inflater.inflate(2131689473, menu);
		} else if (WeatherSettings.isSplitStyle()) {
			inflater.inflate(2131689475, menu);
		}
		if (menu.size() > 0 && menuHelper == null) {
			menuHelper = new MenuHelper(this, menu.getItem(0));
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Reloads a city only when its cached data is stale, and only when the network is available,
	 * the city is not already loading, and a reference date exists. If the cached info has a
	 * next-update time, it is parsed and checked with isExpired against networkDate; expiry
	 * triggers an update-mode load with source "4" and an auto-refresh event. Without cached info
	 * or a next time, an initialized controller gets a full load, which also moves the pager. A
	 * parse failure is logged and nothing reloads.
	 */
	private void updateCityFromCache(CityEntry city) {
		if (CommonUtils.isNetworkAvailable(this)) {
			loadNetworkDate();
			if (!FetchHttpWeatherController.getInstance().isLoading(city.getName()) && networkDate != null) {
				String nextTime = null;
				WeatherInfo info = FetchHttpWeatherController.getInstance().getWeatherInfo(city.getName());
				if (info != null) {
					nextTime = info.getNextUpdateTime();
				}
				LogUtils.debug(TAG, "null != updateDate = " + (nextTime == null ? false : true) + ",mNetworkDate=" + networkDate);
				if (nextTime != null) {
					LogUtils.debug(TAG, "next time  = " + nextTime);
					try {
						Date nextRefreshTime = DateFormats.getFormat(null).parse(nextTime);
						LogUtils.debug(TAG, "date  = " + nextRefreshTime);
						if (CommonUtils.isExpired(nextRefreshTime, networkDate)) {
							loadCityFromSource(city.getName(), city.isLocation(), true, "4");
							StatisticsUtils.onEvent(this, StatisticsEvents.AUTO_REFRESH);
						}
					} catch (ParseException e) {
						LogUtils.error(TAG, "error", e);
					}
				} else if (FetchHttpWeatherController.getInstance().isInitialized()) {
					loadCityFromSource(city.getName(), city.isLocation(), false, "4");
				}
			}
		}
	}

	/**
	 * Runs a single NetworkTask on a new thread. An existing task is restarted only after it has
	 * finished; if it is still running, the call does nothing.
	 */
	private void startFetchTask() {
		if (networkTask != null) {
			if (networkTask.isFinished()) {
				new Thread(networkTask).start();
			}
		} else {
			networkTask = new NetworkTask(this);
			new Thread(networkTask).start();
		}
	}

	/**
	 * Only redraws from what is already cached: title, location icon, overlay city and indicator.
	 * No fetch is requested.
	 */
	private void loadCityPage(String city, boolean isLocation) {
		loadCity(city, isLocation, false);
	}

	private void loadCity(String city, boolean isLocation, boolean isUpdate) {
		refreshCityView(city, isLocation, isUpdate, true);
	}

	/**
	 * The loading indicator is shown before the duplicate check, so it appears even when a fetch
	 * for the city is already in progress. Only a city that is not loading gets a new request,
	 * with a CityDataListener wrapped in a LoadDataCallback. A non-update load also rebuilds the
	 * pages and moves the pager to the city's position before updating the icon, title and
	 * indicator.
	 */
	private void loadCityFromSource(String city, boolean isLocation, boolean isUpdate, String source) {
		LogUtils.debug(TAG, "isLocation = " + isLocation + ",city = " + city + ",isUpdate = " + isUpdate);
		adjustProgressBar();
		showLoading();
		boolean isFetching = FetchHttpWeatherController.getInstance().isLoading(city);
		if (!isFetching) {
			CityDataListener loadDataListener = new CityDataListener(city, this, isLocation);
			FetchHttpWeatherController.getInstance().loadCityData(city, source, new LoadDataCallback(loadDataListener));
			LogUtils.debug(TAG, "onPreExecute  start " + city);
			if (!isUpdate) {
				pageAdapter.refreshPages();
				cityPager.a(pageAdapter.getPosition(city));
				setLocationIconVisible(city, firstRun);
				updateCityTitle(city);
				updateIndicator(city);
			}
		} else {
			LogUtils.debug(TAG, "sMap.containsKey(city) = ");
		}
	}

	/**
	 * 重新显示city的天气信息
	 */
	private void refreshCityView(String city, boolean isLocation, boolean isUpdate, boolean isNeedUpdate) {
		updateCityTitle(city);
		setLocationIconVisible(city, isLocation);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// refreshCityBlock passes false here because it has already pointed the overlay at the
		// current city.
		if (isNeedUpdate) {
			overlayManager.setCity(city);
		}
		updateIndicator(city);
	}

	/**
	 * Opens a fresh CityStore for each check.
	 */
	private boolean isCityStored(Context context, String city) {
		return new CityStore(context).containsCity(city);
	}

	public static void removeCity(String city) {
		FetchHttpWeatherController.getInstance().removeCity(city);

	}

	/**
	 * Finds the first pager child whose block is tagged with the city, binds its cached data, and
	 * redraws through loadCityPage when that child is the page at the pager's current position;
	 * updateData is passed as the isLocation flag. Only children the pager has currently created
	 * are searched, so an off-screen city is left alone.
	 */
	private void updateCityBlock(String city, boolean updateData) {
		LogUtils.debug(TAG, "city = " + city);
		for (int i = 0; i < cityPager.getChildCount(); i++) {

			currentBlock = (WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock);
			if (currentBlock != null) {
				LogUtils.debug(TAG, "mDiscription.getTag() = " + currentBlock.getTag());
				if (currentBlock.getTag().toString().equals(city)) {
					fillWeatherBlock(city);
					int currentIndex = cityPager.c();
					if (currentIndex == pageAdapter.getPosition(city)) {
						loadCityPage(city, updateData);
					}
					break;
				}
			}
		}
	}

	final void refreshCityBlock(String city, boolean updateData, boolean justLoaded) {
		// For the current city, the shared block state is reset and the overlay is pointed at the
		// city before the block is rebound.
		if (currentCity != null && city.equals(currentCity.getName())) {
			WeatherblockView.resetCurrent();
			overlayManager.setCity(city);
		}
		for (int i = 0; i < cityPager.getChildCount(); i++) {
			currentBlock = (WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock);
			if (currentBlock != null) {
				LogUtils.debug(TAG, "mDiscription.getTag() = " + currentBlock.getTag());
				if (currentBlock.getTag().toString().equals(city)) {
					fillWeatherBlock(city);
					int currentIndex = cityPager.c();
					if (currentIndex == pageAdapter.getPosition(city)) {
						refreshCityView(city, updateData, false, false);
					}
					break;
				}
			}
		}
	}

	private void registerCityListener() {
		cityListListener = new CityListListenerImpl(this);
		CityStoreManager.getInstance().addListener(cityListListener);

	}

	@Override
	protected void onDestroy() {
		unregisterTimeReceiver();
		WeatherblockView.releaseResources();
		WeatherblockView.clearCache();
		LogUtils.debug(TAG, "onDestroy()");
		WeatherSettings.getInstance().setMainActivityAlive(false);
		WeatherSettings.getInstance().setPageAdapter((PageAdapter) null);
		overlayManager.release();
		if (getDataRunnable != null) {
			LogUtils.debug(TAG, "mGetDataRunnable != null");
			handler.removeCallbacks(getDataRunnable);
			getDataRunnable = null;
		}
		ResourceRecycler.getInstance().release();
		cityManager.removeListener(cityListenerI);
		cityManager.removeListener(cityListenerJ);
		cityManager.removeListener(cityListenerH);
		cityManager.removeListener(cityListenerK);
		
		if (ConnectivityUtils.isNetworkAlertSupported()) {
			Intent intent = new Intent("gn.android.intent.action.APP_EXIT");
			intent.putExtra("appname", APP_NAME);
			sendBroadcast(intent);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		FetchHttpWeatherController.getInstance().removeListener(cityUpdateListener);
		VideoPlayerManager.getInstance().removeListener(videoListener);
		CityStoreManager.getInstance().removeListener(cityListListener);
		super.onDestroy();

	}

	/**
	 * Expects a non-empty cityList, because get throws on an index out of range. Runs the
	 * staleness check for the entry at the pager's position.
	 */
	final void refreshCurrentCity() {
		int currentItem = cityPager.c();
		CityEntry currentTarget = (CityEntry) cityList.get(currentItem);
		if (currentTarget != null) {
			updateCityFromCache(currentTarget);
		}
	}

	@Override
	protected void onPause() {
		resumed = false;
		WeatherSettings.getInstance().setForeground(false);

		overlayManager.stop();

		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Both margins default to 0 when nothing was saved.
		progressMarginLeft = savedInstanceState.getInt(progressMarginLeftKey, 0);
		progressMarginTop = savedInstanceState.getInt(progressMarginTopKey, 0);
		LogUtils.debug(TAG, "mProgressBar_Margin_Left=" + progressMarginLeft + "mProgressBar_Margin_Top=" + progressMarginTop);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Starts or stops the blocks' dynamic effects before the overlay starts.
		refreshIfNeeded();
		String currentVisibleCity = currentCity != null ? currentCity.getName() : null;
		int currentVisiblePage = WeatherblockView.getCurrentPage();
		// The overlay starts in the state for the current city and the block's current page; with
		// no current city, null is passed as the city.
		overlayManager.start(OverlayStateUtil.getState(currentVisibleCity, currentVisiblePage));
		AppStateTracker.getInstance().update(this, true);

		if (cityList.size() != 0) {
			String city = ((CityEntry) cityList.get(cityPager.c())).getName();
			WeatherblockView.setCurrentCity(city);
			// The normal style defers the rest of its layout-dependent work to
			// ResumeLayoutListener, which runs once the manage-city button has been laid out.
			if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {

			} else {
				manageCityButton.getViewTreeObserver().addOnGlobalLayoutListener(
						new ResumeLayoutListener(this, city));
			}
		} else {
			// With no cities in the normal style, the spinner is hidden and the update button is
			// shown, so a refresh can still be attempted.
			if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {

			} else {
				progressBar.setVisibility(View.GONE);
				updateButton.setVisibility(View.VISIBLE);
			}
		}
		// In the split and blank styles, the theme's actionBarSize is converted to pixels and
		// stored. For example, 56dp at a density of 2.0 becomes 112 px.
		if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {
			TypedValue tv = new TypedValue();
			if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
				WeatherSettings.getInstance().setActionBarHeight(
						TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()));
			}
		}
		// Registering is idempotent. The receiver is only unregistered in onDestroy, so it stays
		// active while the activity is paused.
		registerTimeReceiver();
		// A change in time state since the last resume rebinds all blocks. The first resume only
		// records the state.
		if (lastTime != null) {
			TimeState now = TimeStateManager.getInstance().getCurrentState();
			LogUtils.debug(TAG, "now = " + now + ",mTime = " + lastTime);
			if (lastTime != now) {
				refreshAllBlocksData();
			}
			lastTime = now;
		} else {
			lastTime = TimeStateManager.getInstance().getCurrentState();
		}

		WeatherblockView.refreshTimeState();
		WeatherblockView.refreshTheme();
		hideCityMenu();
		
		// The background is reapplied on every resume, so a change made on another screen shows on
		// return.
		rootLayout.setBackground(WeatherSettings.getInstance().getBackgroundDrawable());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(progressMarginLeftKey, progressMarginLeft);
		outState.putInt(progressMarginTopKey, progressMarginTop);
		LogUtils.debug(TAG, "progressbar_margin_left=" + progressMarginLeft + "progressbar_margin_top=" + progressMarginTop);
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	/**
	 * When the platform network alert is supported, low-power mode is on, or a video is playing,
	 * all block effects are stopped. Otherwise they are started.
	 */
	private void refreshIfNeeded() {
		boolean needRefresh = ConnectivityUtils.isNetworkAlertSupported() || preferences.isLowPowerMode()
				|| VideoPlayerManager.getInstance().isPlaying();
		if (!needRefresh) {
			refreshBlocks();
		} else {
			resetBlocks();
		}
	}

	/**
	 * Starts dynamic effects on each pager child in child order. It returns at the first block
	 * whose city has an active page-1 overlay, so blocks after it stay unstarted while earlier
	 * ones keep running.
	 */
	final void refreshBlocks() {
		for (int i = 0; i < cityPager.getChildCount(); i++) {

			WeatherblockView visiableBlockView = (WeatherblockView) cityPager.getChildAt(i).findViewById(
					R.id.weatherblock);
			if (visiableBlockView != null) {
				String city = visiableBlockView.getTag().toString();
				boolean isStatisticVideo = overlayManager.isActive(OverlayStateUtil.getState(city, 1));
				if (isStatisticVideo) {
					return;
				}
				visiableBlockView.startDynamicEffect();
			}
		}
	}

	/**
	 * Visibility comes from whether the city preferences mark the city as the location city: shown
	 * if so, gone otherwise. Only the first pager child tagged with the city changes, and its
	 * block must contain loc_icon.
	 */
	private void setLocationIconVisible(String city, boolean isSetByUser) {
		int visibility = View.GONE;
		boolean byHand = WeatherSettings.getInstance().getCityPreferences().isLocationCity(city);
		if (byHand) {
			visibility = View.VISIBLE;
		}
		for (int i = 0; i < cityPager.getChildCount(); i++) {
			currentBlock = (WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock);
			if (currentBlock != null) {
				String tag = currentBlock.getTag().toString();
				if (tag.equals(city)) {
					View mLocationIcon = currentBlock.findViewById(R.id.loc_icon);
					mLocationIcon.setVisibility(visibility);
					break;
				}
			}

		}

	}

	/**
	 * Used after the city list changes: it rebuilds the pages and resyncs every per-page element
	 * with the entry at the pager's position. Expects a non-empty cityList.
	 */
	final void updatePageElements() {
		LogUtils.debug(TAG, "updatePageElements");
		pageAdapter.refreshPages();
		CityEntry curCity = (CityEntry) cityList.get(cityPager.c());
		currentCity = curCity;
		String cityName = curCity.getName();
		updateIndicator(cityName);
		updateCityTitle(cityName);
		WeatherblockView.setCurrentCity(cityName);
		setLocationIconVisible(cityName, curCity.isLocation());
		overlayManager.setCity(cityName);
	}

	final void postUpdateUI() {
		LogUtils.debug(TAG, "updateUI");
		// Each call replaces the tracked runnable with a new one, so onDestroy can only remove the
		// last one posted.
		getDataRunnable = new UpdateRunnable(this);
		handler.post(getDataRunnable);
	}

	final void refreshCityIfDefault(String city) {
		// updateData is true only when the city equals the stored location city.
		updateCityBlock(city, city.equals(preferences.getLocationCity()));
	}

	final void selectCity(String city, boolean isLocation2) {
		// The pager is moved before the redraw, so the lookups below find the city's block among
		// the pager's children.
		cityPager.a(pageAdapter.getPosition(city), true);
		refreshCityView(city, isLocation2, false, true);

	}

	/**
	 * Loads the stored date once. It does nothing when networkDate is already set; a null or empty
	 * stored string leaves it null; a parse failure is printed and leaves both the date and the
	 * flag unchanged.
	 */
	private void loadNetworkDate() {
		if (networkDate == null) {
			String dateLastString = WeatherSettings.getInstance().getNetworkDate();
			if (dateLastString != null && !"".equals(dateLastString)) {
				SimpleDateFormat sdf = DateFormats.getFormat(null);
				try {
					networkDate = sdf.parse(dateLastString);
					dateParsedFlag = true;
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * For a named city, only the first pager child tagged with it gets a new title, shortened by
	 * getDisplayCityName.
	 */
	private void updateCityTitle(String city) {
		if (city != null) {
			if (city != "") {
				for (int i = 0; i < cityPager.getChildCount(); i++) {

					currentBlock = (WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock);
					if (currentBlock != null) {
						LogUtils.debug("cng", "--------------mDiscription.getTag()=" + currentBlock.getTag());
						if (currentBlock.getTag().toString().equals(city)) {
							TextView cityTextView = (TextView) currentBlock.findViewById(R.id.city_name);
							String displayCityName = getDisplayCityName(city);
							cityTextView.setText(displayCityName);
							break;
						}
					}
				}
			} else {
				for (int i = 0; i < cityPager.getChildCount(); i++) {

					currentBlock = (WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock);
					TextView cityTextView = (TextView) currentBlock.findViewById(R.id.city_name);
					cityTextView.setText(city);
				}
			}
		}
	}

	/**
	 * @param city
	 *            默认城市名
	 * @return String 依据 - 分割，返回城市名称
	 */

	private String getDisplayCityName(String city) {
		// For example, "Springfield-North" gives "Springfield". A name without '-' is returned
		// whole, and "" gives "".
		String[] split = city.split("-");
		return split[0];
	}

	/**
	 * If the platform alert is supported and its package is installed, the alert broadcast is
	 * sent. Otherwise one of two toasts is shown, chosen by whether the network is connected.
	 */
	final void showNetworkAlert() {
		if (ConnectivityUtils.isNetworkAlertSupported()
				&& PackageUtils.isPackageInstalled("com.obtatec.networkalert")) {
			Intent intent = new Intent("gn.android.intent.action.SHOW_3GWIFIALERT");
			intent.putExtra("appname", APP_NAME);
			sendBroadcast(intent);
		} else {
			if (!NetworkCenter.getInstance().isConnected()) {
				showToast(2131296596, Toast.LENGTH_LONG);
			} else {
				showToast(2131296388, Toast.LENGTH_LONG);
			}
		}
	}

	/**
	 * The adapter is created and published to the settings before the pager takes it and the
	 * listener is attached. cityList is read only after that. Only the first city is drawn,
	 * because the loop breaks after one pass; an empty list shows the no-city state instead.
	 */
	private void fillData2() {
		LogUtils.debug(TAG, " fillData()");
		pageAdapter = new PageAdapter(this);
		WeatherSettings.getInstance().setPageAdapter(pageAdapter);
		cityPager.a(pageAdapter);
		cityPager.a(0);
		cityPager.a(new PageChangeListener(this));
		cityList = CityStoreManager.getInstance().getCityList(this);
		if (cityList.size() != 0) {
			for (Iterator<?> iterator = cityList.iterator(); iterator.hasNext();) {
				CityEntry city = (CityEntry) iterator.next();
				LogUtils.debug(TAG, "fillDymanicImageView city=" + city);
				loadCityPage(city.getName(), city.isLocation());
				break;
			}
		} else {
			showEmptyCity();
		}
	}

	final void dismissLoading(String city) {
		// The split and blank styles stop the menu refresh right away. The normal style hides the
		// spinner only when the controller reports no city loading at all, so with several fetches
		// in flight it stays until the last one ends. The city argument is only logged.
		if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {
			if (menuHelper != null) {
				menuHelper.stopRefreshing();
			}
		} else {
			LogUtils.debug(TAG, "dissmissDialog  " + city);
			boolean hasCitySource = FetchHttpWeatherController.getInstance().isAnyLoading();
			if (!hasCitySource) {
				progressBar.setVisibility(View.GONE);
				updateButton.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * preferences and overlayManager are created here, with the overlay drawn into frameContainer.
	 * In the normal style, the top-bar buttons get this activity as their click listener.
	 * InitRunnable is queued on the pager, so it runs after onCreate returns.
	 */
	private void initViews() {
		preferences = new CityStore(this);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		cityPager = (ViewPager) findViewById(R.id.city_pager);
		backgroundImage = (ImageView) findViewById(R.id.bg_imageview);
		frameContainer = (FrameLayout) findViewById(R.id.fl_container);
		overlayManager = OverlayManagerFactory.getInstance().create(frameContainer);
		if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {

		} else {
			addButton = (ImageView) findViewById(R.id.bt_add);
			addButton.setOnClickListener(this);
			themeButton = (ImageView) findViewById(R.id.bt_theme);
			themeButton.setOnClickListener(this);
			updateButton = (ImageView) findViewById(R.id.bt_update);
			updateButton.setOnClickListener(this);
			manageCityButton = (ImageView) findViewById(R.id.bt_city);
			manageCityButton.setOnClickListener(this);

			moreButton = (ImageView) findViewById(R.id.bt_more);
			moreButton.setOnClickListener(this);
			PopupMenu popup = new PopupMenu(this, moreButton);
			MenuInflater inflater = popup.getMenuInflater();
			inflater.inflate(2131689476, popup.getMenu());
			progressBar = (ProgressBar) findViewById(R.id.progressbar_update);
		}

		cityPager.post(new InitRunnable(this));
	}

	private void updateIndicator(String city) {
		updatePageIndicator(city);
	}

	/**
	 * In the normal style, the spinner image is decoded only for its size. If the manage-city
	 * button is taller than the image, the bar is sized to the image and centred with margins of
	 * (button height - image height) / 2; a 96 px button and a 48 px image give margins of 24.
	 * These margins are saved for later use. A button height of 0 reuses the saved margins. A
	 * height from 1 up to the image height leaves the params as they were. The bitmap is recycled
	 * afterwards.
	 */
	final void adjustProgressBar() {
		if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {
			if (menuHelper != null) {
				menuHelper.startRefreshing();
			}
		} else {

			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2130838080);
			int parentHeight = manageCityButton.getHeight();
			LogUtils.debug(TAG, "height is " + parentHeight + ",bitmap height is " + bitmap.getHeight());
			if (parentHeight > bitmap.getHeight()) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
				params.height = bitmap.getHeight();
				params.width = bitmap.getWidth();
				params.leftMargin = (parentHeight - bitmap.getHeight()) / 2;
				params.topMargin = (parentHeight - bitmap.getHeight()) / 2;
				progressMarginLeft = params.leftMargin;
				progressMarginTop = params.topMargin;
				progressBar.setLayoutParams(params);
			}
			if (parentHeight == 0) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
				params.height = bitmap.getHeight();
				params.width = bitmap.getWidth();
				params.leftMargin = progressMarginLeft;
				params.topMargin = progressMarginTop;
				progressBar.setLayoutParams(params);
			}
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	final void showLoading() {
		if (WeatherSettings.isSplitStyle() || WeatherSettings.blankStyle) {
			if (menuHelper != null) {
				menuHelper.startRefreshing();
			}
		} else {
			progressBar.setVisibility(View.VISIBLE);
			updateButton.setVisibility(View.GONE);
		}
	}

	/**
	 * A null string is ignored. A parse failure is logged and the previous date is kept.
	 */
	final void setNetworkDate(String dateString) {
		if (dateString != null) {
			try {
				networkDate = DateFormats.getFormat(null).parse(dateString);
			} catch (ParseException e) {
				LogUtils.error(TAG, "error", e);
			}
		}
	}

	/**
	 * Binds into currentBlock, which must already point at the city's block. Without cached info
	 * the block is left untouched. It passes whether the city's page-1 overlay is active and
	 * whether low-power mode is on.
	 */
	private void fillWeatherBlock(String city) {
		WeatherInfo cityInfo = FetchHttpWeatherController.getInstance().getWeatherInfo(city);
		if (cityInfo != null) {
			LogUtils.debug(TAG, "source.getCity() = " + cityInfo.getCity());
			currentBlock.bindData(cityInfo, weatherLoader, city, overlayManager.isActive(OverlayStateUtil
					.getState(city, 1)), preferences.isLowPowerMode(), this);
		}
	}

	/**
	 * Rebuilds the dots on the block tagged with the city: one ImageView per city, then the dot at
	 * the pager's index gets the second image. With 3 cities and the pager at index 1, three dots
	 * are created and the second is marked. An empty list changes nothing.
	 */
	private void updatePageIndicator(String city) {
		int indicatorIndex = 0;
		if (cityList.size() > 0) {
			final int size = cityList.size();
			for (int i = 0; i < cityPager.getChildCount(); i++) {
				currentBlock = (WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock);
				if (currentBlock != null) {
					Object tag = currentBlock.getTag();
					LogUtils.debug(TAG, "---" + tag);
					if (tag.toString().equals(city)) {
						LinearLayout parent = (LinearLayout) currentBlock.findViewById(R.id.indicator_layout);
						parent.removeAllViews();
						for (int j = 0; j <= size - 1; j++) {
							ImageView iv = new ImageView(this);
							ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT);
							iv.setLayoutParams(lp);
							iv.setImageResource(2130838458);
							((LinearLayout) currentBlock.findViewById(R.id.indicator_layout)).addView(iv);
						}
						if (currentBlock.findViewById(R.id.indicator_layout) != null) {
							indicatorIndex = cityPager.c();
							((ImageView) ((LinearLayout) currentBlock.findViewById(R.id.indicator_layout))
									.getChildAt(indicatorIndex))
									.setImageResource(2130837973);
						}
						break;
					}
				}

			}
		}
	}

	/**
	 * Returns false when the pager position is not a valid index into cityList. Otherwise it makes
	 * that entry current, redraws it, runs the staleness check, and shows or hides loading
	 * depending on whether its fetch is still in flight.
	 */
	final boolean showCurrentCity() {
		boolean result;
		if (cityList.size() > cityPager.c()) {
			CityEntry curCity = (CityEntry) cityList.get(cityPager.c());
			String cityName = curCity.getName();
			currentCity = curCity;
			updateCityTitle(cityName);
			WeatherblockView.setCurrentCity(cityName);
			updateCityFromCache(curCity);
			final String current_city = cityName;
			boolean isFetching = FetchHttpWeatherController.getInstance().isLoading(current_city);
			if (!isFetching) {
				dismissLoading(current_city);
			} else {
				showLoading();
			}
			setLocationIconVisible(current_city, curCity.isLocation());
			updateIndicator(current_city);
			// Any pending ACTION_ONE is removed before a new one is sent 400 ms later. Rapid page
			// changes therefore produce one message, carrying the last city.
			handler.removeMessages(ACTION_ONE);
			Message message = handler.obtainMessage(ACTION_ONE);
			Bundle bundle = new Bundle();
			bundle.putString(EXTRA_TARGET_CITY, cityName);
			message.setData(bundle);
			handler.sendMessageDelayed(message, 400);
			result = true;
		} else {
			result = false;
		}
		return result;

	}

	final void showEmptyCity() {
		// Draws the no-city state by redrawing with an empty name, which is also handed to the
		// overlay.
		loadCityPage("", true);
	}

	public void setOverlayState(int state) {
		overlayManager.setState(state);
	}

	/**
	 * Rebinds the first pager child tagged with cityName, but only when cached info exists. The
	 * overlay state is set before bindData reads isActive for that same state.
	 */
	public void refreshCityBlockView(String cityName) {
		int cityPagerChildCount = cityPager.getChildCount();
		for (int i = 0; i < cityPagerChildCount; i++) {
			WeatherblockView visiableBlockView = (WeatherblockView) cityPager.getChildAt(i).findViewById(
					R.id.weatherblock);
			if (visiableBlockView != null) {
				String city = visiableBlockView.getTag().toString();
				if (cityName.equals(city)) {
					WeatherInfo cityInfo = FetchHttpWeatherController.getInstance().getWeatherInfo(city);
					if (cityInfo != null) {
						setOverlayState(OverlayStateUtil.getState(city, 1));
						visiableBlockView.bindData(cityInfo, weatherLoader, city, overlayManager.isActive(OverlayStateUtil.getState(
								city, 1)), preferences.isLowPowerMode(), this);

					}
					break;
				}
			}
		}
	}

	final void hideCityMenu() {
		if (moreMenuHelper != null) {
			moreMenuHelper.dismiss();
		}
	}

	/**
	 * Stops effects on every pager child that contains a block. Children without one are skipped.
	 */
	public void resetBlocks() {
		for (int i = 0; i < cityPager.getChildCount(); i++) {
			if (cityPager.getChildAt(i) != null
					&& cityPager.getChildAt(i).findViewById(R.id.weatherblock) != null) {
				((WeatherblockView) cityPager.getChildAt(i).findViewById(R.id.weatherblock)).stopDynamicEffect();
			}
		}
	}

	/**
	 * With no pager children, a short toast is shown. Offline, the network alert is shown. Online,
	 * each city gets an update-mode load with source "0", which leaves the pager where it is, and
	 * cities already loading are skipped inside loadCityFromSource. A manual-refresh event is then
	 * recorded.
	 */
	private void refreshAllCities() {
		if (cityPager.getChildCount() > 0) {
			boolean hasNetWork = NetworkCenter.getInstance().isConnected();
			if (hasNetWork) {
				for (CityEntry city : (LinkedList<CityEntry>) cityList) {
					loadCityFromSource(city.getName(), city.isLocation(), true, "0");
				}
				StatisticsUtils.onEvent(this, StatisticsEvents.MANUAL_REFRESH);
			} else {
				showNetworkAlert();
			}
		} else {

			showToast(2131296387, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Shows the same two toasts as showNetworkAlert's fallback, through ToastUtils.
	 */
	private void showNetworkMessage() {
		if (!NetworkCenter.getInstance().isConnected()) {
			ToastUtils.show(2131296596, this);
		} else {
			ToastUtils.show(2131296388, this);
		}
	}

	@Override
	public void onBackPressed() {
		// The overlay is stopped and released after the default back handling.
		super.onBackPressed();
		overlayManager.stop();
		overlayManager.release();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is not called, so getIntent() still returns the launching intent. The new city
		// loads with after set to false.
		loadCityFromIntent(intent, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The hardware Menu key is consumed to open the more menu. Every other key goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showMoreMenu();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onClick(View v) {
		// These ids receive clicks only in the normal style, where initViews attaches the
		// listener.
		switch (v.getId()) {
		case R.id.bt_more:
			showMoreMenu();
			break;

		case R.id.bt_update:
			refreshAllCities();
			break;

		case R.id.bt_city:
			openManageCity();
			break;

		case R.id.bt_add:
			showLocationDialog();
			break;

		case R.id.bt_theme:
			openTheme();
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The update item wraps itself in a MenuHelper if onCreateOptionsMenu did not create one,
		// and a refresh is skipped while one is already running. Unknown ids return false so the
		// framework keeps dispatching.
		boolean isSelected = true;
		switch (item.getItemId()) {
		case R.id.action_bt_setting:
			Intent intent = new Intent(this, ConfigurationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.bt_update:
			if (menuHelper == null) {
				menuHelper = new MenuHelper(this, item);
			}
			if (!menuHelper.isRefreshing()) {
				refreshAllCities();
			}
			break;
		case R.id.action_bt_more:
			showMoreMenu();
			break;
		case R.id.bt_city:
			openManageCity();
			break;
		case R.id.bt_add:
			showLocationDialog();
			break;
		case R.id.action_bt_theme:
			openTheme();
			break;
		default:
			isSelected = false;
		}
		return isSelected;
	}

	private void openManageCity() {
		// With CLEAR_TOP, an instance already in the task is brought forward and the activities
		// above it are finished.
		Intent intent = new Intent(this, ManageCityAmigoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void openTheme() {
		Intent intent = new Intent(this, ThemeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Works only online; offline it shows the network alert. When progressDialog already exists,
	 * it does nothing. If a location request is running and this is not the first run, it only
	 * toasts. Otherwise it shows a non-cancelable loading dialog, requests a location for
	 * locationListener, and clears firstRun.
	 */
	private void showLocationDialog() {
		boolean hasNetWork = CommonUtils.isNetworkAvailable(this);
		if (hasNetWork) {
			if (progressDialog == null) {
				boolean isLocationing = LocationController.getInstance().isLocating();
				if (isLocationing && !firstRun) {
					Toast.makeText(this, getString(2131296408), Toast.LENGTH_SHORT).show();
				} else {
					progressDialog = new LoadingDialog(this);
					progressDialog.a(getString(2131296381));
					progressDialog.setCancelable(false);
					progressDialog.show();
					LocationController.getInstance().requestLocation(locationListener, false);
					firstRun = false;
				}
			}
		} else {
			showNetworkAlert();
		}
	}

	private void showMoreMenu() {
		// The more menu helper is built on first use and reused afterwards.
		if (moreMenuHelper == null) {
			moreMenuHelper = new LocationListenerHelper(this).create();
		}
		moreMenuHelper.show();
	}

	/**
	 * Redraws only the first city, then rebuilds the pages and its indicator. With an empty list,
	 * first stays null and the indicator update returns without changes because the list size is
	 * 0.
	 */
	final void refreshFirstCity() {
		String first = null;
		for (Iterator<?> iterator = cityList.iterator(); iterator.hasNext();) {
			CityEntry city = (CityEntry) iterator.next();

			first = city.getName();
			loadCityPage(first, city.isLocation());
			break;
		}
		pageAdapter.refreshPages();

		updateIndicator(first);
	}

	/**
	 * Rebinds every created pager child from cached info. No fetch is made, and blocks without
	 * cached info are left as they are.
	 */
	final void refreshAllBlocksData() {
		int childCount = cityPager.getChildCount();
		for (int i = 0; i < childCount; i++) {
			WeatherblockView visiableBlockView = (WeatherblockView) cityPager.getChildAt(i).findViewById(
					R.id.weatherblock);
			if (visiableBlockView != null) {
				String city = visiableBlockView.getTag().toString();
				WeatherInfo cityInfo = FetchHttpWeatherController.getInstance().getWeatherInfo(city);
				if (cityInfo != null) {
					visiableBlockView.bindData(cityInfo, weatherLoader, city, overlayManager
							.isActive(OverlayStateUtil.getState(city, 1)), preferences.isLowPowerMode(), this);
				}
			}

		}

	}

	private void registerTimeReceiver() {
		// The receiver listens for time and time-zone changes and is registered at most once until
		// unregisterTimeReceiver clears it.
		if (timeChangeReceiver == null) {
			timeChangeReceiver = new TimeChangeReceiver(this);
			IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			registerReceiver(timeChangeReceiver, filter);
		}
	}

	private void unregisterTimeReceiver() {
		if (timeChangeReceiver != null) {
			unregisterReceiver(timeChangeReceiver);
			timeChangeReceiver = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Window focus is forwarded to the overlay manager.
		overlayManager.setWindowFocus(hasFocus);
	}

}
