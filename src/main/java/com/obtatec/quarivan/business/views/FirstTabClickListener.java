/*
 * Click handler for the first day tab. Tapping it while it is already selected clears the
 * indicators and returns to today; otherwise it marks tab 0 and shows day 1.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener
{
    final WeatherblockView owner;

    FirstTabClickListener(WeatherblockView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View v)
    {
        // selectedIndex is static on WeatherblockView, so the three tab listeners share it.
        if (WeatherblockView.selectedIndex == 0)
        {
            owner.updateIndicators(-1);
            owner.updateToday(true);
        }
        else
        {
            owner.updateIndicators(0);
            owner.selectDay(1, true);
        }
    }
}
