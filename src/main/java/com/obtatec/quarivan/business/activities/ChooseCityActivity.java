/*
 * Lets the user pick a city from a grid of hot cities taken from the city database, from up to six
 * "interesting" cities taken from the position registry, or through the domestic and overseas
 * buttons. onCreate runs initButtons, initHotCities and initInterestingCities in that order. Each
 * of these looks up its views and attaches listeners defined elsewhere in this package.
 * setResultsHidden overrides the parent's method and switches both scrollView and emptyLayout, so
 * it works only after onCreate has assigned them. adjustContentTopMargin moves the content below
 * the action bar.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.views.ChooseCityGridView;
import com.obtatec.quarivan.business.positions.PositionEntry;
import com.obtatec.quarivan.business.positions.PositionRegistry;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityActivity extends SearchCityActivity {
    
    private RelativeLayout topLayout;
    private FrameLayout rootLayout;
    private ScrollView scrollView;
    private RelativeLayout cityLayout;
    private RelativeLayout emptyLayout;
    
    //The title and grid view of interesting cities.
    private TextView interestingCityTitle;
    private ChooseCityGridView interestingCityGrid;
    
    //The grid view of hot cities.
    private ChooseCityGridView hotCityGrid;
    
    // the class to manage the cities.
    private CityDatabase cityManager;
    /**
     * Raw list of maps in the form the city database returns them. It starts empty and is replaced
     * in loadCityData before the hot-city grid is filled.
     */
    List hotCities = new ArrayList();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AmigoTheme);
        AmigoActionBar actionBar = getAmigoActionBar();
        if(actionBar != null){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        
        setContentView(R.layout.choose_cities);
        
        // init the button: domestic and overseas
        initButtons();
        
        // init the hot cities.
        initHotCities();
        
        // init the interesting cities
        initInterestingCities();
    }
    
    /**
     * Also assigns emptyLayout, which setResultsHidden needs, so this has to run before any
     * empty-state change.
     */
    private void initButtons(){
        emptyLayout = (RelativeLayout) findViewById(R.id.has_no_data);
        AmigoButton domesticBtn = (AmigoButton) findViewById(R.id.disestic_button);
        AmigoButton overseasBtn = (AmigoButton) findViewById(R.id.oversea_button);
        
        // register the OnClickListener for buttons.
        domesticBtn.setOnClickListener(new ChooseCityClickListener(this));
        overseasBtn.setOnClickListener(new ChooseCityOverseasClickListener(this));
    }
    
    private void initInterestingCities() {

        interestingCityGrid = (ChooseCityGridView) findViewById(R.id.inter_city_grid);
        interestingCityTitle = (TextView) findViewById(R.id.inter_city_title);
        // When the registry is empty, both the grid and its title are hidden instead of showing an
        // empty grid.
        if(PositionRegistry.positions.size() != 0){
            
            List list = new ArrayList();
            for (int i = 0; i < PositionRegistry.positions.size(); i++) {
                Map map = new HashMap();
                // Null entries are skipped and do not count toward the limit of six. For example,
                // with 8 entries and a null at index 2, the entries at indices 0, 1, 3, 4, 5 and 6
                // are shown.
                if(PositionRegistry.positions.get(i) != null){
                    // Each row map holds the single key named in the adapter's from-array, so the
                    // city name ends up in city_item_text.
                    map.put("interesting_cities", ((PositionEntry) PositionRegistry.positions.get(i)).cityName);
                    list.add(map);
                    
                    //the maximum number of interesting cities is 6.
                    if(list.size() == 6){
                        break;
                    }
                }
            }
            
            SimpleAdapter adapter = new SimpleAdapter(ChooseCityActivity.this, list,
                    R.layout.choose_cities_grid_item,
                    new String[] {"interesting_cities" }, new int[] {
                        R.id.city_item_text });
            interestingCityGrid.setAdapter(adapter);
            interestingCityGrid.setOnItemClickListener(new ChooseCityItemClickListener(this));
        } else {
            interestingCityGrid.setVisibility(View.GONE);
            interestingCityTitle.setVisibility(View.GONE);
        }
    }
    
    // init hot cities. 
    private void initHotCities() {
        
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        rootLayout = (FrameLayout) findViewById(R.id.root_view);
        topLayout.setBackgroundResource(R.drawable.quarivan_bottombar_bg);
        rootLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        scrollView = (ScrollView) findViewById(R.id.has_data);
        // Focus moves to the scroll view, and any soft keyboard open on its window is closed.
        scrollView.requestFocus();

        InputMethodManager imm = (InputMethodManager) scrollView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
        }

        hotCityGrid = (ChooseCityGridView) findViewById(R.id.mygrid);
        // Must run before the loop below, because the loop reads hotCities.
        loadCityData();
        
        List list = new ArrayList();
        if (hotCities.size() > 0) {
            for (int i = 0; i < hotCities.size(); i++) {
                Map map = (Map) hotCities.get(i);
                Map hotCityMap = new HashMap();
                // Only the "hanzi" value of each database map is kept, stored under "hot_cities"
                // for the adapter.
                hotCityMap.put("hot_cities", map.get("hanzi"));
                list.add(hotCityMap);
            }
        }
        
        SimpleAdapter adapter = new SimpleAdapter(ChooseCityActivity.this, list,
                R.layout.choose_cities_grid_item, new String[] { "hot_cities" }, new int[] {
                    R.id.city_item_text });
        hotCityGrid.setAdapter(adapter);
        hotCityGrid.setOnItemClickListener(new HotCityItemClickListener(this));
        
        cityLayout = (RelativeLayout) findViewById(R.id.city_layout);
        // Posting queues the runnable on the UI thread, so it runs after onCreate returns and once
        // cityLayout is attached.
        cityLayout.post(new ChooseCityRefreshRunnable(this));
    }
    
    /**
     * Adds the action bar height to cityLayout's current top margin, plus the status bar height on
     * API 19 and above. For example, a margin of 0 with a 144 px bar and a 72 px status bar
     * becomes 216. The height is added, not assigned, so each call pushes the content further
     * down. The bar's height reads 0 until the bar has been laid out.
     */
    final void adjustContentTopMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cityLayout.getLayoutParams();
        if(Build.VERSION.SDK_INT >= 19){// 19是android 4.4
            params.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            params.topMargin += getAmigoActionBar().getHeight();
        }
        cityLayout.setLayoutParams(params);
    }
    
    private void loadCityData() {
        // CityDatabase is a shared singleton, and this field keeps a reference to it for
        // getCityList.
        cityManager = CityDatabase.getInstance();
        hotCities = getCityList();
    }
    
    private ArrayList getCityList() {
        return cityManager.getHotCities();
    }
    
    // hides the city list when set; the button layout is shown only when not set.
    @Override
    public void setResultsHidden(boolean isEmpty) {
        scrollView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }
    
}
