/*
 * Same province picker as ProvincesActivity, built on SearchCityAmigoActivity and the Amigo action
 * bar. onCreate themes and inflates the layout, posts a ProvincesAmigoRefreshTask, loads provinces
 * from CityDatabase and fills the list. Rows open through a ProvinceAmigoItemClickListener, and
 * initViews offsets the list container by the Amigo bar's e() value.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoListView;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Lists all provinces to choose a city from
public class ProvincesAmigoActivity extends SearchCityAmigoActivity {
    
    private AmigoListView provinceList;
    
    /**
     * Province rows from CityDatabase; each Map's "hanzi" entry is its display name.
     */
    List provinces;
    
    /**
     * Turns each province into a row keyed "all_provinces" for the adapter's single text view;
     * with no provinces the list is simply empty.
     */
    private void performSearch() {
        List provinceData = new ArrayList();
        
        if(provinces.size() > 0) {
            for(int idx = 0; idx < provinces.size(); idx++) {
                HashMap item = new HashMap();
                item.put("all_provinces", ((Map)provinces.get(idx)).get("hanzi"));
                provinceData.add(item);
            }
        }
        
        SimpleAdapter listAdapter = new SimpleAdapter(this, provinceData, 2130903192, new String[] {"all_provinces"}, new int[] {2131493071});
        provinceList = (AmigoListView)findViewById(2131493372);
        provinceList.setAdapter(listAdapter);
        provinceList.setOnItemClickListener(new ProvinceAmigoItemClickListener(this));
    }
    
    private RelativeLayout listContainer;
    
    /**
     * Must run first in onCreate: it sets the content view that the later findViewById calls rely
     * on, and posts the refresh task for after onCreate.
     */
    private void scheduleSearch() {
        setContentView(2130903193);
        
        RelativeLayout rootLayout = (RelativeLayout)findViewById(2131493055);
        RelativeLayout searchView = (RelativeLayout)findViewById(2131493371);
        searchView.setBackgroundResource(2130837546);
       
        rootLayout.setBackgroundDrawable(AppRuntime.getInstance().getIconDrawable());
       
        listContainer = (RelativeLayout)findViewById(2131493057);       
        listContainer.post(new ProvincesAmigoRefreshTask(this));       
    }
/**
 * Top margin grows by the Amigo bar's e() value, plus the status bar height on API 21+ with
 * FRAMEWORK_FLAG; for example, 0 + 96 + 48 gives 144.
 */
final void initViews() {
        
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listContainer.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 21 && AppRuntime.FRAMEWORK_FLAG) {
            layoutParams.topMargin =  (layoutParams.topMargin + getAmigoActionBar().e()) + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().e();
        }
        listContainer.setLayoutParams(layoutParams);
    }
@Override
public void setListHidden(boolean hidden) {
        // Hiding uses GONE, so the list also gives up its layout space.
        provinceList.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme is applied before scheduleSearch inflates the layout.
        setTheme(2131230862);
        scheduleSearch();
        provinces = CityDatabase.getInstance().getProvinces();
        performSearch();
    }
}
