/*
 * Forwards a spinner selection's position and row id to the AmigoActionBarView's navigation
 * listener, when one is set.
 */
package com.lorrotia.internal.widget;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	final AmigoActionBarView actionView;

	SpinnerItemSelectedListener(AmigoActionBarView actionbarview) {
		actionView = actionbarview;
	}

	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		if (actionView.navigationListener != null) {
			actionView.navigationListener.onNavigationItemSelected(position, id);
		}
	}

	/**
	 * Clearing the selection is not reported to the navigation listener.
	 */
	public void onNothingSelected(AdapterView parent) {

	}
}
