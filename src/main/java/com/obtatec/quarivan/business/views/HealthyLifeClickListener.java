/*
 * Opens HealthyLifeActivity from the owner's context on every click. The intent is explicit and
 * carries no extras, and the owner's state is not changed.
 */
package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.business.activities.HealthyLifeActivity;

class HealthyLifeClickListener implements View.OnClickListener
{
	final WeatherblockView owner;

	HealthyLifeClickListener(WeatherblockView view)
	{
		owner = view;
	}

	@Override
	public void onClick(View view)
	{
		owner.mContext.startActivity(new Intent(owner.mContext, HealthyLifeActivity.class));
	}
}
