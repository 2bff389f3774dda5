/*
 * Lists the provinces as the top level of a city picker built on SearchCityActivity, domestic or
 * overseas according to an intent flag. onCreate first runs initViews, which sets up the action
 * bar, inflates the layout, applies the theme background and posts a runnable to the content view.
 * It then reads the flag, loads the provinces from CityRepository and binds them into the list.
 * adjustContentTopMargin moves the content below the action bar, and on API 19 and later below the
 * status bar too. setResultsHidden lets the search base class hide the list.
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
import com.obtatec.quarivan.model.ProvinceInfo;
import com.obtatec.quarivan.application.AppThemeManager;
import com.obtatec.quarivan.framework.city.CityRepository;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopLevelActivity extends SearchCityActivity {
    /**
     * This key is "isOversea", unlike the "is_oversea" key that CitiesLevelActivity reads; a
     * missing extra means false.
     */
    public static final String IS_OVERSEA = "isOversea";
    private RelativeLayout contentLayout;
    private AmigoListView listView;
    /**
     * Raw list of ProvinceInfo, set in onCreate just before loadProvinceList reads it.
     */
    List provinces;
    boolean isOversea;

    private void initViews() {
        try {
            // Any failure in the action bar setup is swallowed, so the layout below is still
            // inflated.
            AmigoActionBar amigoActionBar = getAmigoActionBar();
            amigoActionBar.setDisplayShowTitleEnabled(false);
            amigoActionBar.setHomeButtonEnabled(true);
            amigoActionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

        setContentView(R.layout.ag_top_level);

        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.root_layout);
        RelativeLayout headerView = (RelativeLayout) findViewById(R.id.top_header);
        headerView.setBackgroundResource(R.drawable.title_city_bg);
        rootView.setBackgroundDrawable(AppThemeManager.getInstance().getBackgroundDrawable());
        contentLayout = (RelativeLayout)findViewById(R.id.ag_city);
        contentLayout.post(new TopLevelLayoutRunnable(this));
    }

    final void adjustContentTopMargin() {
        // 将content的location属性重新设置，top加上actionBar的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            // Adds on top of the current margin: a 0 margin with a 96px bar and a 72px status bar
            // gives 168 on API 19 and later, or 96 below that.
            layoutParams.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        contentLayout.setLayoutParams(layoutParams);
    }

    private void loadProvinceList() {
        List data = new ArrayList();
        if (provinces.size() > 0) {
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceInfo province = (ProvinceInfo) provinces.get(i);
                Map map = new HashMap();
                // Each row maps the "all_datas" key to a province name, which the adapter binds to
                // R.id.hot_text in city_all_list_item; no provinces gives an empty list.
                map.put("all_datas", province.getName());
                data.add(map);
            }
        }

        SimpleAdapter adapter = new SimpleAdapter(this,
                data,
                R.layout.city_all_list_item,
                new String[] { "all_datas" },
                new int[] { R.id.hot_text });
        // listView is assigned only here, so setResultsHidden needs loadProvinceList to have run
        // first.
        listView = (AmigoListView) findViewById(R.id.top_all_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TopLevelItemClickListener(this));
    }

    @Override
    public void setResultsHidden(boolean flag) {
        listView.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeAmi);
        initViews();
        // Read after initViews but before the provinces are loaded, since the loading depends on
        // it.
        isOversea = getIntent().getBooleanExtra(IS_OVERSEA, false);
        provinces = CityRepository.getInstance().getProvinces(isOversea);
        loadProvinceList();
    }
}
