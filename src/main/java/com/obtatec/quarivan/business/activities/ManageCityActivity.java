/*
 * Lets the user view, reorder and remove saved cities, each shown with its current forecast or
 * with placeholder text. Every onStart builds a list of display maps from the controller's city
 * list and the forecast cache, and the adapter renders that list. The handler, adapter and
 * listener classes that receive this activity call back into moveCity, hideCity, refreshCities and
 * the edit-mode methods. Edits stay in memory as the order of cityList and the entries of
 * removedCityList. saveCityChanges writes them to preference storage when edit mode ends, on back
 * or home, and before the city chooser opens. The changesCommitted flag makes that write run once
 * per edit session.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.views.DragSortListView;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.DataObserver;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ManageCityActivity extends BaseActivity {

    private static final String TAG = "ManageCityActivity";

    private static final int NO_ACTION_TYPE = 0;
    private static final int ACTION_EDIT = 1;

    private RelativeLayout backgroundLayout;
    private DragSortListView cityListView;
    private RelativeLayout contentLayout;
    private RelativeLayout footerLayout;

    /**
     * Replaced by setupListView on every onStart, so it is null until the first onStart has run.
     */
    ManageCityAdapter cityAdapter = null;
    private AmigoActionBar actionBar = null;
    /**
     * Holds display maps taken out by hideCity, each still carrying its "city" and "isLocation"
     * keys, until saveCityChanges deletes those cities and clears the list; loadCityList replaces
     * it with a new empty list.
     */
    private List removedCityList;// 移除的城市列表
    private MenuItem addMenuItem;
    private MenuItem editMenuItem;
    ManageCityHandler dragListener = new ManageCityHandler(this);
    private ManageCityAddListener cityChangeListener;
    ManageCityAddTask addTask;
    /**
     * City objects in the order the user sees. moveCity reorders it in place, onDestroy sets it to
     * null, and refreshWeatherData fetches it again from the controller when it is null.
     */
    private LinkedList cityList;// 全部城市列表
    private DataObserver weatherChangeListener;
    // 界面显示城市列表
    List cityDisplayList;
    BaseViewHolder viewHolder;

    public static final String NO_DATA_TEXT = "N/A";

    /**
     * True from enterEditMode until exitEditMode; it blocks opening the city chooser and decides
     * which way the edit menu item toggles.
     */
    boolean editing = false;
    /**
     * Set once a save has run and reset by enterEditMode, so repeated exits such as done followed
     * by back write and delete only once.
     */
    private boolean changesCommitted = false;

    /**
     * The target index applies to the list after removal: with [A, B, C], moveCity(0, 2) removes A
     * to give [B, C], then inserts it at 2 to give [B, C, A]. Only cityList changes here;
     * cityDisplayList keeps its old order until it is rebuilt.
     */
    final void moveCity(int from, int to) {
        if (cityList != null) {
            City cityInfo = (City) cityList.remove(from);
            cityList.add(to, cityInfo);
        }
    }

    /**
     * The argument is ignored; the whole display list is rebuilt from the current cityList and the
     * forecast cache, then the list view is redrawn.
     */
    final void refreshCities(String city) {
        reloadCities();
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Positions at or past the end, and any call on an empty list, are ignored. The removed map
     * goes to removedCityList so that the save step can delete that city, and the city at the same
     * position is taken out of cityList so both lists stay aligned.
     */
    final void hideCity(int position) {
        int size = cityDisplayList.size();
        if (size > 0 && position < size) {
            Map map = (Map) cityDisplayList.remove(position);
            removedCityList.add(map);
            if (cityList != null) {
                cityList.remove(position);
            }
        }
    }

    /**
     * Adds to whatever margins the layout already has, so each call grows them further. It reads
     * getHeight, which is zero before layout, so it only works once the action bar has been
     * measured.
     */
    final void adjustLayoutMargins() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout
                .getLayoutParams();
        // From KitKat on, the status bar height is added on top of the action bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin += getAmigoActionBar().getHeight()
                    + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        // The bottom margin grows by the height of the title mode bar (this screen has no magic
        // bar, so its height is read from the bar's dimen).
        layoutParams.bottomMargin += getResources().getDimensionPixelSize(R.dimen.amigo_magicbar_title_mode_height);
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * The observer stays registered with the controller until onDestroy removes it.
     */
    private void registerWeatherListener() {
        weatherChangeListener = new ManageCityUpdateListener(this);
        CityDataController.getInstance().addObserver(weatherChangeListener);
    }

    private void initViews() {
        cityListView = (DragSortListView) findViewById(R.id.city_list);

        backgroundLayout = (RelativeLayout) findViewById(R.id.layoutBg);
        backgroundLayout.setBackgroundDrawable(AppDataHolder.getInstance()
                .getDrawableBackground());
        footerLayout = (RelativeLayout) findViewById(R.id.bottom_bar);
        footerLayout.setBackgroundResource(R.drawable.tab_bg);
        contentLayout = (RelativeLayout) findViewById(R.id.layout);
        // Posted, so the task runs on the UI thread after onCreate returns rather than right away.
        contentLayout.post(new ManageCityRefreshTask(this));
    }

    /**
     * Runs on every onStart, so coming back from another screen reloads the cities and replaces
     * the adapter. loadCityList also creates a new removedCityList, which drops any removals not
     * yet saved.
     */
    private void setupListView() {
        loadCityList();
        cityAdapter = new ManageCityAdapter(this, this);
        cityListView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        cityListView.setOnItemLongClickListener(new ManageCityItemLongClickListener(
                this));
        cityListView.setOnItemClickListener(new ManageCityItemClickListener(this));
    }

    /**
     * The prompt view is shown when the controller returns no cities, or when the display list
     * still ends up empty.
     */
    private void loadCityList() {
        cityDisplayList = new ArrayList();
        // 移除的城市列表
        removedCityList = new ArrayList();
        cityList = CityDataController.getInstance().getCities(this);
        if (cityList.size() == 0) {
            findViewById(R.id.prompt_view).setVisibility(View.VISIBLE);
        } else {
            refreshWeatherData();
            if (cityDisplayList.isEmpty()) {
                findViewById(R.id.prompt_view).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.prompt_view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * For each removed map, it calls removeCity with that map's city string and isLocation flag
     * and calls handleCityForecast for the same city. Then it writes the cityList order, taken
     * before the removals, since removeCity reloads cityList from the stored list. Nothing happens
     * while changesCommitted is already true.
     */
    final void saveCityChanges() {
        if (!changesCommitted) {
            WeatherPrefStorage prefStorage = new WeatherPrefStorage(
                    this);
            // Both branches save cityList; only this branch also walks the removed entries.
            if (removedCityList.size() > 0) {
                LinkedList order = new LinkedList(cityList);
                int size = removedCityList.size();
                for (int i = 0; i < size; i += 1) {
                    int j = i;
                    String city = ((Map) removedCityList.get(j)).get("city")
                            .toString();
                    prefStorage.removeCity(city,
                            (Boolean) ((Map) removedCityList.get(j))
                                    .get("isLocation"));
                    ObviTecWeatherActivity.handleCityForecast(city);
                }
                prefStorage.saveCityList(order);
            } else {
                prefStorage.saveCityList(cityList);
            }
            // Clearing the list and setting the flag stop a later call from deleting the same
            // cities again.
            removedCityList.clear();
            changesCommitted = true;
        }
    }

    /**
     * Builds one map per city, in cityList order, with the keys cityName, city, weather,
     * weatherimg, temperature, wind and isLocation. A cached forecast fills these keys; otherwise
     * the fallback below fills them. The previous contents are always cleared first.
     */
    final void refreshWeatherData() {
        boolean found;
        cityDisplayList.clear();
        // cityList is null after onDestroy, so it is fetched again instead of being dereferenced.
        if (cityList == null) {
            cityList = CityDataController.getInstance().getCities(this);
        }
        int size = cityList.size();
        for (int i = 0; i < size; i += 1) {
            found = false;
            City cityInfo = (City) cityList.get(i);
            WeatherData weatherData = ForecastDataManager.getInstance().findForecast(
                    cityInfo.getCity());
            if (weatherData != null) {
                Map map = new HashMap();
                // Description, icon, temperature and wind all come from the entry that
                // getDayWeather returns for index 1.
                DailyForecast forecast = weatherData.getDayWeather(1);
                map.put("cityName", weatherData.getCityInfo().getName());
                map.put("city", weatherData.getCityInfo().getNameWithId());
                map.put("weather",
                        forecast
                                .getDailyIndexInfo()
                                .getCurrentState());
                map.put("weatherimg", WeatherIconMapper
                        .getInstance()
                        .getCurrentIcon(
                                forecast.getDailyIndexInfo().getCurrentStateCode()));
                map.put("temperature",
                        forecast.getHourlyIndexInfo().getTemperatureText());
                map.put("wind",
                        forecast.getDayNightInfo().getWindText());
                map.put("isLocation", cityInfo.isLocated());
                cityDisplayList.add(map);
                found = true;
            }
            // Without a cached forecast, the display name is the text before the first "-" in the
            // city string. For example, "A-B" shows as "A", and a string with no dash shows whole.
            // The other fields get NO_DATA_TEXT and the default icon.
            if (found == false) {
                String city = cityInfo.getCity();
                Map map = new HashMap();
                map.put("cityName", city.split("-")[0]);
                map.put("city", city);
                map.put("weather", NO_DATA_TEXT);
                map.put("weatherimg", R.drawable.def_icon);
                map.put("temperature", NO_DATA_TEXT);
                map.put("wind", NO_DATA_TEXT);
                map.put("isLocation", cityInfo.isLocated());
                cityDisplayList.add(map);
            }
        }
        // The prompt is hidden whenever at least one city exists, since every city produces a map.
        if (size != 0) {
            findViewById(R.id.prompt_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.prompt_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the display list if this runs before loadCityList has ever done so, then rebuilds
     * it.
     */
    final void reloadCities() {
        if (cityDisplayList == null)
            cityDisplayList = new ArrayList();
        refreshWeatherData();
    }

    /**
     * Leaving edit mode first saves any pending reorders and removals before the chooser screen
     * starts.
     */
    private void openChooseCity() {
        exitEditMode();
        startActivity(new Intent(this, ChooseCityActivity.class));
    }

    /**
     * The menu is only updated once onCreateOptionsMenu has stored the items; addMenuItem is set
     * at the same time as editMenuItem, so both are present here.
     */
    private void exitEditMode() {
        editing = false;
        cityAdapter.notifyDataSetChanged();
        saveCityChanges();
        if (editMenuItem != null) {
            editMenuItem.setIcon(R.drawable.edit);
            editMenuItem.setTitle(getResources().getString(R.string.edit_city));
            addMenuItem.setEnabled(true);
            updateOptionsMenu(getOptionMenu());
        }
    }

    /**
     * Installs new move and swap listeners on every entry. Resetting changesCommitted lets the
     * next exit save again. The add item is disabled while editing.
     */
    final void enterEditMode() {
        editing = true;
        cityListView
                .setOnItemMoveListener(new ManageCityItemMoveListener(this));
        cityListView
                .setOnItemSwapListener(new ManageCityItemSwapListener(this));
        cityAdapter.notifyDataSetChanged();
        changesCommitted = false;
        if (editMenuItem != null) {
            editMenuItem.setIcon(R.drawable.done);
            editMenuItem.setTitle(getResources().getString(R.string.menu_done));
            addMenuItem.setEnabled(false);
            updateOptionsMenu(getOptionMenu());
        }
    }

    /**
     * With more than one pointer down, only ACTION_UP and an ACTION_POINTER_UP whose getAction
     * value equals the plain constant reach the views. Every other multi-touch event is consumed
     * by returning true.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 多点触控时只分发抬起事件
        if ((ev.getPointerCount() > 1) && (MotionEvent.ACTION_UP != ev.getAction())) {
            if (MotionEvent.ACTION_POINTER_UP == ev.getAction()) {
                return super.dispatchTouchEvent(ev);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pending edits are saved before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        saveCityChanges();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView, so the layout
        // inflates with it.
        setTheme(R.style.activity_theme_no_background);
        if (AppDataHolder.hasSmartBar()) {
            // On devices reporting a smart bar, the action bar is split to the bottom when the
            // screen is narrow.
            getWindow().setUiOptions(ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
            AppDataHolder.setActionBarCollapsable(getAmigoActionBar(), true);
        }
        actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.city_manage_citys);
        }
        setContentView(R.layout.manage_cities);
        actionBar.setClickListener(new ManageCityDoneClickListener(this));
        initViews();
        cityChangeListener = new ManageCityAddListener(this);
        // This list listener and the weather observer registered below are both removed in
        // onDestroy.
        CityDataController.getInstance().addDataListener(cityChangeListener);
        // The shared loading flag stays true for this activity's lifetime; onDestroy sets it back
        // to false.
        AppDataHolder.getInstance().setLoading(true);

        registerWeatherListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manage_city, menu);
        // Depends on the menu resource listing add at position 0 and edit at position 1.
        addMenuItem = menu.getItem(0);
        editMenuItem = menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters both listeners that onCreate added and drops cityList, so a late refresh fetches
     * the list again.
     */
    @Override
    protected void onDestroy() {
        AppDataHolder.getInstance().setLoading(false);
        CityDataController.getInstance().removeDataListener(cityChangeListener);
        cityList = null;
        CityDataController.getInstance()
                .removeObserver(weatherChangeListener);
        super.onDestroy();
    }

    /**
     * Home saves and finishes. Add is ignored while editing. Edit does nothing when not editing
     * and no city is shown; otherwise it toggles edit mode. The tapped item is stored so the
     * edit-mode methods can update it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                saveCityChanges();
                finish();
                break;

            case R.id.menu_item_add_city:
                addMenuItem = item;
                if (!editing) {
                    openChooseCity();
                }
                break;
            case R.id.menu_item_edit_city:
                editMenuItem = item;
                if (!editing && cityDisplayList.size() == 0) {
                    break;
                }
                if (editing) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // The list is rebuilt before super.onStart.
        setupListView();
        super.onStart();
    }

}
