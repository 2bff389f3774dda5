/*
 * Opens the weather screen for the tapped entry of the cached position list, formatting the city
 * code and the entry's code into a string resource, then records a stats event. Unlike the list
 * listener that works from cityList, it leaves the activity open.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.business.reactor.PositionInfo;
import com.obtatec.quarivan.business.reactor.ReactorPositionManager;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class CachedPositionClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityAmigoActivity activity;

	CachedPositionClickListener(final ChooseCityAmigoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		// The adapter position indexes ReactorPositionManager.cachedPositions directly, so the
		// list must show those entries in the same order, and the cache must not change while the
		// list is shown.
		String code = CityDatabase.getInstance().findCityCode(
				((PositionInfo) ReactorPositionManager.cachedPositions.get(position)).name,
				((PositionInfo) ReactorPositionManager.cachedPositions.get(position)).province);
		DisplayUtils
				.openCity(
						String.format(
								activity.getResources().getString(
										2131296353), code,
								((PositionInfo) ReactorPositionManager.cachedPositions
										.get(position)).code), activity);
		StatTracker.trackEvent(activity, ActionConstants.AD_KEY);
	}

}
