/*
 * Click handler for the second day tab. Tapping it while it is already selected clears the
 * indicators and returns to today; otherwise it marks tab 1 and shows day 2.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener
{
    final WeatherblockView owner;

    SecondTabClickListener(WeatherblockView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View v)
    {
        // Reads the static selection shared with the other tab listeners.
        if (WeatherblockView.selectedIndex == 1)
        {
            owner.updateIndicators(-1);
            owner.updateToday(true);
        }
        else
        {
            owner.updateIndicators(1);
            owner.selectDay(2, true);
        }
    }
}
