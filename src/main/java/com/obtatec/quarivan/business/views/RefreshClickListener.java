/*
 * On click, refreshes every city when a network is connected and shows a network error otherwise.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

import com.obtatec.framework.network.NetworkCenter;

class RefreshClickListener implements View.OnClickListener
{
	final WeatherblockView owner;

	RefreshClickListener(WeatherblockView weatherblockView)
	{
		owner = weatherblockView;
	}

	@Override
	public void onClick(View view)
	{
		if (NetworkCenter.getInstance().isConnected())  
		{
		    // The owner's theme screen is opened before the refresh request is sent.
		    owner.openThemeActivity();
			owner.activity.refreshAllCities();
		}
		else
		{
			owner.showNetworkError();
		}
	}
}
