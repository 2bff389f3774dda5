/*
 * Lists the cities of one province passed in by the launching intent. The "theProvince" extra sets
 * the action bar title, and the "cityList" extra holds entries from which the display names are
 * cut. initViews builds a SimpleAdapter of those names, attaches an item click listener and posts
 * a runnable on cityLayout. adjustContentTopMargin moves the list below the action bar.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoListView;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitiesOfProvinceActivity extends SearchCityActivity {
    
    private RelativeLayout topLayout;
    private RelativeLayout rootLayout;
    private AmigoListView cityListView;
    private RelativeLayout cityLayout;
    //The title name.
    private String provinceName = null;
    ArrayList cityList = null;
    
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The intent must carry extras, and the cityList read here is used without a null
            // check in initViews.
            Bundle bundle = this.getIntent().getExtras();
            provinceName = bundle.getString("theProvince");
            cityList = bundle.getStringArrayList("cityList");
            setTheme(R.style.AmigoTheme);
            AmigoActionBar actionBar = getAmigoActionBar();
            
            // hide the title.
            actionBar.setDisplayShowTitleEnabled(false);
            // The title set below is not displayed, because showing the title was switched off on
            // the line above.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(provinceName);
            setContentView(R.layout.province_city);
            initViews();
        }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    private void initViews(){
        topLayout = (RelativeLayout) findViewById(R.id.province_top_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.root_view);
        topLayout.setBackgroundResource(R.drawable.quarivan_bottombar_bg);
        rootLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        cityListView = (AmigoListView) findViewById(R.id.city_list);
        
        List list = new ArrayList();
        if (cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                Map map = new HashMap();
                // Each entry is reduced to its display name before it goes into the adapter data.
                map.put("hot_cities", extractCityName((String) cityList.get(i)));
                list.add(map);
            }
        }

        SimpleAdapter adapter = new SimpleAdapter(CitiesOfProvinceActivity.this, list,
                R.layout.city_list_item, new String[] { "hot_cities" }, new int[] { R.id.city_name });
        cityListView.setAdapter(adapter);
        
        cityListView.setOnItemClickListener(new CitiesItemClickListener(this));
        
        cityLayout = (RelativeLayout) findViewById(R.id.city_layout);
        // Queued on the UI thread, so it runs after onCreate returns and once cityLayout is
        // attached.
        cityLayout.post(new CitiesRefreshRunnable(this));
    }
    /**
     * Adds the action bar height to the current top margin, plus the status bar height from API
     * 19. Repeated calls keep adding to the margin.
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
    // Takes the content of @cityLoc before '-', cut again at '(' when it contains one.
    private String extractCityName(String cityLoc) {
        // The entry must contain '-'. For example, "Abc(x)-def" gives "Abc(x)" here, and the
        // branch below then cuts it to "Abc".
        String cityName = cityLoc.substring(0, cityLoc.indexOf('-'));
        if (cityName.contains("(")) {
            // The '(' index is taken from cityName itself, so a '(' after '-' is ignored.
            cityName = cityName.substring(0, cityName.indexOf('('));
        }
        return cityName;
    }
    
    @Override
    public void setResultsHidden(boolean isEmpty) {
        // Only the list is switched here, because this screen has no empty layout.
        cityListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
