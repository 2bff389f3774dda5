/*
 * On each edit of the search text it reschedules the search. For non-empty text it calls
 * setResultsHidden(true), shows the result container and logs the edit. For empty text it calls
 * setResultsHidden(false) and hides both the result container and the empty view. Submitting does
 * nothing extra.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.OnQueryTextListener;

import android.view.View;

import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;

class SearchQueryListener implements OnQueryTextListener {

	final SearchCityActivity activity;

	SearchQueryListener(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText) {

		// Every change schedules a new search, which clears the old results first.
		activity.scheduleSearch();

		if (newText.length() != 0) {
			activity.setResultsHidden(true);
			activity.resultContainer.setVisibility(View.VISIBLE);
			Logger.onEventSimple(activity, ChannelStatKeys.scKey);
		} else {
			activity.setResultsHidden(false);
			activity.emptyView.setVisibility(View.GONE);
			activity.resultContainer.setVisibility(View.GONE);
		}
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
