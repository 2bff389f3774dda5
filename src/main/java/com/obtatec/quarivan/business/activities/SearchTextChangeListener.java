/*
 * Text listener for SearchCityActivity: b(String) schedules a search on every change and switches
 * between the city list and the search container according to whether any text is present.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

import lorrotia.widget.an;

class SearchTextChangeListener implements an {
	final SearchCityActivity activity;
	
	SearchTextChangeListener(SearchCityActivity activity){
		this.activity = activity;
	}
	
	@Override
    public boolean b(String newText) {
    	activity.scheduleSearch();
    	// Non-empty text hides the list, shows the search container and records a stat event;
    	// empty text brings back the list and hides both the empty view and the search container.
    	if (newText.length()!=0) {
    		activity.setResultsHidden(true);
    		activity.resultContainer.setVisibility(View.VISIBLE);
    		StatTracker.trackEvent(activity, ActionConstants.SCREEN_CAPTURE_KEY);
    	} else {
    		activity.setResultsHidden(false);
    		activity.emptyView.setVisibility(View.GONE);
    		activity.resultContainer.setVisibility(View.GONE);
    	}
        return false;
    }

	@Override
	public boolean a(String query) {
		return false;
	}
}
