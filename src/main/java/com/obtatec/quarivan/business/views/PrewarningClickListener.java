/*
 * On click, opens PrewarningActivity for the city captured when the listener was made. The city
 * travels as the "city" extra, so a new listener is needed if the city changes.
 */
package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.business.activities.PrewarningActivity;

class PrewarningClickListener implements View.OnClickListener
{
	final WeatherblockView owner;

	final String city;

	PrewarningClickListener(WeatherblockView view, String city)
	{
		owner = view;
		this.city = city;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner.mContext, PrewarningActivity.class);
		intent.putExtra("city", city);
		owner.mContext.startActivity(intent);
	}
}
