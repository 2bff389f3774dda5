/*
 * Base for city-picking screens on BaseActivity with the Amigo action bar, running the same search
 * as SearchCityActivity. onCreateOptionsMenu sets up the bar, finds the search view among the
 * activity's views or creates one, and then wires the result list, so searches depend on that
 * call. scheduleSearch debounces SearchCityRunnable by 100 ms. performSearch refills the results
 * list shared with the adapter from domestic and overseas city lookups. Subclasses implement
 * setListHidden.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoListView;
import lorrotia.widget.AmigoSearchView;

import android.content.res.Resources;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.city.SimpleOverseaCityBrowser;
import com.obtatec.quarivan.framework.city.SimpleOverseaCityInfo;
import com.obtatec.framework.component.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SearchCityAmigoActivity extends BaseActivity {

    private AmigoSearchView searchView;
    private AmigoListView resultList;
    private SimpleAdapter resultAdapter;    
    FrameLayout searchContainer;
    TextView emptyView;
    /**
     * Shared with resultAdapter by reference; performSearch clears and refills it in place.
     */
    List results;
    
    /**
     * For example, "a_b%" becomes "ab".
     */
    private String stripWildcards(String str) {
        return str.replace("_", "").replace("%", "");
    }
    
    public abstract void setListHidden(boolean hidden);
    
    /**
     * The adapter is built later in initViews; until then performSearch cannot run.
     */
    public SearchCityAmigoActivity() {
        this.resultAdapter = null;
        this.results = new ArrayList();
    }
    
    /**
     * Empties the list before anything else, so a blank query leaves no rows. Domestic matches are
     * deduplicated on comma, province and name, and overseas matches are appended afterwards in
     * English.
     */
    private void performSearch() {
        results.clear();
        this.resultAdapter.notifyDataSetChanged();
           
        String keyword = searchView.c().toString().toLowerCase();
        keyword = stripWildcards(keyword.trim());    
        if(keyword.isEmpty()) {
            return;
        }
                
        String filterStr = stripWildcards(keyword);
        CityDatabase cityDatabase = CityDatabase.getInstance();
        ArrayList cities = cityDatabase.findCities(filterStr);// Domestic
        
        ArrayList oversea = SimpleOverseaCityBrowser.getInstance().searchCities(filterStr);
        
        // Either source having a match is enough to show the list.
        if(cities.size() > 0 || oversea.size() > 0) {
            
            ArrayList nameArray = new ArrayList();
            
            for(Map element : (ArrayList<Map>) cities) {
                Map city = new HashMap();
                 
                String provinceName = "," + cityDatabase.getProvinceName((String)element.get("proviceid"));
                String hanzi =  (String)(element.get("hanzi"));
                
                // Two domestic rows with the same province and name yield the same key, so only
                // the first becomes a row.
                String uniqueId = provinceName + hanzi;
                if(!nameArray.contains(uniqueId)) {
                    nameArray.add(uniqueId);
                    city.put("isOversea", false);
                    city.put("city", hanzi);
                    city.put("provice", provinceName);
                    city.put("cityId", element.get("cityid"));
                    this.results.add(city);
                }
            }
          
            // Oversea
            for(SimpleOverseaCityInfo ele : (ArrayList<SimpleOverseaCityInfo>) oversea) {
                Map city = new HashMap();
                                            
                // Overseas rows carry isOversea true and translated names; they are never
                // deduplicated.
                city.put("isOversea", true);
                city.put("city", TranslatorManager.getInstance().toEnglishName(ele.chineseName));
                city.put("provice", "," + TranslatorManager.getInstance().translateToEnglish(ele.chineseCountryName));
                city.put("cityId", ele.cityId);
                this.results.add(city);
            }           
            
            nameArray.clear();
            
            this.resultList.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            
            this.resultAdapter.notifyDataSetChanged();        
        }
        else {
            // Empty view shown and list hidden when neither lookup matched.
            this.emptyView.setVisibility(View.VISIBLE);
            this.resultList.setVisibility(View.GONE);
        }
    }
    
    private final Handler searchHandler = new Handler();
    
    private final Runnable searchRunnable = new SearchCityRunnable(this);
    
    /**
     * Each call cancels the pending run and reposts it, so only the last call within 100 ms
     * triggers a search.
     */
    private void scheduleSearch() {
        searchHandler.removeCallbacks(searchRunnable);
        searchHandler.postDelayed(searchRunnable, 100);
    }
  
    /**
     * Depends on searchView, set just before in onCreateOptionsMenu; it creates resultAdapter,
     * which performSearch needs.
     */
    private void initViews() { 
        searchContainer = (FrameLayout)findViewById(2131493058);
        searchView.clearFocus();
        searchView.a(new SearchViewListener(this));  
        emptyView = (TextView)findViewById(2131493060);
        resultList = (AmigoListView)findViewById(2131493059);
         
        resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
        resultAdapter = new SimpleAdapter(this, this.results, 2130903209, new String[] {"city", "provice"}, new int[] {2131493386, 2131493387});
        resultList.setAdapter(resultAdapter);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the Amigo bar exists, the bar is set up and searchView is looked up among the
        // activity's views.
        AmigoActionBar ab = getAmigoActionBar();
        if(ab != null) {
            ab.k(2131296288);
            ab.k(true);
            ab.e(2130838011);
            ab.a(16, 16);
            ab.c(2130903194);
            searchView = (AmigoSearchView)findViewById(2131493373);
        }

        // If the bar is null or the view is not found, a new AmigoSearchView that is not in the
        // layout is used, so initViews still has a search view.
        if (searchView == null) {
            searchView = new AmigoSearchView(this);
        }
        searchView.a(false);
        searchView.a(getString(2131296400));
        initViews(); // Search result window
        
        try {
            // Resizes the platform search_src_text field to a dimension in pixels (unit 0); any
            // exception only skips this step.
            int id = Resources.getSystem().getIdentifier("search_src_text", "id", "android");
            AmigoSearchView.SearchAutoComplete searchTextView = (AmigoSearchView.SearchAutoComplete)searchView.findViewById(id);
            float fontSize = getResources().getDimension(2131034297);
            searchTextView.setTextSize(0, fontSize);
        } catch (Exception e) {
            return super.onCreateOptionsMenu(menu);
        }        
        
        return super.onCreateOptionsMenu(menu);
    }
        
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
            
        default:
            break;            
        }
        
        // Home finishes the activity; all items still reach the superclass.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending debounced search so it does not run while paused.
        searchHandler.removeCallbacks(searchRunnable);
    }   
}
