/*
 * Shows a grid of overseas cities as a subclass of the search screen. onCreate sets the layout,
 * and initOverseasViews fetches the city list from the OverseaCityList singleton. Each entry's
 * chineseName is passed through LocalizedNameManager into a one-key map, and a SimpleAdapter binds
 * these maps to the grid. setResultsHidden overrides the parent's hook by toggling the scroll view
 * that holds the grid.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.views.ChooseCityGridView;
import com.obtatec.quarivan.framework.citydb.OverseaCityInfo;
import com.obtatec.quarivan.framework.citydb.OverseaCityList;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverseasCityActivity extends SearchCityActivity {

    private RelativeLayout titleLayout;
    private FrameLayout backgroundFrame;
    private RelativeLayout contentLayout;
    private ScrollView scrollView;
    private ChooseCityGridView overseasGridView;
    private OverseaCityList cityManager;
    /**
     * Starts empty and is replaced with the list from cityManager when loadOverseasCities runs.
     */
    ArrayList overseasCityList = new ArrayList();

    /**
     * Adds to the existing top margin, so each call grows it. Unlike the bottom margin in the
     * manage screen, no bottom margin is changed here. It relies on the measured action bar
     * height, which is zero before layout.
     */
    final void adjustLayoutMargins() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout
                .getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin += getAmigoActionBar().getHeight()
                    + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        contentLayout.setLayoutParams(layoutParams);
    }

    private void loadOverseasCities() {
        cityManager = OverseaCityList.getInstance();
        overseasCityList = getOverseasCities();
    }

    private void initOverseasViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.overseas_bar);
        backgroundFrame = (FrameLayout) findViewById(R.id.choose_city_background);
        titleLayout.setBackgroundResource(R.drawable.tab_bg);
        backgroundFrame.setBackgroundDrawable(AppDataHolder
                .getInstance().getDrawableBackground());
        scrollView = (ScrollView) findViewById(R.id.sv_cities_layout);
        // Focus moves to the scroll view and the soft keyboard is hidden, so the screen opens
        // showing the grid rather than typing.
        scrollView.requestFocus();
        InputMethodManager imm = (InputMethodManager) scrollView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
        }
        overseasGridView = (ChooseCityGridView) findViewById(R.id.chinese_city_gridview);
        loadOverseasCities();
        // One map per city under the key overseas_cities, which the adapter binds to
        // city_grid_text. An empty city list simply gives an empty grid.
        List list = new ArrayList();
        if (overseasCityList.size() > 0) {
            int size = overseasCityList.size();
            for (int i = 0; i < size; i += 1) {
                int j = i;
                Map map = new HashMap();
                map.put("overseas_cities", LocalizedNameManager
                        .getInstance()
                        .translateCityForDisplay(
                                ((OverseaCityInfo) overseasCityList.get(j)).chineseName));
                list.add(map);
            }
        }
        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.choose_cityitem,
                new String[]{"overseas_cities"}, new int[]{R.id.city_grid_text});
        overseasGridView.setAdapter(adapter);
        overseasGridView.setOnItemClickListener(new OverseasCityItemClickListener(this));
        contentLayout = (RelativeLayout) findViewById(R.id.layout);
        contentLayout.post(new OverseasCityRefreshTask(this));
    }

    /**
     * Requires cityManager to be set; loadOverseasCities assigns it just before calling this.
     */
    private ArrayList getOverseasCities() {
        return cityManager.getCities();
    }

    /**
     * Hiding uses GONE, so the grid gives up its space in the layout rather than leaving a blank
     * area.
     */
    @Override
    public void setResultsHidden(boolean hidden) {
        int i;
        if (hidden) {
            i = View.GONE;
        } else {
            i = View.VISIBLE;
        }
        scrollView.setVisibility(i);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.activity_theme_no_background);
        AmigoActionBar actionBar = this.getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_overseas_city);

        initOverseasViews();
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
