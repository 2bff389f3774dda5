/*
 * Shows the cities of one province on the SearchCityAmigoActivity base. The province name and the
 * city list come from the intent extras "theProvince" and "cityList". performSearch trims each
 * entry, fills the list, attaches CitiesItemClickListener and posts CitiesLoadTask to the header.
 * scheduleSearch takes its offset from getAmigoActionBar.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoListView;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitiesOfProvinceAmigoActivity extends SearchCityAmigoActivity {

    private RelativeLayout pageBackground;
    private RelativeLayout headerBackground;
    private AmigoListView cityListView;
    private RelativeLayout headerLayout;

    private String province = null;
    ArrayList cities = null;

    // keeps the part before '-' and, if present, before '('
    private String stripWildcards(String city) {
        // For "Abc-Def" this returns "Abc"; for "Abc(1)-Def" the first cut gives "Abc(1)" and the
        // second, at the '(' index within that first part, gives "Abc".
        String c = city.substring(0, city.indexOf('-'));
        if (c.contains("(")) {
            c = c.substring(0, c.indexOf('('));
        }
        return c;
    }

    private void performSearch() {
        headerBackground = (RelativeLayout) findViewById(R.id.headerBackground);
        pageBackground = (RelativeLayout) findViewById(R.id.rootLayout);
        headerBackground
                .setBackgroundResource(2130837546);
        pageBackground.setBackgroundDrawable(AppRuntime.getInstance()
                .getIconDrawable());

        cityListView = (AmigoListView) findViewById(R.id.cityList);

        List citiesData = new ArrayList();

        // Reads cities, which onCreate set from the extras; every name is stored under
        // "hot_cities" for the adapter.
        if (cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                Map map = new HashMap();
                map.put("hot_cities", stripWildcards((String) cities.get(i)));
                citiesData.add(map);
            }
        }

        SimpleAdapter combinedAdapter = new SimpleAdapter(this, citiesData,
                2130903106, new String[] { "hot_cities" },
                new int[] { 2131493071 });
        cityListView.setAdapter(combinedAdapter);
        cityListView.setOnItemClickListener(new CitiesItemClickListener(this));

        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        // The task goes onto the header's queue and runs on the UI thread after onCreate finishes.
        headerLayout.post(new CitiesLoadTask(this));
    }

    // moves the header below the action bar, and below the status bar too when drawn under it
    final void scheduleSearch() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout
                .getLayoutParams();
        // += means repeated calls keep pushing the header lower.
        if (Build.VERSION.SDK_INT >= 21
                && AppRuntime.FRAMEWORK_FLAG) {
            layoutParams.topMargin += getAmigoActionBar()
                    .e() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().e();
        }

        headerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setListHidden(boolean visible) {
        // Only the list's visibility changes; true hides it.
        cityListView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // cities has to be filled here before performSearch iterates over it.
        Bundle bd = getIntent().getExtras();
        province = bd.getString("theProvince");
        cities = bd.getStringArrayList("cityList");

        // The theme is applied before the layout is inflated so the list and header use it.
        this.setTheme(2131230862);
        setContentView(2130903105);

        performSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
