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

	public void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
		if (actionView.navigationListener != null) {
			actionView.navigationListener.onNavigationItemSelected(i, l);
		}
	}

	/**
	 * Clearing the selection is not reported to the navigation listener.
	 */
	public void onNothingSelected(AdapterView adapterview) {

	}
}
