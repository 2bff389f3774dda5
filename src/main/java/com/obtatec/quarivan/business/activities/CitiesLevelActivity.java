/*
 * Shows the child cities of one parent region, chosen by the parent id and oversea flag in the
 * intent extras, under a title that also comes from the extras. onCreate loads the cities from
 * CityRepository before inflating the layout. initViews then binds each city name into a
 * SimpleAdapter row and posts a runnable to the content view. The action bar sits over the
 * content, so adjustContentTopMargin moves the content down by the bar's height, plus the status
 * bar on API 19 and later. setResultsHidden lets the search base class hide the list.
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
import com.obtatec.quarivan.model.CityInfo;
import com.obtatec.quarivan.application.AppThemeManager;
import com.obtatec.quarivan.framework.city.CityRepository;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitiesLevelActivity extends SearchCityActivity {
    /**
     * These are intent extra keys; onCreate reads them from getExtras(), so the intent must carry
     * an extras bundle.
     */
    public static final String TITLE = "title";
    public static final String PARENT_ID = "parent_id";
    public static final String IS_OVERSEA = "is_oversea";
    private RelativeLayout rootLayout;
    private AmigoListView cityListView;
    private RelativeLayout headerLayout;
    private RelativeLayout contentLayout;

    /**
     * Raw list of CityInfo, filled in onCreate before initViews reads its size.
     */
    ArrayList cities = null;

    final void adjustContentTopMargin() {
        // 将content的location属性重新设置，top加上actionBar的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            // The margin grows from its current value, so every call adds again; a 0 margin with a
            // 96px bar and a 72px status bar becomes 168.
            layoutParams.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        contentLayout.setLayoutParams(layoutParams);
    }
    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.cities_header);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        headerLayout.setBackgroundResource(R.drawable.title_city_bg);
        rootLayout.setBackgroundDrawable(AppThemeManager.getInstance().getBackgroundDrawable());
        cityListView = (AmigoListView)findViewById(R.id.cities_listview);
        List data = new ArrayList();
        if (cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                CityInfo city = (CityInfo) cities.get(i);
                // Each row is a one-entry map whose "hot_cities" key the adapter below binds to
                // R.id.hot_text; an empty city list gives an empty adapter.
                Map map = new HashMap();
                map.put("hot_cities", city.getName());
                data.add(map);
            }
        }
        SimpleAdapter adapter = new SimpleAdapter(this,
                data,
                R.layout.city_list_item,
                new String[] { "hot_cities" },
                new int[] { R.id.hot_text });
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(new CitiesItemClickListener(this));

        contentLayout = (RelativeLayout)findViewById(R.id.ag_city);
        // Posting defers the runnable until the view is attached and the current layout pass is
        // done.
        contentLayout.post(new CitiesLayoutRunnable(this));

    }

    @Override
    public void setResultsHidden(boolean flag) {
        // GONE rather than INVISIBLE, so the hidden list takes no space in the layout.
        cityListView.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String parentId = extras.getString(PARENT_ID);
        boolean isOversea = extras.getBoolean(IS_OVERSEA);
        // The cities must be loaded before initViews, which reads cities.size().
        cities = CityRepository.getInstance().getChildCities(parentId, isOversea);
        setTheme(R.style.AppThemeAmi);
        AmigoActionBar amigoActionBar = getAmigoActionBar();
        amigoActionBar.setDisplayShowTitleEnabled(false);
        amigoActionBar.setHomeButtonEnabled(true);
        amigoActionBar.setDisplayHomeAsUpEnabled(true);
        amigoActionBar.setTitle(extras.getString(TITLE));
        // The layout must be inflated before initViews calls findViewById.
        setContentView(R.layout.ag_cities_level);
        initViews();
    }
}
