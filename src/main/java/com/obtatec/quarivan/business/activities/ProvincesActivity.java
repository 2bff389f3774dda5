/*
 * Lists every province from CityDatabase beneath the city search bar inherited from
 * SearchCityActivity. onCreate sets the theme, builds the views, then loads the provinces and
 * binds them to the list; item taps go to ProvinceItemClickListener. setResultsHidden lets the
 * search base class hide the province list or show it again.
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
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvincesActivity extends SearchCityActivity {
    List provinceList;
    private AmigoListView provinceListView;
    private RelativeLayout provinceLayout;

    /**
     * Any exception while setting up the action bar is ignored, so the layout is still set and the
     * screen still opens.
     */
    private void initViews() {
        try {
            AmigoActionBar actionBar = getAmigoActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

        setContentView(R.layout.activity_all_locations);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.provinces_header_layout);
        headerLayout.setBackgroundResource(R.drawable.base_bg_actionbar);
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());

        provinceLayout = (RelativeLayout) findViewById(R.id.province_layout);
        // The posted runnable runs after the current pass, once the layout is attached.
        provinceLayout.post(new ProvincesRefreshRunnable(this));
    }

    /**
     * Adds the action bar height, plus the status bar height on KitKat and later, to the existing
     * margin; a second call would add them again.
     */
    final void adjustTopMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) provinceLayout
                .getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        provinceLayout.setLayoutParams(layoutParams);
    }

    /**
     * Copies each province map's "hanzi" value under "all_provinces", the key the adapter binds to
     * item_title; for example two province maps give two rows showing their hanzi names, and an
     * empty list gives an empty adapter.
     */
    private void populateList() {
        List list = new ArrayList();
        int size = provinceList.size();

        if (size > 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                Map map = new HashMap();
                map.put("all_provinces", ((Map) provinceList.get(i)).get("hanzi"));
                list.add(map);
            }
        }

        SimpleAdapter listViewAdapter = new SimpleAdapter(this, list, R.layout.citylist_row,
                new String[] { "all_provinces" }, new int[] { R.id.item_title });

        provinceListView = (AmigoListView) findViewById(R.id.province_listview);
        provinceListView.setAdapter(listViewAdapter);
        provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
    }

    @Override
    public void setResultsHidden(boolean state) {
        if (state) {
            provinceListView.setVisibility(View.GONE);
        } else {
            provinceListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.TransWindowTheme);
        initViews();

        // populateList reads provinceList, so this assignment must come before it.
        provinceList = CityDatabase.getInstance().getProvinces();
        populateList();
    }
}
