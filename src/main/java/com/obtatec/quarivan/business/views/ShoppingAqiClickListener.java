/*
 * On click, opens ShoppingAQIActivity for the city captured when the listener was made. The city
 * is sent as the "city" extra, and the owner only supplies the context used to start the activity.
 */
package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.business.activities.ShoppingAQIActivity;

class ShoppingAqiClickListener implements View.OnClickListener
{
    final WeatherblockView owner;

    final String city;

    ShoppingAqiClickListener(WeatherblockView view, String city)
    {
        owner = view;
        this.city = city;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(owner.mContext, ShoppingAQIActivity.class);
        intent.putExtra("city", city);
        owner.mContext.startActivity(intent);
    }
}
