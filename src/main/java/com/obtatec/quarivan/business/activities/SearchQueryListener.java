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

		// Old results are cleared on every change, before the new state is set.
		activity.resetSearch();

		// An empty query hides both result views. Only a non-empty query is logged.
		if (newText.length() != 0) {
			activity.setSearching(true);
			activity.searchResultView.setVisibility(View.VISIBLE);
			Logger.onEventSimple(activity, ChannelStatKeys.scKey);
		} else {
			activity.setSearching(false);
			activity.noResultView.setVisibility(View.GONE);
			activity.searchResultView.setVisibility(View.GONE);
		}
		// Returning false leaves the widget's default handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String arg0) {
		return false;
	}
}
