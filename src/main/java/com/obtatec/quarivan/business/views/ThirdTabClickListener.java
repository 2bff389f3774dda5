/*
 * Click handler for the third day tab. Tapping it while it is already selected clears the
 * indicators and returns to today; otherwise it marks tab 2 and shows day 3.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener
{
    final WeatherblockView owner;

    ThirdTabClickListener(WeatherblockView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View v)
    {
        // Compares against the static selection that all three tab listeners share.
        if (WeatherblockView.selectedIndex == 2)
        {
            owner.updateIndicators(-1);
            owner.updateToday(true);
        }
        else
        {
            owner.updateIndicators(2);
            owner.selectDay(3, true);
        }
    }
}
