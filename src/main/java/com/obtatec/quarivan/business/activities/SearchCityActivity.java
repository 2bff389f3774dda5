/*
 * Base for city-picking screens: it puts a search view in the action bar and, as the query
 * changes, runs a delayed search over domestic cities from CityDatabase and overseas cities from
 * OverseaCityList. Matches are merged into one list, or an empty label is shown.
 * onCreateOptionsMenu creates the search view and then calls initResultList, which builds
 * resultAdapter; performSearch needs both to exist. Subclasses supply setResultsHidden to toggle
 * their own content. The listeners and the runnable built with this activity drive scheduleSearch
 * and item selection.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoListView;
import lorrotia.widget.AmigoSearchView;
import lorrotia.widget.dp;

import android.content.res.Resources;
import android.os.Handler;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.citydb.OverseaCityInfo;
import com.obtatec.quarivan.framework.citydb.OverseaCityList;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SearchCityActivity extends BaseActivity {
    private AmigoSearchView searchView;
    private AmigoListView resultList;
    /**
     * Backing list shared with resultAdapter and changed in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    List<Map<String, Object>> resultItems = new ArrayList();
    TextView emptyView;

    private SimpleAdapter resultAdapter = null;
    FrameLayout resultContainer;
    private final Handler mHandler = new Handler();
    /**
     * Kept as a single instance so removeCallbacks can cancel a search that is still pending.
     */
    private final Runnable searchRunnable = new SearchCityRefreshRunnable(this);

    /**
     * Strips every underscore and percent sign; for example "a_b%" becomes "ab".
     */
    private String removeWildcards(String query) {
        String stripped = query.replace("_", "");
        stripped = stripped.replace("%", "");
        return stripped;
    }

    final void performSearch() {
        // Cleared first, so an empty query leaves an empty list; in that case list and empty-view
        // visibility stay as they were.
        resultItems.clear();
        resultAdapter.notifyDataSetChanged();
        // The query is lowercased and trimmed before the wildcard characters are removed.
        String query = searchView.getQuery().toString().toLowerCase().trim();
        query = removeWildcards(query);

        if (!query.isEmpty()) {
            String newQuery = removeWildcards(query);
            final ArrayList<Map<String, String>> ResultCityList = CityDatabase.getInstance().searchCities(newQuery);

            final ArrayList<OverseaCityInfo> overseaCities = OverseaCityList.getInstance().search(newQuery);

            int localListSize = ResultCityList.size();
            int overseaListSize = overseaCities.size();
            if (localListSize > 0 || overseaListSize > 0) {
                Map<String, Object> listMap;
                String provincename;
                String cityName;
                // Domestic matches are kept once per province-plus-city key; the first row for a
                // key wins, along with its "cityid".
                List<String> dupLicateItemCheckList = new ArrayList<>();
                for (Map<String, String> cityIdMap : ResultCityList) {
                    listMap = new HashMap<>();
                    // The province name gets a leading comma so the summary line reads as a
                    // continuation of the city.
                    provincename = "," + CityDatabase.getInstance().getProvinceNameById(cityIdMap.get("proviceid"));
                    cityName = cityIdMap.get("hanzi");
                    String dupLicateCheckItem = provincename + cityName;
                    if (!dupLicateItemCheckList.contains(dupLicateCheckItem)) {
                        dupLicateItemCheckList.add(dupLicateCheckItem);
                        listMap.put("isOversea", false);
                        listMap.put("city", cityName);
                        listMap.put("provice", provincename);
                        listMap.put("cityId", cityIdMap.get("cityid"));
                        resultItems.add(listMap);
                    }
                }

                // Overseas matches are appended after the domestic ones with translated names and
                // are not checked for duplicates.
                for (OverseaCityInfo overseaCity : overseaCities) {
                    listMap = new HashMap<>();
                    listMap.put("isOversea", true);
                    listMap.put("city", LocalizedNameManager.getInstance().translateCityForDisplay(overseaCity.chineseName));
                    listMap.put("provice", "," + LocalizedNameManager.getInstance().translateName(overseaCity.chineseCountryName));
                    listMap.put("cityId", overseaCity.id);
                    resultItems.add(listMap);
                }
                dupLicateItemCheckList.clear();
                resultList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                resultAdapter.notifyDataSetChanged();
            } else {
                // No match from either source: only the empty label is shown.
                emptyView.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call cancels the pending search and schedules a new one 100 ms later, so a burst of
     * typing runs a single search 100 ms after the last call.
     */
    final void scheduleSearch() {
        mHandler.removeCallbacks(searchRunnable);
        mHandler.postDelayed(searchRunnable, 100);
    }

    /**
     * Uses searchView, so it must run after onCreateOptionsMenu has created it.
     */
    private void initResultList() {
        resultContainer = (FrameLayout) findViewById(R.id.result_container);
        searchView.clearFocus();
        searchView.a(new SearchQueryListener(this));

        emptyView = (TextView) findViewById(R.id.empty);

        resultList = (AmigoListView) findViewById(R.id.searchResultList);
        resultList.setOnItemClickListener(new SearchCityItemClickListener(this));

        resultAdapter = new SimpleAdapter(this, resultItems, R.layout.search_citylist_item, new String[] {
                "city", "provice" }, new int[] { R.id.search_item_title, R.id.item_summary });
        resultList.setAdapter(resultAdapter);
    }

    public abstract void setResultsHidden(boolean state);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AmigoActionBar actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(16, 16);
            AmigoActionBar.LayoutParams layoutParam = null;
            // With a smart bar, the search layout is inflated here and attached with top-gravity
            // layout params; otherwise it is set as the action bar's custom view.
            if (AppDataHolder.hasSmartBar()) {
                layoutParam = new AmigoActionBar.LayoutParams(Gravity.TOP);
                actionBar.setCustomView(getLayoutInflater().inflate(R.layout.activity_search, null), layoutParam);
            } else {
                actionBar.setCustomView(R.layout.activity_search);
            }
            searchView = (AmigoSearchView) findViewById(R.id.search_view);
        }
        // Falls back to a new search view when there is no action bar or the layout has no
        // search_view, so the calls below never act on null.
        if (searchView == null) {
            searchView = new AmigoSearchView(this);
        }

        if (AppDataHolder.hasSmartBar()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // With a smart bar the search view gets a 50 dp left margin.
            params.leftMargin = DisplayUtils.dip2px(this, 50);
            searchView.setLayoutParams(params);
        }
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_hint));

        initResultList();
        // Limits the inner text field to 20 characters and sets its text size; if anything fails,
        // this step is skipped and the menu result is the same.
        try {
            Resources.getSystem();
            int id = dp.getIdentifierById(this, "amigo_search_src_text");
            AmigoSearchView.SearchAutoComplete searchTextView = (AmigoSearchView.SearchAutoComplete) searchView.findViewById(id);
            searchTextView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.city_search_text));
        } catch (Exception e) {
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home closes the screen, but super still handles the item as well.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending search so it cannot run while the screen is paused.
        mHandler.removeCallbacks(searchRunnable);
    }
}
