/*
 * Implements a and b of lorrotia.widget.an for the search activity. Each call to b resets the
 * search state. Non-empty text then shows the results and container and records a search event,
 * while empty text hides results, the empty view and the container.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class SearchViewListener implements lorrotia.widget.an {
    
    final SearchCityAmigoActivity activity;
    
    SearchViewListener(SearchCityAmigoActivity SearchCityAmigoActivity) {
        activity = SearchCityAmigoActivity;
    }

    @Override
    public boolean a(String query) {
        // Returns false and does nothing with the text.
        return false;
    }

    @Override
    public boolean b(String newText) {
        activity.resetSearchState();

        // A search event is recorded on every call with non-empty text, not once per search.
        if(newText.length() != 0) {
            activity.showSearchResult(true);
            activity.searchContainer.setVisibility(View.VISIBLE);
            StatTracker.onEvent(activity, ActionConstants.EVENT_SEARCH_CITY);

        } else {
            activity.showSearchResult(false);
            activity.emptyView.setVisibility(View.GONE);
            activity.searchContainer.setVisibility(View.GONE);
        }
        return false;
    }

}
