/*
 * Shows the saved cities with their cached weather and lets the user reorder and delete them in an
 * edit mode. cityEntries, loaded from CityStoreManager, holds the stored order; refreshCityItems
 * turns each entry into one display map in cityItems, and removals during editing move maps into
 * removedItems. Nothing is written while editing. saveChanges stores cityEntries and deletes each
 * staged city, once per edit session; it runs when edit mode ends, on back, on home, and before
 * the add-city screen opens. onStart rebuilds the list, and the listeners registered in onCreate
 * are removed in onDestroy.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.WeatherSettings;
import com.obtatec.quarivan.business.cache.WeatherCache;
import com.obtatec.quarivan.business.views.DragSortListView;
import com.obtatec.quarivan.business.views.DragTouchListener;
import com.obtatec.quarivan.citydata.CityChangeCallback;
import com.obtatec.quarivan.citydata.CityEntry;
import com.obtatec.quarivan.citydata.CityStore;
import com.obtatec.quarivan.citydata.CityStoreManager;
import com.obtatec.quarivan.framework.icon.IconMapper;
import com.obtatec.quarivan.framework.util.ScreenUtil;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.log.Logger;
import com.weather.data.model.ForecastInfo;
import com.weather.data.model.WeatherInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ManageCityAmigoActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = "ManageCityAmigoActivity";

	private static final int MODE_EDIT = 1;

	private static final int MODE_NORMAL = 0;
	
	/**
	 * Placeholder shown for weather, temperature and wind when the cache has nothing for a city.
	 */
	public static final String NOT_AVAILABLE = "N/A";
	private ImageView addCityButton;// 添加城市按钮
	private ImageView editButton;// 进入编辑模式按钮
	private MenuItem addMenuItem;// menu增加菜单
	private MenuItem toggleMenuItem;// menu编辑菜单
	private CityDataListener cityListener;// 城市数据监听
	
	/**
	 * Holds one map per city with the keys cityName, city, weather, weatherimg, temperature, wind
	 * and isLocation. refreshCityItems adds exactly one map per entry, so right after a refresh
	 * its indexes match cityEntries.
	 */
	List cityItems;// 城市数据集合
	private LinkedList cityEntries;// 所有城市的集合
	private List removedItems;// 被删除的城市集合
	private DragSortListView cityListView;
	private RelativeLayout topLayout;
	private RelativeLayout backgroundLayout;
	private RelativeLayout contentLayout;
	private IconMapper iconMapper;
	private CityChangeCallback cityChangeListener;// 城市数据改变监听
	CityUpdateListener cityObserver;
	private boolean needsRefresh = false;// 需要刷新城市list
	Dialog menuDialog;
	CityListAdapter cityAdapter = null;// 城市list适配器
	private AmigoActionBar actionBar = null;
	/**
	 * Holds -1 until a drag sets it.
	 */
	int fromPosition = -1;// 拖拽的起始position
	int toPosition = -1;// 拖拽的结束position
	
	/**
	 * 注册数据改变监听
	 */
	private void registerChangeListener() {
		cityChangeListener = new CityChangeHandler(this);
		CityStoreManager.getInstance().registerChangeCallback(cityChangeListener);

	}

	/**
	 * 城市item滑动删除监听
	 */
	private DragTouchListener dragListener = new CityTouchListener(this);

	/**
	 * 城市item拖拽监听
	 */
	DragController swipeListener = new DragController(this);

	/**
	 * 将删除的数据存进临时的集合
	 * 
	 * @param position
	 */
	private void moveToRemoved(int position) {
		// Only the display map moves to removedItems; cityEntries is left as is until saveChanges.
		// An empty list, or a position at or past the end, is ignored.
		int cityNum = cityItems.size();
		if (cityNum > 0 && position < cityNum) {
			Map tempCityData = (Map) cityItems.remove(position);
			removedItems.add(tempCityData);
		}
	}

	/**
	 * 初始化城市数据，刷新界面
	 */
	@Override
	protected void onStart() {
		// The list is rebuilt before super.onStart on every start, so cities added on the
		// choose-city screen appear on return. loadCities also replaces removedItems, which drops
		// any removals that were never saved.
		initAdapter();
		super.onStart();
	}

	/**
	 * 重新拖拽排序城市
	 * 
	 * @param from
	 * @param to
	 */
	final void reorderCity(int from, int to) {
		// Moves one entry: with [A, B, C, D], from 0 and to 2 removes A to give [B, C, D], then
		// inserts it at 2 to give [B, C, A, D]. cityItems is not touched, and out-of-range indexes
		// throw.
		if (cityEntries != null) {
			CityEntry mTempCityName = (CityEntry) cityEntries.remove(from);
			cityEntries.add(to, mTempCityName);
		}
	}

	/**
	 * 更新list ,从list中获取城市信息，更新ui
	 */
	private void updateList(String city) {
		Logger.debug(TAG, "updateList  ,the city is  " + city);
		reloadItems();
		cityAdapter.notifyDataSetChanged();
	}

	private String toYesNo(String yesOrNo) {
		// Only the exact string "true" maps to "yes"; any other value maps to "no".
		return yesOrNo.equals("true") ? "yes" : "no";
	}

	/**
	 * 初始化相关控件
	 */
	private void initViews() {
		// The add and edit image buttons exist only in the dark, non-Amigo layout; the other
		// styles use menu items instead.
		if (!WeatherSettings.isLightStyle()
				&& !WeatherSettings.useAmigoStyle) {
			addCityButton = (ImageView) findViewById(R.id.add_city_button);
			editButton = (ImageView) findViewById(R.id.edit_city_button);
			addCityButton.setOnClickListener(this);
			editButton.setOnClickListener(this);
		}
		cityListView = (DragSortListView) findViewById(R.id.city_listview);
		topLayout = (RelativeLayout) findViewById(R.id.manage_top_background);
		topLayout.setBackgroundDrawable(WeatherSettings.getInstance().getBackgroundDrawable());
		backgroundLayout = (RelativeLayout) findViewById(R.id.background_layout);
		backgroundLayout.setBackgroundResource(R.drawable.city_item_background);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		contentLayout.post(new ManageCityLayoutRunnable(this));
	}

	/**
	 * 调整布局的上下边距
	 */
	final void adjustTopMargin() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout
				.getLayoutParams();
		if (WeatherSettings.useAmigoStyle) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				int offSet = getAmigoActionBar().e()
						+ ScreenUtil.getStatusBarHeight();
				params.topMargin += offSet;
			} else {
				int offSet = getAmigoActionBar().e();
				params.topMargin += offSet;
			}
		} else {
			int offSet = getAmigoActionBar().e();
			params.topMargin += offSet;
		}
		// 底部虚拟按键处理
		if ((WeatherSettings.isLightStyle() || WeatherSettings.useAmigoStyle)
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Under the light or Amigo style on Lollipop and later, the bottom margin also grows
			// by the navigation bar height. Like the top margin, it adds to the current value on
			// each call.
			params.bottomMargin += getSystemBarTint()
					.getNavigationBarHeight();
		}
		contentLayout.setLayoutParams(params);
	}

	/**
	 * 初始化listview
	 */
	private void initAdapter() {
		loadCities();
		cityAdapter = new CityListAdapter(this, this);
		cityListView.setAdapter(cityAdapter);
		cityAdapter.notifyDataSetChanged();
		cityListView.setOnItemLongClickListener(new CityLongClickListener(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	/**
	 * 加载所有的城市
	 */
	private void loadCities() {
		cityItems = new ArrayList();
		// 用来保存删除的数据
		removedItems = new ArrayList();
		cityEntries = CityStoreManager.getInstance().getCityList(this);
		// An empty store shows the no-city tip without building any items; otherwise the tip
		// follows whether any display maps were made.
		if (cityEntries.size() == 0) {
			findViewById(R.id.no_city_tip).setVisibility(View.VISIBLE);
		} else {
			refreshCityItems();
			if (cityItems.isEmpty()) {
				findViewById(R.id.no_city_tip).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.no_city_tip).setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 初始化编辑对话框
	 */
	private void showMenuDialog() {
		// The dialog is built here but not shown; it stays in menuDialog until onDestroy dismisses
		// it.
		final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.edit_dialog_view, null);
		ImageButton closeBtn = (ImageButton) view
				.findViewById(R.id.close_dialog_btn);
		Drawable btnBackground = getResources().getDrawable(
				R.drawable.amigo_cw_closebtn_bg_wh);
		closeBtn.setBackgroundDrawable(ScreenUtil.createBackground(this, btnBackground));
		closeBtn.setOnClickListener(new EditDialogCloseListener(this));
		AmigoButton firstBtn = (AmigoButton) view.findViewById(R.id.edit_first_btn);
		firstBtn.setBackgroundDrawable(ScreenUtil.createBackground(
				this, getResources().getDrawable(R.drawable.amigo_cw_btn_bg_normal)));
		firstBtn.setOnClickListener(new EditDialogFirstListener(this));
		AmigoButton secondButton = (AmigoButton) view
				.findViewById(R.id.edit_second_btn);
		secondButton.setBackgroundDrawable(ScreenUtil.createBackground(
				this, getResources().getDrawable(R.drawable.amigo_cw_btn_bg_normal)));
		secondButton.setOnClickListener(new EditDialogSecondListener(this));
		dialog.setContentView(view);
		menuDialog = dialog;
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = menuDialog.getWindow()
				.getAttributes();
		// The width is the display width minus dip2px(this, 20). It is written to the window
		// attributes before the dialog is ever shown.
		layoutParams.width = display.getWidth()
				- ScreenUtil.dip2px(this, 20);
		menuDialog.getWindow().setAttributes(layoutParams);
	}

	/**
	 * 处理返回键的退出
	 */
	@Override
	public void onBackPressed() {
		Logger.debug(TAG, "onBackPressed");
		// Changes are written before super.onBackPressed finishes the activity.
		saveChanges();
		super.onBackPressed();
	}

	boolean editing = false;
	private boolean mSaveSuccess = false;

	/**
	 * mSaveSuccess makes this a no-op until enterEditMode clears it, so exiting edit mode and then
	 * pressing back writes only once.
	 */
	final void saveChanges() {
		Logger.debug(TAG, "mSaveSuccess " + mSaveSuccess);
		if (!mSaveSuccess) {
			Logger.debug(TAG, "mTempRemoveList.size() " + removedItems.size());
			CityStore store = new CityStore(ManageCityAmigoActivity.this);
			if (removedItems.size() > 0) {
				// The full ordered list, which still holds the removed cities, is written first.
				// Each removal then deletes the city by the map's full "city" name and its
				// isLocation flag, and also tells ObviTecWeatherAmigoActivity.
				store.saveCities(cityEntries);
				int removedSize = removedItems.size();
				for (int i = 0; i < removedSize; i++) {
					String city = ((Map) removedItems.get(i))
							.get("city").toString();
					store.removeCity(city, (Boolean) ((Map) removedItems
							.get(i)).get("isLocation"));
					ObviTecWeatherAmigoActivity.removeCity(city);
				}
			} else {
				store.saveCities(cityEntries);
			}
			Logger.debug(TAG,
					"mCitynames " + cityEntries.size());
			removedItems.clear();
			mSaveSuccess = true;
		}
	}

	/**
	 * 刷新ui
	 */
	final void refreshCityItems() {
		cityItems.clear();
		// cityEntries is null after onDestroy, so it is reloaded from the store on demand.
		if (cityEntries == null) {// 如果没初始化，则进行初始化
			cityEntries = CityStoreManager.getInstance().getCityList(this);
		}
		int cityNum = cityEntries.size();
		Logger.debug(TAG, "update ui , all city size "
				+ cityNum);
		for (int i = 0; i < cityNum; i++) {
			CityEntry cityEntry = (CityEntry) cityEntries.get(i);
			WeatherInfo weatherData = WeatherCache
					.getInstance().getWeather(cityEntry.getName());
			boolean matched = weatherData != null;
			if (matched) {
				// When the cache has the city, the row uses the forecast at index 1 and the
				// cache's own short and full city names.
				ForecastInfo forecast = weatherData
						.getForecast(1);
				Map map = new HashMap();
				map.put("cityName", weatherData.getCityInfo()
						.getName());
				map.put("city", weatherData.getCityInfo().getFullName());
				map.put("weather", forecast.getWeatherState().getDescription());
				map.put("weatherimg", iconMapper
						.getIconResource(forecast.getWeatherState().getIconCode()));
				map.put("temperature", forecast.getTemperature().getDisplayText());
				map.put("wind", forecast.getWind().getDescription());
				map.put("isLocation", cityEntry.isLocation());
				cityItems.add(map);

			}

			if (!matched) {
				String cityName = cityEntry.getName();
				Map map = new HashMap();
				// Without cached weather, the short name is the part before the first '-', so
				// "Foo-Bar" shows as "Foo", and every weather field shows the placeholder.
				map.put("cityName", cityName.split("-")[0]);
				map.put("city", cityName);
				map.put("weather", NOT_AVAILABLE);
				map.put("weatherimg", R.drawable.amigo_cw_icon_backdrop_null);
				map.put("temperature", NOT_AVAILABLE);
				map.put("wind", NOT_AVAILABLE);
				map.put("isLocation", cityEntry.isLocation());
				cityItems.add(map);
			}
		}
		// The tip follows the entry count, not the number of display maps.
		if (cityNum != 0) {
			findViewById(R.id.no_city_tip).setVisibility(View.GONE);
		} else {
			findViewById(R.id.no_city_tip).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 重新加载数据
	 */
	private void reloadItems() {
		// Makes sure a list exists for refreshCityItems, which clears it again before filling it.
		if (cityItems != null) {
			cityItems.clear();
		} else {
			cityItems = new ArrayList();
		}
		refreshCityItems();
	}

	/**
	 * 打开添加城市界面
	 */
	private void openChooseCity() {
		// Leaving edit mode first saves any pending reorder or removal before the new screen
		// opens.
		exitEditMode();
		startActivity(new Intent(ManageCityAmigoActivity.this,
				ChooseCityAmigoActivity.class));
	}

	/**
	 * 退出编辑模式
	 */
	private void exitEditMode() {
		editing = false;
		// editing is cleared before the adapter is notified, so the redraw sees the new flag.
		cityAdapter.notifyDataSetChanged();
		saveChanges();
		if (!WeatherSettings.isLightStyle()
				&& !WeatherSettings.useAmigoStyle) {
			((ImageView) findViewById(R.id.edit_city_button))
					.setImageResource(R.drawable.amigo_cw_action_edit_city);
			((ImageView) findViewById(R.id.add_city_button)).setEnabled(true);
		} else if (toggleMenuItem != null) {
			// toggleMenuItem stays null until onCreateOptionsMenu has run; addMenuItem is set at
			// the same time, so it is non-null here.
			toggleMenuItem.setIcon(R.drawable.amigo_cw_action_edit_city);
			toggleMenuItem.setTitle(getResources().getString(
					R.string.city_edit_exit));
			addMenuItem.setEnabled(true);
			updateOptionsMenu(getOptionMenu());
		}
	}

	/**
	 * 进入编辑模式
	 */
	final void enterEditMode() {
		editing = true;
		// Drag start and end listeners are installed anew each time edit mode is entered.
		cityListView.setDragStartListener(new DragStartListener(this));
		cityListView.setDragEndListener(new DragEndListener(this));
		cityAdapter.notifyDataSetChanged();
		// Clearing the flag lets the next saveChanges write this session's edits.
		mSaveSuccess = false;
		if (!WeatherSettings.isLightStyle()
				&& !WeatherSettings.useAmigoStyle) {
			((ImageView) findViewById(R.id.edit_city_button))
					.setImageResource(R.drawable.amigo_cw_action_edit_city_ok);
			((ImageView) findViewById(R.id.add_city_button)).setEnabled(false);
		} else if (toggleMenuItem != null) {
			toggleMenuItem.setIcon(R.drawable.amigo_cw_action_edit_city_ok);
			toggleMenuItem.setTitle(getResources().getString(
					R.string.city_edit_done));
			addMenuItem.setEnabled(false);
			updateOptionsMenu(getOptionMenu());
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 多点触控时只分发非主指针抬起事件，其余事件直接消费
		if (event.getPointerCount() > 1
				&& MotionEvent.ACTION_UP != event.getAction()) {
			// getAction() keeps the pointer index bits, so this equality matches only when the
			// lifted pointer has index 0. Every other multi-finger event returns true and never
			// reaches the views.
			if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
				return super.dispatchTouchEvent(event);
			}
			return true;
		} else {
			return super.dispatchTouchEvent(event);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_city_button:
			// Adding is ignored while editing.
			if (!editing) {
				openChooseCity();
			}
			break;
		case R.id.edit_city_button:
			// 非编辑状态且没有城市时不响应
			if (!editing && cityItems.size() == 0) {
				break;
			}
			if (editing) {
				exitEditMode();
			} else {
				enterEditMode();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.ObviTec);
		actionBar = getAmigoActionBar();

		if (actionBar != null) {
			actionBar.k(true);
			actionBar.f(true);
			actionBar.k(R.string.city_manager);
		}
		if (!WeatherSettings.isLightStyle()
				&& !WeatherSettings.useAmigoStyle) {
			// The layout chosen here must match the style test in initViews, which looks up the
			// image buttons only in the dark layout.
			setContentView(R.layout.manage_city_layout);
		} else {
			setContentView(R.layout.manage_city_layout_light);
		}

		actionBar
				.a(new ActionBarListener(this));
		// Must exist before onStart, where refreshCityItems maps icon codes through it.
		iconMapper = new IconMapper(this);
		initViews();
		cityListener = new CityDataListener(this);
		// 监听城市数据是否发生变化
		CityStoreManager.getInstance().registerListener(cityListener);
		// Set for this screen's lifetime and cleared in onDestroy.
		WeatherSettings.getInstance().setManagingCity(true);
		showMenuDialog();
		registerChangeListener();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (WeatherSettings.isLightStyle()
				|| WeatherSettings.useAmigoStyle) {
			// set menu to activity
			getMenuInflater().inflate(R.menu.cw_manage_menu, menu);
			// Relies on the menu resource listing the add item first and the edit toggle second.
			addMenuItem = menu.getItem(0);
			toggleMenuItem = menu.getItem(1);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// 释放对话框
		if (menuDialog != null) {
			menuDialog.dismiss();
			menuDialog = null;
		}
		WeatherSettings.getInstance().setManagingCity(false);
		// 注销城市数据监听
		CityStoreManager.getInstance().unregisterListener(cityListener);
		// Dropping the list makes any later refreshCityItems reload it from the store.
		cityEntries = null;
		// 注销城市数据改变监听
		CityStoreManager.getInstance().unregisterChangeCallback(cityChangeListener);
		super.onDestroy();
	}

	/**
	 * 监听menu item的ID
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Saves before finishing, the same as the back key path.
			saveChanges();
			finish();
			break;
		case R.id.add_city_button:
			addMenuItem = item;
			if (!editing) {
				openChooseCity();
			}
			break;
		case R.id.edit_city_button:
			// 进入编辑模式后，菜单+不可点击
			toggleMenuItem = item;
			if (!editing && cityItems.size() == 0) {
				break;
			}
			if (editing) {
				exitEditMode();
			} else {
				enterEditMode();
			}
			break;
		}
		// super is called for every item, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		needsRefresh = false;
	}

}
